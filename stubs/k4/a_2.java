// Stand-in for the Google Mobile Ads InterstitialAd (shrunk name k4.a_2): b = load, which gets no fill and tells
// the callback later on the main looper; e = show; c = setFullScreenContentCallback.
package k4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.r_2;

import y3.f_2;
import y3.k_2;

public abstract class a_2 {
    public static void b(Context context, String adUnitId, f_2 request, final b_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.b(new k_2());
            }
        });
    }

    public abstract void e(Activity activity);

    public abstract void c(r_2 callback);
}
