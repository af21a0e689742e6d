/*
 * Wraps a delivered native ad in a new NativeAdView built on the page and makes it the frame's
 * only child. The video callback it attaches ignores the end of playback.
 */
package ui;

import android.widget.FrameLayout;

import app.keyboard.settings.EmptyVideoLifecycleCallback;

import com.gardatix.keyboard.ui.board.MainPage;
import com.gardatix.keyboard.ui.board.MyApplication;

import o4.NativeAdView;
import o4.b_2;

/**
 * Puts the exit dialog's loaded native ad into its frame.
 */
public final class ExitNativeAdListener implements b_2.OnNativeAdLoadedListener {
    public final MainPage page;
    public final FrameLayout frame;

    /**
     * The application argument is not stored or used.
     */
    public ExitNativeAdListener(MyApplication application, MainPage page, FrameLayout frame) {
        this.page = page;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(b_2 nativeAd) {
        NativeAdView adView = new NativeAdView(page);
        adView.setNativeAd(nativeAd);
        nativeAd.getVideoController().setVideoLifecycleCallbacks(new EmptyVideoLifecycleCallback());
        // Removing old views first means a later ad replaces the earlier one.
        frame.removeAllViews();
        frame.addView(adView);
    }
}
