// Stand-in for the UMP UserMessagingPlatform: no consent form is required, so the listener hears of a dismissal
// with no error, later on the main looper.
package app.keyboard.consent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    public static void loadAndShowConsentFormIfRequired(Activity activity,
                                                        final ConsentInformation.ConsentFormListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onConsentFormDismissed(null);
            }
        });
    }
}
