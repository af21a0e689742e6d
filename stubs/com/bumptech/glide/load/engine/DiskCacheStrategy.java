package com.bumptech.glide.load.engine;

/* Stand-in for Glide's DiskCacheStrategy; the stand-in RequestBuilder caches nothing. */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
