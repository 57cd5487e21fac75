/*
 * Shows a list of ringtones and a row of other apps, both read from tab-separated asset files.
 * From its row a ringtone can be played, have its comment shown, be made a favourite or be set as
 * the phone's ringtone. Taps and long presses arrive with the adapter position, which indexes the
 * ringtones list. play and stopPlaying share the player and playingRingtone fields, so at most one
 * item is marked playing, and every change is pushed to the adapter so the rows redraw.
 */
package com.lanmevio.flut;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUtils;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.lanmevio.flut.adapter.AppAdapter;
import com.lanmevio.flut.adapter.RingtoneAdapter;
import com.lanmevio.flut.model.AppItem;
import com.lanmevio.flut.model.RingtoneItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements RingtoneAdapter.OnRingtoneClickListener,
		RingtoneAdapter.OnRingtoneLongClickListener, MediaPlayer.OnCompletionListener {

	/**
	 * Filled once in onCreate, and adapter positions index straight into it.
	 */
	private ArrayList<RingtoneItem> ringtones = new ArrayList<>();
	private ArrayList<AppItem> apps = new ArrayList<>();
	private RingtoneAdapter ringtoneAdapter;
	private SharedPreferences preferences;
	private MediaPlayer player;
	/**
	 * Set only once start succeeds, and cleared in stopPlaying along with player.
	 */
	private RingtoneItem playingRingtone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);

		// Each data file has a line an item, its fields separated by tabs.
		for (String[] fields : readData("ringtones.txt")) {
			RingtoneItem ringtone = new RingtoneItem(fields[0], fields[1], fields[2], fields[3]);
			// The favourite flag is keyed by sound file name, so items sharing a sound share the
			// flag.
			ringtone.setFavorite(preferences.getBoolean("favorite_" + ringtone.getSound(), false));
			ringtones.add(ringtone);
		}
		for (String[] fields : readData("apps.txt")) {
			apps.add(new AppItem(fields[0], fields[1], fields[2]));
		}

		ringtoneAdapter = new RingtoneAdapter(ringtones, this);
		ringtoneAdapter.setClickListener(this);
		ringtoneAdapter.setLongClickListener(this);
		RecyclerView ringtoneList = findViewById(R.id.rvRingtones);
		ringtoneList.setLayoutManager(new LinearLayoutManager(this));
		ringtoneList.setAdapter(ringtoneAdapter);

		AppAdapter appAdapter = new AppAdapter(apps, this);
		appAdapter.setClickListener(new AppAdapter.OnAppClickListener() {
			@Override
			public void onItemClick(int position, View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://play.google.com/store/apps/details?id=" + apps.get(position).getPackageName())));
			}
		});
		RecyclerView appList = findViewById(R.id.rvApps);
		appList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		appList.setAdapter(appAdapter);
	}

	/**
	 * Returns one field array per line of the asset. If opening or reading fails, it logs the
	 * trace and returns what was read so far, which is an empty list for a missing file.
	 */
	private List<String[]> readData(String fileName) {
		List<String[]> lines = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(fileName), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// The -1 limit keeps trailing empty fields, so a line that ends in an empty
				// comment still yields four fields instead of three, and fields[3] does not throw.
				lines.add(line.split("\t", -1));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines;
	}

	@Override
	public void onItemClick(int position, View v) {
		RingtoneItem ringtone = ringtones.get(position);
		if (v.getId() == R.id.ibPlayer) {
			// This flag is read before stopPlaying clears it. A tap on the playing row just stops
			// it, and a tap on any other row stops the current sound and starts this one.
			boolean wasPlaying = ringtone.isPlaying();
			stopPlaying();
			if (!wasPlaying) {
				play(ringtone);
			}
		} else if (v.getId() == R.id.ibComment) {
			Toast.makeText(this, ringtone.getComment(), Toast.LENGTH_LONG).show();
		} else if (v.getId() == R.id.ibSettings) {
			setAsRingtone(ringtone);
		}
	}

	@Override
	public void onItemLongClick(int position, View v) {
		RingtoneItem ringtone = ringtones.get(position);
		ringtone.setFavorite(!ringtone.isFavorite());
		// apply stores the new flag under the same key that onCreate reads, so the flag survives a
		// relaunch.
		preferences.edit().putBoolean("favorite_" + ringtone.getSound(), ringtone.isFavorite()).apply();
		ringtoneAdapter.notifyItemChanged(position);
	}

	private void play(RingtoneItem ringtone) {
		try (AssetFileDescriptor sound = getAssets().openFd("sounds/" + ringtone.getSound())) {
			// The player is assigned before prepare, so stopPlaying in the catch releases it if
			// loading fails; in that case the item is never marked playing.
			player = new MediaPlayer();
			player.setOnCompletionListener(this);
			player.setDataSource(sound.getFileDescriptor(), sound.getStartOffset(), sound.getLength());
			player.prepare();
			player.start();
		} catch (IOException e) {
			e.printStackTrace();
			stopPlaying();
			return;
		}
		playingRingtone = ringtone;
		ringtone.setPlaying(true);
		ringtoneAdapter.notifyDataSetChanged();
	}

	/**
	 * Does nothing when neither field is set, so onPause, onCompletion and onItemClick can all
	 * call it without checks.
	 */
	private void stopPlaying() {
		if (player != null) {
			player.release();
			player = null;
		}
		if (playingRingtone != null) {
			playingRingtone.setPlaying(false);
			playingRingtone = null;
			ringtoneAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopPlaying();
	}

	@Override
	protected void onPause() {
		stopPlaying();
		super.onPause();
	}

	private void setAsRingtone(RingtoneItem ringtone) {
		// Without the write-settings right, this opens the system page for this package and
		// returns; the user has to tap again after granting it.
		if (!Settings.System.canWrite(this)) {
			startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
			return;
		}
		// The system reads the ringtone from a copy in the media store.
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DISPLAY_NAME, ringtone.getSound());
		values.put(MediaStore.MediaColumns.TITLE, ringtone.getTitle());
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/x-wav");
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
		try (InputStream in = getAssets().open("sounds/" + ringtone.getSound());
				OutputStream out = getContentResolver().openOutputStream(uri)) {
			FileUtils.copy(in, out);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		// This line is reached only after the copy succeeded, so a failed copy leaves the default
		// ringtone unchanged.
		RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
		Toast.makeText(this, R.string.ringtone_set, Toast.LENGTH_SHORT).show();
	}
}
