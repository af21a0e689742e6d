// Stand-in for the Play in-app ReviewManager (shrunk name d7.f_2): a = the service client, b = its handler.
package d7;

import android.os.Handler;
import android.os.Looper;

public final class f_2 {
    public final i a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public f_2(i client) {
        a = client;
    }
}
