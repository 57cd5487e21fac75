/*
 * Returns Glide's request manager for a context, typed as AppRequestManager; the class itself
 * cannot be instantiated.
 */
package com.lanmevio.flut.util;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class ImageLoader {

	private ImageLoader() {
	}

	/**
	 * Glide builds its request managers through the app's AppRequestManagerFactory.
	 */
	public static AppRequestManager with(Context context) {
		return (AppRequestManager) Glide.with(context);
	}
}
