/*
 * Connects Glide's generated-module hooks to the app. Option and component callbacks pass straight
 * through to one MyAppGlideModule, and Glide gets its request manager factory from
 * createRequestManagerFactory. Glide calls applyOptions while it builds its instance and calls
 * registerComponents afterwards, both on the same appModule.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.lanmevio.flut.util.MyAppGlideModule;
import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.Collections;
import java.util.Set;

/**
 * Forwards Glide's module callbacks to the application's {@link MyAppGlideModule}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * One module instance receives every forwarded callback, so any state it holds is shared
     * between applyOptions and registerComponents.
     */
    private final MyAppGlideModule appModule = new MyAppGlideModule();

    GeneratedAppGlideModuleImpl() {
        // The discovery message is logged only when the Glide tag is loggable at debug level.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.lanmevio.flut.util.MyAppGlideModule");
        }
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no library modules from being applied alongside this one.
        return Collections.emptySet();
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appModule.registerComponents(context, glide, registry);
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appModule.applyOptions(context, builder);
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide builds every request manager with this factory, which is what lets ImageLoader
        // cast the result of Glide.with to AppRequestManager.
        return createRequestManagerFactory();
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // MyAppGlideModule does not override this, so AppGlideModule's default of true applies and
        // Glide also reads modules declared in the manifest.
        return appModule.isManifestParsingEnabled();
    }

    // Returns a new factory instance on every call.
    @NonNull
    AppRequestManagerFactory createRequestManagerFactory() {
        return new AppRequestManagerFactory();
    }
}
