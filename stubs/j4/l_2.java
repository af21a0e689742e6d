// Stand-in for the Google Mobile Ads logger (shrunk name j4.l_2): h = warn, b = debug, e = error.
package j4;

import android.util.Log;

public final class l_2 {
    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }

    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
