/*
 * Runs when the consent form is dismissed. It logs any form error with its code and message, logs
 * a line that depends on whether ads may be requested, and then calls initializeAds on the splash
 * activity in every case, with or without an error.
 */
package app.keyboard.settings;

import android.util.Log;

import app.keyboard.consent.ConsentInformation;
import app.keyboard.consent.FormError;
import com.gardatix.keyboard.ui.board.SplashActivity;

public final class ConsentFormCallback implements ConsentInformation.ConsentFormListener {
    public final SplashActivity activity;

    public ConsentFormCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        if (formError != null) {
            Log.w("abc", String.format("%s: %s", Integer.valueOf(formError.errorCode), formError.message));
        }
        Log.e("abc", "===========" + "loadAndShowConsentFormIfRequired" + "=================");
        // Only this log text depends on canRequestAds; the initializeAds call below does not.
        String str = activity.consentManager.canRequestAds() ? "===========" + "initializeMobileAdsSdk" + "====1=============" : "===========" + "loadAndShowConsentFormIfRequired" + "====1=============";
        Log.e("abc", str);
        activity.initializeAds();
    }
}
