// Stand-in for the Google Mobile Ads native-ad-loaded listener wrapper (shrunk name l5.k10).
package l5;

import o4.b_2;

public final class k10 {
    public k10(b_2.OnNativeAdLoadedListener listener) {
    }
}
