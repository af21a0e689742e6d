// Stand-in for the Play in-app review service client (shrunk name d7.i): c = logger, b = package name,
// a = the connection to the Play Store's review service; this device has no Play Store, so it is null.
package d7;

import android.content.Context;

import e7.g_2;
import e7.p_2;

public final class i {
    public static final g_2 c = new g_2("ReviewService");
    public final String b;
    public final p_2 a = null;

    public i(Context context) {
        b = context.getPackageName();
    }
}
