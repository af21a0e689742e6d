// Stand-in for the Google Mobile Ads client call that makes the ad-loader builder service (shrunk name f4.k_2).
package f4;

import android.content.Context;

import l5.py;

public final class k_2 {
    public k_2(p_2 clientBuilder, Context context, String adUnitId, py adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new i0_2();
    }
}
