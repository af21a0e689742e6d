// Stand-in for the UMP ConsentInformation's listener types (the form-dismissed and update-failure listeners).
package app.keyboard.consent;

public interface ConsentInformation {
    interface ConsentFormListener {
        void onConsentFormDismissed(FormError formError);
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
