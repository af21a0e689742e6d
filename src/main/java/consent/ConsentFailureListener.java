package consent;

import android.util.Log;

import app.keyboard.consent.ConsentInformation;
import app.keyboard.consent.FormError;
import com.gardatix.keyboard.ui.board.SplashActivity;

/**
 * A failed consent update is only logged; the splash goes on to the ads and the next screen.
 */
public final class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final SplashActivity activity;

    public ConsentFailureListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("abc", String.format("%s: %s", Integer.valueOf(formError.errorCode), formError.message));
        activity.initializeAds();
    }
}
