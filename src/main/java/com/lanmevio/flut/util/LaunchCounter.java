/*
 * Reads and writes one int under launch_count in the default shared preferences; the value is 0
 * until first written. apply updates the in-memory value at once and writes it to disk later.
 */
package com.lanmevio.flut.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * How often the app was launched, kept in the app's preferences.
 */
public class LaunchCounter {

	private SharedPreferences preferences;

	public LaunchCounter(Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public int getLaunchCount() {
		return preferences.getInt("launch_count", 0);
	}

	public void setLaunchCount(int launchCount) {
		preferences.edit().putInt("launch_count", launchCount).apply();
	}
}
