package com.lanmevio.flut.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * A RequestManager whose requests are AppRequests.
 */
public class AppRequestManager extends RequestManager {

	public AppRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
			@NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
		super(glide, lifecycle, treeNode, context);
	}

	@NonNull
	@Override
	public <ResourceType> AppRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
		return new AppRequest<>(glide, this, resourceClass, context);
	}

	/**
	 * A request that decodes a Bitmap.
	 */
	public AppRequest<Bitmap> a() {
		return (AppRequest<Bitmap>) asBitmap();
	}

	/**
	 * Loads the given url or path as a Drawable.
	 */
	public AppRequest<Drawable> a(String url) {
		return ((AppRequest<Drawable>) asDrawable()).a(url);
	}
}
