/*
 * Runs the real MainActivity against the app's asset files and checks the lists, playback, the
 * comment toast, ringtone setting, favourites and the store link. The expected values come from
 * those files: three ringtones, the first titled Bell with the comment "A bright bell.", and
 * com.lanmevio.notes as the second app.
 */
package com.lanmevio.flut;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

	private View row(int listId, int position) {
		// Idling lets the RecyclerView lay out its rows first. findViewHolderForAdapterPosition
		// returns null for a row that is not laid out, and itemView would then throw.
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		return ((RecyclerView) main.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
	}

	private View ringtoneView(int position, int viewId) {
		return row(R.id.rvRingtones, position).findViewById(viewId);
	}

	private int vuMeter(int position) {
		return ringtoneView(position, R.id.vumeter).getVisibility();
	}

	@Test
	public void listsTheRingtonesOfTheDataFile() {
		assertEquals(3, ((RecyclerView) main.findViewById(R.id.rvRingtones)).getAdapter().getItemCount());
		assertEquals("Bell", ((TextView) ringtoneView(0, R.id.tvTitle)).getText().toString());
		assertEquals("3", ((TextView) ringtoneView(2, R.id.tvDialing)).getText().toString());
	}

	@Test
	public void playStopsOnASecondTapAnotherPlayOrTheEnd() {
		// Gives every data source a 1000 ms duration and no preparation delay, so prepare succeeds
		// and a started sound completes once the clock passes one second.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ringtoneView(0, R.id.ibPlayer).performClick();
		assertEquals(View.VISIBLE, vuMeter(0));
		ringtoneView(1, R.id.ibPlayer).performClick();
		assertEquals(View.GONE, vuMeter(0));
		assertEquals(View.VISIBLE, vuMeter(1));
		// A second tap on the playing row stops it without starting anything.
		ringtoneView(1, R.id.ibPlayer).performClick();
		assertEquals(View.GONE, vuMeter(1));

		ringtoneView(2, R.id.ibPlayer).performClick();
		assertEquals(View.VISIBLE, vuMeter(2));
		// Two seconds passes the 1000 ms duration, so onCompletion calls stopPlaying and the meter
		// hides.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(View.GONE, vuMeter(2));
	}

	@Test
	public void commentShowsTheRingtonesComment() {
		ringtoneView(0, R.id.ibComment).performClick();
		assertEquals("A bright bell.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void settingsSetsThePhonesRingtoneOrAsksForTheRight() {
		ringtoneView(1, R.id.ibSettings).performClick();
		assertEquals(main.getString(R.string.ringtone_set), ShadowToast.getTextOfLatestToast());
		assertNotNull(Settings.System.getString(main.getContentResolver(), Settings.System.RINGTONE));

		// The first click succeeded because the write-settings right is granted by default here.
		// Setting the app op to errored makes Settings.System.canWrite false, so the next click
		// asks for the right instead.
		shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
				Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ERRORED);
		ringtoneView(1, R.id.ibSettings).performClick();
		Intent request = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, request.getAction());
		assertEquals("package:com.lanmevio.flut", request.getDataString());
	}

	@Test
	public void longPressKeepsTheFavouriteAcrossLaunches() {
		ringtoneView(1, R.id.containerRingtone).performLongClick();
		// A new activity in the same test reads the same default preferences, so the favourite set
		// by the long press must show on row 1.
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(main.getColor(R.color.ringtone_card_favorite_bg),
				((CardView) ringtoneView(1, R.id.containerRingtone)).getCardBackgroundColor().getDefaultColor());
	}

	@Test
	public void tappingAnAppOpensItsStorePage() {
		row(R.id.rvApps, 1).findViewById(R.id.containerApp).performClick();
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.lanmevio.notes", store.getDataString());
	}
}
