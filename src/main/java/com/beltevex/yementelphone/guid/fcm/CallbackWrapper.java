/*
 * A Glide target for Bitmaps that forwards a finished load to the service's ImageCallback: the
 * bitmap on success, onImageFailed on failure.
 */
package com.beltevex.yementelphone.guid.fcm;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Receives a notification image from Glide and tells the service's callback either way. */
public final class CallbackWrapper extends CustomTarget<Bitmap> {

    public final FcmMessagingService.ImageCallback callback;

    public CallbackWrapper(FcmMessagingService.ImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        callback.onImageLoaded(resource);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        callback.onImageFailed();
    }

    /**
     * Nothing is released here. The bitmap has already been handed to the callback, and clearing
     * the target does not notify it.
     */
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
