// Stand-in for the consent SDK's ConsentInformation (see README). It has no location service, so
// the request location is unknown unless a test sets it. The status is kept in preferences.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentInformation {

	private SharedPreferences preferences;

	private ConsentInformation(Context context) {
		preferences = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
	}

	public static ConsentInformation getInstance(Context context) {
		// Builds a new object on each call, unlike the consent SDK's single shared instance; all
		// state lives in preferences, so the copies agree.
		return new ConsentInformation(context);
	}

	public boolean isRequestLocationInEeaOrUnknown() {
		return preferences.getBoolean("in_eea_or_unknown", true);
	}

	public void setInEeaOrUnknown(boolean inEeaOrUnknown) {
		preferences.edit().putBoolean("in_eea_or_unknown", inEeaOrUnknown).apply();
	}

	public ConsentStatus getConsentStatus() {
		return ConsentStatus.valueOf(preferences.getString("status", ConsentStatus.UNKNOWN.name()));
	}

	public void setConsentStatus(ConsentStatus status) {
		preferences.edit().putString("status", status.name()).apply();
	}
}
