/*
 * Makes Glide's request manager hand out AppRequest builders by overriding as, the method that
 * creates every typed request. asBitmap and load keep the superclass behaviour and only narrow the
 * return type. Their casts hold because Glide builds those requests through as, with the Bitmap
 * and Drawable classes.
 */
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

	@Override
	public AppRequest<Bitmap> asBitmap() {
		return (AppRequest<Bitmap>) super.asBitmap();
	}

	@Override
	public AppRequest<Drawable> load(String string) {
		return (AppRequest<Drawable>) super.load(string);
	}
}
