// Stand-in for Facebook Audience Network's AdView (see README): the banner is a plain placeholder
// view, full width and as high as its AdSize, that reports itself loaded. No ad service is asked.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

	private AdListener adListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.BLACK);
		setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				Math.round(adSize.getHeight() * context.getResources().getDisplayMetrics().density)));
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * Only posts onAdLoaded to the main looper, whereas the real AdView requests an ad and may
	 * report onError instead.
	 */
	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null) {
					adListener.onAdLoaded(AdView.this);
				}
			}
		});
	}

	public void destroy() {
		adListener = null;
	}
}
