/*
 * Extends Glide's RequestBuilder so that load and the option helpers return AppRequest, which lets
 * callers chain placeholder, error and centerCrop without casting. The constructor is
 * package-private, so only AppRequestManager.as builds one.
 */
package com.lanmevio.flut.util;

import android.content.Context;
import android.support.annotation.NonNull;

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

	@Override
	public AppRequest<TranscodeType> load(String string) {
		return (AppRequest<TranscodeType>) super.load(string);
	}

	public AppRequest<TranscodeType> placeholder(int resourceId) {
		// Each helper applies a one-option RequestOptions and casts the builder Glide returns. The
		// int is a drawable resource id.
		return (AppRequest<TranscodeType>) apply(RequestOptions.placeholderOf(resourceId));
	}

	public AppRequest<TranscodeType> error(int resourceId) {
		return (AppRequest<TranscodeType>) apply(RequestOptions.errorOf(resourceId));
	}

	public AppRequest<TranscodeType> centerCrop() {
		return (AppRequest<TranscodeType>) apply(RequestOptions.centerCropTransform());
	}
}
