// Stand-in for the Google Mobile Ads second background initializer (shrunk name f4.s2_2).
package f4;

import android.content.Context;

public final class s2_2 extends r2_2 {
    public s2_2(u2_2 mobileAds, Context context) {
        super(mobileAds, context);
    }
}
