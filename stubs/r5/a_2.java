// Stand-in for the UMP component holder (shrunk name r5.a_2): h(context).k() = the consent information.
package r5;

import android.content.Context;

public final class a_2 {
    private static a_2 instance;
    private final h1_2 consentInformation = new h1_2();

    public static synchronized a_2 h(Context context) {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    public h1_2 k() {
        return consentInformation;
    }
}
