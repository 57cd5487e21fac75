package com.lanmevio.flut.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; Glide's defaults serve it as they are.
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
