// Stand-in for the UMP ConsentInformation.OnConsentInfoUpdateSuccessListener.
package app.keyboard.consent;

public interface ConsentCallback {
    void onConsentInfoUpdateSuccess();
}
