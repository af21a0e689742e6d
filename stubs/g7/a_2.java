// Stand-in for the UMP ConsentDebugSettings (shrunk name g7.a_2); a_3 is its Builder (c = debug geography, a = build).
package g7;

import android.content.Context;

public final class a_2 {
    public static final class a_3 {
        public int c;

        public a_3(Context context) {
        }

        public a_2 a() {
            return new a_2();
        }
    }
}
