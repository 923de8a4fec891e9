package com.beltevex.yementelphone.guid.fcm;

import android.content.Context;

import com.bumptech.glide.Glide;

/** Starts loading a notification image on the main thread; the result goes to the wrapper. */
public final class ImageLoadTask implements Runnable {

    public final FcmMessagingService service;
    public final Context context;
    public final String url;
    public final CallbackWrapper wrapper;

    public ImageLoadTask(FcmMessagingService service, Context context, String url, CallbackWrapper wrapper) {
        this.service = service;
        this.context = context;
        this.url = url;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        Glide.with(context.getApplicationContext()).asBitmap().load(url).into(wrapper);
    }
}
