// Stand-in for the Google Mobile Ads background initializer (shrunk name f4.r2_2).
package f4;

import android.content.Context;

public class r2_2 implements Runnable {
    private final u2_2 mobileAds;
    private final Context context;

    public r2_2(u2_2 mobileAds, Context context) {
        this.mobileAds = mobileAds;
        this.context = context;
    }

    @Override
    public void run() {
        mobileAds.d(context);
    }
}
