// Stand-in for the UMP consent-information update request (shrunk name r5.l1_2): the update succeeds.
package r5;

import android.app.Activity;

import app.keyboard.consent.ConsentCallback;
import app.keyboard.consent.ConsentInformation;
import g7.f_2;

public final class l1_2 implements Runnable {
    private final ConsentCallback success;

    public l1_2(m1_2 loader, Activity activity, f_2 parameters, ConsentCallback success,
                ConsentInformation.OnConsentInfoUpdateFailureListener failure) {
        this.success = success;
    }

    @Override
    public void run() {
        success.onConsentInfoUpdateSuccess();
    }
}
