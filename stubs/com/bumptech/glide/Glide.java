package com.bumptech.glide;

import android.content.Context;

/* Stand-in for Glide's entry point: loads an image into a view (see RequestBuilder). */
public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
