// Stand-in for the Google Mobile Ads FullScreenContentCallback (shrunk name androidx.fragment.app.r_2):
// f = onAdClicked, g = onAdDismissedFullScreenContent, j = onAdFailedToShowFullScreenContent, k = onAdImpression,
// l = onAdShowedFullScreenContent.
package androidx.fragment.app;

public abstract class r_2 {
    public void f() {
    }

    public void g() {
    }

    public void j() {
    }

    public void k() {
    }

    public void l() {
    }
}
