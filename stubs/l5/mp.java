// Stand-in for the Google Mobile Ads flag set (shrunk name l5.mp): a = load the flags, ja = one flag.
package l5;

import android.content.Context;

public final class mp {
    public static final Object ja = new Object();

    public static void a(Context context) {
    }
}
