package ui;

import android.view.View;

import com.gardatix.keyboard.ui.board.MainPage;

import o4.NativeAdView;
import o4.b_2;

/**
 * Puts the home screen's loaded native ad into its frame and shows the ad card.
 */
public final class HomeNativeAdListener implements b_2.OnNativeAdLoadedListener {
    public final MainPage page;

    public HomeNativeAdListener(MainPage page) {
        this.page = page;
    }

    @Override
    public void onNativeAdLoaded(b_2 nativeAd) {
        NativeAdView adView = new NativeAdView(page);
        adView.setNativeAd(nativeAd);
        page.googleNativeAdLayout.removeAllViews();
        page.googleNativeAdLayout.addView(adView);
        page.adCardView.setVisibility(View.VISIBLE);
    }
}
