// Stand-in for the consent SDK's ConsentFormListener (see README).
package com.google.ads.consent;

public abstract class ConsentFormListener {

	/** The form is loaded. */
	public void a() {
	}

	public void onConsentFormError(String errorDescription) {
	}

	/** The form is shown. */
	public void b() {
	}

	public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
	}
}
