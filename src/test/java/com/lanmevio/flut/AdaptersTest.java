/*
 * Binds the two list adapters directly, without a RecyclerView, and checks each row's views after
 * binding. One view holder is rebound to several positions, which imitates recycling and checks
 * that each bind resets whatever the previous item set.
 */
package com.lanmevio.flut;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.lanmevio.flut.adapter.AppAdapter;
import com.lanmevio.flut.adapter.RingtoneAdapter;
import com.lanmevio.flut.model.AppItem;
import com.lanmevio.flut.model.RingtoneItem;
import com.lanmevio.flut.util.AppRequestManager;
import com.lanmevio.flut.util.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	/**
	 * Robolectric creates, starts and resumes a plain Activity, which serves only as the context
	 * for the adapters and resources.
	 */
	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private View bind(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position) {
		adapter.onBindViewHolder(holder, position);
		return holder.itemView;
	}

	@Test
	public void appRowsLoadThroughTheAppsRequestManagerOrClearTheirThumbnail() {
		// Glide.with must return the app's manager type, as set up by the generated module.
		assertTrue(ImageLoader.with(activity) instanceof AppRequestManager);
		AppAdapter adapter = new AppAdapter(new ArrayList<>(Arrays.asList(new AppItem("Notes", "file:///android_asset/images/app_two.png", "n"),
				new AppItem("Sounds", "", "s"))), activity);
		RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
		View row = bind(adapter, holder, 0);
		assertEquals("Notes", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
		// Glide keeps a started request in the ImageView's tag, so a Request here means the URL
		// load began.
		assertTrue(row.findViewById(R.id.ivApp).getTag() instanceof Request);
		bind(adapter, holder, 1);
		// Rebinding the same holder to the item with an empty URL must leave no request in the
		// tag, so the earlier load no longer targets the recycled view.
		assertNull(row.findViewById(R.id.ivApp).getTag());
	}

	@Test
	public void ringtoneRowsShowPlayingFavouriteStripesAndComment() {
		RingtoneItem playing = new RingtoneItem("Playing", "p.wav", "bell.png", "");
		playing.setPlaying(true);
		playing.setFavorite(true);
		RingtoneItem favorite = new RingtoneItem("Favourite", "f.wav", "bell.png", "");
		favorite.setFavorite(true);
		RingtoneAdapter adapter = new RingtoneAdapter(new ArrayList<>(Arrays.asList(playing, favorite,
				new RingtoneItem("Odd", "o.wav", "", "Note"), new RingtoneItem("Even", "e.wav", "", ""))), activity);
		RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
		int[] colors = {R.color.ringtone_card_selected_bg, R.color.ringtone_card_favorite_bg,
				R.color.ringtone_card_bg_one, R.color.ringtone_card_bg_two};
		for (int position = 0; position < colors.length; position++) {
			View row = bind(adapter, holder, position);
			assertEquals(activity.getColor(colors[position]),
					((CardView) row.findViewById(R.id.containerRingtone)).getCardBackgroundColor().getDefaultColor());
			assertEquals(position == 0 ? R.drawable.ic_stop_black_24dp : R.drawable.ic_play_arrow_24dp,
					shadowOf(((ImageButton) row.findViewById(R.id.ibPlayer)).getDrawable()).getCreatedFromResId());
			assertEquals(position == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.vumeter).getVisibility());
			// The icon shows only at position 1: row 0 has an image but is playing, and rows 2 and
			// 3 have an empty image name.
			assertEquals(position == 1 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ivRingtone).getVisibility());
			assertEquals(position == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.tvDialing).getVisibility());
			// Only row 2 has a non-empty comment, and only row 2 shows the comment button.
			assertEquals(position == 2 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ibComment).getVisibility());
		}
	}
}
