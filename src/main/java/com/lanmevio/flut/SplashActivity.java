package com.lanmevio.flut;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmevio.flut.util.LaunchCounter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import java.net.MalformedURLException;
import java.net.URL;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    static {
		// Lets vector drawables referenced from resources load through the support library; being
		// in a static block, it runs once when the class loads, before any layout is inflated.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	private ImageButton startButton;
	private ImageButton sendButton;
	private ImageButton legalButton;
	private com.google.android.gms.ads.AdView adMobView;
	private AdView bannerAd;
	/**
	 * Written on every onCreate by the package-name check and read in onClick to gate the start
	 * button; as a static it keeps its last value across instances of this activity.
	 */
	public static boolean genuine;
	private ConsentForm consentForm;
	/**
	 * Static, so it survives this activity being finished and recreated within the same process.
	 */
	private static boolean countedLaunch;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title request has to come before setContentView, because window features cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

		TextView tvCopy = findViewById(R.id.tvCopyright);

		startButton = findViewById(R.id.ibStart);
		sendButton = findViewById(R.id.ibSend);
		legalButton = findViewById(R.id.ibLegal);

		startButton.setOnClickListener(this);
		sendButton.setOnClickListener(this);
		legalButton.setOnClickListener(this);

		/////////////AD SECTION\\\\\\\\\\\\\\\\\

		if (!"YOUR_FACEBOOK_PLACEMENT_ID".equals("")) {

			final RelativeLayout containerAds = findViewById(R.id.containerAds);

			// The banner is added to containerAds in code, and only onAdLoaded makes the container
			// visible, so an error leaves the container as the layout defined it.
			bannerAd = new AdView(this, "YOUR_FACEBOOK_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

			containerAds.addView(bannerAd);
			bannerAd.setAdListener(new AdListener() {
				@Override
				public void onError(Ad ad, AdError adError) {
					// Ad error callback
				}

				@Override
				public void onAdLoaded(Ad ad) {
					// Ad loaded callback
					containerAds.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdClicked(Ad ad) {
					// Ad clicked callback
				}

				@Override
				public void onLoggingImpression(Ad ad) {
					// Ad impression logged callback
				}
			});
			bannerAd.loadAd();

		} else if (!"ca-app-pub-0000000000000000/0000000000".equals("")) {

			final RelativeLayout containerAds = findViewById(R.id.containerAds);

			adMobView = new com.google.android.gms.ads.AdView(this);

			adMobView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			adMobView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);

			containerAds.addView(adMobView);

			AdRequest.Builder builder;
			// For users in the EEA or of unknown location who chose non-personalized ads, the
			// request carries the "npa" = "1" network extra, which asks AdMob for non-personalized
			// ads; everyone else gets a plain request.
			if (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown() &&
					ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.NON_PERSONALIZED) {

				Bundle extras = new Bundle();
				extras.putString("npa", "1");
				builder = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);

			} else {

				builder = new AdRequest.Builder();

			}

			AdRequest adRequest = builder.build();

			adMobView.loadAd(adRequest);

			adMobView.setAdListener(new com.google.android.gms.ads.AdListener() {
				@Override
				public void onAdClosed() {
					super.onAdClosed();
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					containerAds.setVisibility(View.VISIBLE);
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
					// Hides the container again when loading fails, the reverse of onAdLoaded,
					// which shows it.
					containerAds.setVisibility(View.GONE);
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					containerAds.setVisibility(View.VISIBLE);
				}

			});
		}

        /////////////END AD SECTION\\\\\\\\\\\\\\\

        // The app counts as genuine only when it runs under its original package name
        String theStringYouWantToReverse = "tulfytuaebaramoc";
        // The literal is reversed and compared, ignoring case, with the package name after every
        // dot is stripped; a match sets genuine to true and any other package sets it to false.
        String reversedString = new StringBuilder(theStringYouWantToReverse).reverse().toString();
		if(reversedString.equalsIgnoreCase(this.getApplicationContext().getPackageName().replace(".", ""))) {
			genuine = true;
			String copyright = String.format(getString(R.string.copyright),
					getString(R.string.app_name) + " " + getString(R.string.version) + " 5.2");
			tvCopy.setText(String.format("%s ( %s )", copyright, getString(R.string.original_version)));
		} else {
			genuine = false;
			String copyright = String.format(getString(R.string.copyright),
					getString(R.string.app_name) + " " + getString(R.string.version) + " 5.2");
			tvCopy.setText(String.format("%s ( %s )", copyright, getString(R.string.fake_version)));
		}

		// On launch the form is shown only while the stored status is UNKNOWN and the location is
		// in the EEA or unknown.
		if (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown() &&
				ConsentInformation.getInstance(this).getConsentStatus() == ConsentStatus.UNKNOWN) {

			showConsentForm();

		}

	}

    /**
     * Builds a form offering personalized and non-personalized ads with a link to the privacy URL,
     * then starts loading it; the form appears only once onConsentFormLoaded fires, and load
     * errors are ignored.
     */
    private void showConsentForm() {
		URL privacyUrl = null;

		// If the URL were malformed, privacyUrl would stay null and be passed to the builder as
		// null.
		try {
			privacyUrl = new URL("https://privacy.example/policy");
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		// The listener reads the consentForm field, which this statement assigns before the load()
		// call below.
		consentForm = new ConsentForm.Builder(this, privacyUrl).withListener(new ConsentFormListener() {
			@Override
			public void onConsentFormLoaded() {
				consentForm.show();
			}

			@Override
			public void onConsentFormError(String errorDescription) {

			}

			@Override
			public void onConsentFormOpened() {

			}

            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {

            }

        }).withPersonalizedAdsOption().withNonPersonalizedAdsOption().build();

		consentForm.load();

	}

    /**
     * Matches the clicked view by identity against the three buttons bound in onCreate; any other
     * view is ignored.
     */
    @Override
	public void onClick(View v) {

		if (v == startButton) {

			if (genuine) {

				// LaunchCounter is read, incremented and written back only on the first start in
				// this process; later starts find countedLaunch already true and skip it.
				if (!countedLaunch) {

					LaunchCounter launchCounter = new LaunchCounter(this);
					launchCounter.setLaunchCount(launchCounter.getLaunchCount() + 1);

				}

				countedLaunch = true;

				Intent intent = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(intent);
				// Finishing removes the splash screen from the back stack, so Back from
				// MainActivity does not return here.
				finish();

			} else {

				Toast.makeText(this, getString(R.string.fake_version), Toast.LENGTH_SHORT).show();

			}
		} else if (v == sendButton) {
			final Dialog dialog = new Dialog(this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Not cancelable, so Back and outside touches leave the dialog open; only its two
			// buttons dismiss it.
			dialog.setCancelable(false);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			dialog.setContentView(R.layout.dialog_send);
			Button btnLeft = dialog.findViewById(R.id.btnLeft);
			Button btnRight = dialog.findViewById(R.id.btnRight);
			btnLeft.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			btnRight.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);
					// Shares the store listing link as plain text through the system chooser
					// titled from share_chooser_title, then closes the dialog.
					sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.lanmevio.flut");
					sendIntent.setType("text/plain");
					Intent shareIntent = Intent.createChooser(sendIntent,
							getString(R.string.share_chooser_title));
					startActivity(shareIntent);
					dialog.dismiss();
				}
			});
			dialog.show();
		} else if (v == legalButton) {

			// The legal button reopens the consent form whatever the stored status, but only in
			// the EEA or when the location is unknown; elsewhere it shows the gdpr_error toast.
			if (ConsentInformation.getInstance(this).isRequestLocationInEeaOrUnknown()) {

				showConsentForm();
			} else {

				Toast.makeText(this, getString(R.string.gdpr_error), Toast.LENGTH_LONG).show();
			}
		}

	}

	/**
	 * onCreate builds its banners in an if/else, so at most one of these fields is non-null, and
	 * each is checked before destroy.
	 */
	@Override
	public void onDestroy() {
		if (adMobView != null) {
			adMobView.destroy();
		}

		if (bannerAd != null) {

			bannerAd.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Only the AdMob view is paused here and resumed in onResume.
	 */
	@Override
	protected void onPause() {
		if (adMobView != null) {
			adMobView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (adMobView != null) {

			adMobView.resume();
		}
	}

}
