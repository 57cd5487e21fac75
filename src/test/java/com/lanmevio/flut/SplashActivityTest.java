package com.lanmevio.flut;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.lanmevio.flut.util.LaunchCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Each test starts with a freshly launched splash, and launch is called again where a test
	 * needs a second launch.
	 */
	private SplashActivity splash = launch();

	private SplashActivity launch() {
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	@Test
	public void showsTheCopyrightOfAnUnofficialCopy() {
		assertEquals(splash.getString(R.string.copyright, "Flut Version 5.2") + " ( " + splash.getString(R.string.fake_version) + " )",
				((TextView) splash.findViewById(R.id.tvCopyright)).getText().toString());
	}

	@Test
	public void startOpensTheMainScreenOnlyBehindTheCheckAndCountsOneLaunch() {
		splash.findViewById(R.id.ibStart).performClick();
		assertEquals(splash.getString(R.string.fake_version), ShadowToast.getTextOfLatestToast());
		// With genuine not set, start only shows the fake_version toast and opens nothing.
		assertNull(shadowOf(splash).getNextStartedActivity());

		for (int i = 0; i < 2; i++) {
			splash = launch();
			// Set after launch and before the tap, so the flag counts when start is tapped, not
			// when the activity is created.
			SplashActivity.genuine = true;
			splash.findViewById(R.id.ibStart).performClick();
			assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
			assertTrue(splash.isFinishing());
		}
		// Start was tapped in two launches, yet the stored count is expected to be 1.
		assertEquals(1, new LaunchCounter(splash).getLaunchCount());
	}

	@Test
	public void shareDialogClosesOrSharesTheStoreLink() {
		splash.findViewById(R.id.ibSend).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The share dialog cannot be dismissed by back or an outside touch, so only its buttons
		// close it.
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.findViewById(R.id.btnLeft).performClick();
		assertFalse(dialog.isShowing());

		splash.findViewById(R.id.ibSend).performClick();
		dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.btnRight).performClick();
		assertFalse(dialog.isShowing());
		Intent chooser = shadowOf(splash).getNextStartedActivity();
		assertEquals(splash.getString(R.string.share_chooser_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		// The chooser carries the send intent in EXTRA_INTENT, as Intent.createChooser builds it.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.lanmevio.flut", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void consentFormShowsUntilAChoiceIsStoredAndLegalNeedsTheEea() {
		AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(form.isShowing());
		// Item 1 is the non-personalized choice, since the stub form lists the personalized choice
		// first when both are offered.
		shadowOf(form).clickOnItem(1);
		assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(splash).getConsentStatus());
		splash = launch();
		// Once a status is stored, a new launch shows no form: the latest dialog is still the old
		// one.
		assertSame(form, ShadowAlertDialog.getLatestAlertDialog());

		splash.findViewById(R.id.ibLegal).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ConsentInformation.getInstance(splash).setInEeaOrUnknown(false);
		splash.findViewById(R.id.ibLegal).performClick();
		// With the location set outside the EEA, legal shows the gdpr_error toast instead of the
		// form.
		assertEquals(splash.getString(R.string.gdpr_error), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bannerIsAddedAndShownOnceLoaded() {
		ViewGroup containerAds = (ViewGroup) splash.findViewById(R.id.containerAds);
		assertTrue(containerAds.getChildAt(0) instanceof AdView);
		assertEquals(View.VISIBLE, containerAds.getVisibility());
	}
}
