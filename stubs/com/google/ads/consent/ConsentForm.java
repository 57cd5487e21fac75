// Stand-in for the consent SDK's ConsentForm (see README): a plain dialog with the privacy link as
// its title and the offered choices; a choice is stored as the consent status.
package com.google.ads.consent;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ConsentForm {

	private Builder builder;

	private ConsentForm(Builder builder) {
		this.builder = builder;
	}

	/**
	 * Reports the form loaded at once and never calls onConsentFormError, whereas the real form
	 * loads its web page first.
	 */
	public void load() {
		builder.listener.onConsentFormLoaded();
	}

	public void show() {
		final List<ConsentStatus> choices = new ArrayList<>();
		List<String> labels = new ArrayList<>();
		if (builder.personalized) {
			choices.add(ConsentStatus.PERSONALIZED);
			labels.add("Personalized ads");
		}
		if (builder.nonPersonalized) {
			choices.add(ConsentStatus.NON_PERSONALIZED);
			labels.add("Non-personalized ads");
		}
		new AlertDialog.Builder(builder.context).setTitle(String.valueOf(builder.privacyUrl)).setCancelable(false)
				.setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ConsentInformation.getInstance(builder.context).setConsentStatus(choices.get(which));
						// userPrefersAdFree is always false here, because this Builder offers no
						// ad-free option.
						builder.listener.onConsentFormClosed(choices.get(which), false);
					}
				}).show();
		builder.listener.onConsentFormOpened();
	}

	public static class Builder {

		private Context context;
		private URL privacyUrl;
		private ConsentFormListener listener;
		private boolean personalized;
		private boolean nonPersonalized;

		public Builder(Context context, URL privacyUrl) {
			this.context = context;
			this.privacyUrl = privacyUrl;
		}

		public Builder withListener(ConsentFormListener listener) {
			this.listener = listener;
			return this;
		}

		public Builder withPersonalizedAdsOption() {
			personalized = true;
			return this;
		}

		public Builder withNonPersonalizedAdsOption() {
			nonPersonalized = true;
			return this;
		}

		public ConsentForm build() {
			return new ConsentForm(this);
		}
	}
}
