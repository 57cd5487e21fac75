/*
 * Plugs into Glide's RequestManagerRetriever as its RequestManagerFactory, so each request manager
 * built through it is an AppRequestManager tied to the given lifecycle and tree node.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.lanmevio.flut.util.AppRequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

final class AppRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {

    //创建RequestManager
    @NonNull
    @Override
    public RequestManager build(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode requestManagerTreeNode,
            @NonNull Context context) {
        // Each call constructs a fresh instance, passing all four arguments through unchanged.
        return new AppRequestManager(glide, lifecycle, requestManagerTreeNode, context);
    }
}
