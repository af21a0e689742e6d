package app.keyboard.settings;

import android.util.Log;

import com.gardatix.keyboard.ui.board.SplashActivity;

/**
 * Receives the result of loading the splash interstitial. On failure it clears the activity's ad
 * and moves on; on success it stores the ad on the activity, calls e with the activity, and
 * attaches a SplashAdCallback built from this object.
 */
public final class SplashAdLoadCallback extends k4.b_2 {
    public final SplashActivity activity;

    public SplashAdLoadCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(y3.k_2 error) {
        activity.interstitialAd = null;
        Log.e("abc", "=========== onAdFailedToLoad =============");
        activity.navigateToNextScreen();
    }

    @Override
    public final void c(Object obj) {
        // The loaded ad arrives untyped, and the cast throws ClassCastException if it is not a
        // k4.a_2.
        k4.a_2 ad = (k4.a_2) obj;
        Log.e("abc", "=========== onAdLoaded =============");
        // Stored on the activity first so SplashAdCallback can later clear it through
        // owner.activity.
        activity.interstitialAd = ad;
        activity.interstitialAd.e(activity);
        activity.interstitialAd.c(new SplashAdCallback(this));
    }
}
