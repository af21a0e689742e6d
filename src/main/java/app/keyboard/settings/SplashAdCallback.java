/*
 * Full-screen ad callbacks for the splash activity, reached through the SplashAdLoadCallback that
 * created them. When the ad is dismissed (g) or fails to show (j), the activity's stored ad is
 * cleared and the app moves to the next screen. When it is shown (l), only a log line is written.
 */
package app.keyboard.settings;

import android.util.Log;

public final class SplashAdCallback extends androidx.fragment.app.r_2 {
    public final SplashAdLoadCallback owner;

    public SplashAdCallback(SplashAdLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void g() {
        Log.e("abc", "=========== onAdDismissedFullScreenContent =============");
        // Clearing interstitialAd before navigating means the activity no longer holds an ad that
        // has already run.
        owner.activity.interstitialAd = null;
        owner.activity.navigateToNextScreen();
    }

    @Override
    public final void j() {
        Log.e("abc", "=========== onAdFailedToShowFullScreenContent =============");
        owner.activity.interstitialAd = null;
        owner.activity.navigateToNextScreen();
    }

    @Override
    public final void l() {
        Log.e("abc", "=========== onAdShowedFullScreenContent =============");
    }
}
