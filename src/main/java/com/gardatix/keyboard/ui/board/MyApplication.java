/*
 * Stores the Application in static instance during onCreate; MainPage's exit-ad loader uses it.
 */
package com.gardatix.keyboard.ui.board;

import android.app.Application;

import o4.b_2;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static b_2 nativeAd;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
