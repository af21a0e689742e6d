// Stand-in for the Google Mobile Ads AdSize (shrunk name y3.g_2): a = current-orientation anchored adaptive size.
package y3;

import android.content.Context;

public final class g_2 {
    public static g_2 a(Context context, int width) {
        return new g_2();
    }
}
