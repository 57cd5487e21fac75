package com.lanmevio.flut.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request, built by AppRequestManager.
 */
public class AppRequest<TranscodeType> extends RequestBuilder<TranscodeType> {

	AppRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
			@NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
		super(glide, requestManager, transcodeClass, context);
	}

	/** Load. */
	public AppRequest<TranscodeType> a(String url) {
		load(url);
		return this;
	}

	/** Placeholder. */
	public AppRequest<TranscodeType> a(int resourceId) {
		apply(RequestOptions.placeholderOf(resourceId));
		return this;
	}

	/** Error. */
	public AppRequest<TranscodeType> b(int resourceId) {
		apply(RequestOptions.errorOf(resourceId));
		return this;
	}

	/** Centre crop. */
	public AppRequest<TranscodeType> b() {
		apply(RequestOptions.centerCropTransform());
		return this;
	}

	/** Into. */
	public void a(ImageView view) {
		into(view);
	}
}
