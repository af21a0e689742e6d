// Stand-in for the Google Mobile Ads ad-loader service (shrunk name f4.d3_2): a load gets no fill, reported later
// on the main looper to the builder's ad listener, if any.
package f4;

import android.os.Handler;
import android.os.Looper;

public class d3_2 {
    private final e3_2 builder;

    public d3_2(e3_2 builder) {
        this.builder = builder;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (builder.listener != null) {
                    builder.listener.b(new y3.k_2());
                }
            }
        });
    }
}
