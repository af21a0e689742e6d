/*
 * Once consent information has been updated, asks UserMessagingPlatform to load and show the
 * consent form if required, passing a ConsentFormCallback that goes on to ad setup on the same
 * splash activity.
 */
package app.keyboard.settings;

import app.keyboard.consent.ConsentCallback;
import app.keyboard.consent.UserMessagingPlatform;
import com.gardatix.keyboard.ui.board.SplashActivity;

public final class SplashConsentCallback implements ConsentCallback {
    public final SplashActivity activity;

    public SplashConsentCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormCallback(activity));
    }
}
