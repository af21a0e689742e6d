// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (shrunk name k4.b_2): b = onAdFailedToLoad,
// c = onAdLoaded.
package k4;

import y3.k_2;

public abstract class b_2 {
    public void b(k_2 error) {
    }

    public void c(Object ad) {
    }
}
