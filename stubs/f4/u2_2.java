// Stand-in for the Google Mobile Ads MobileAds singleton (shrunk name f4.u2_2): a = lock, c = initializing,
// d = initialized, e = status lock, f = settings manager (made by a(Context)), d(Context) = initialize.
package f4;

import android.content.Context;
import android.os.RemoteException;

public final class u2_2 {
    private static final u2_2 instance = new u2_2();
    public final Object a = new Object();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Settings f;

    public static u2_2 b() {
        return instance;
    }

    public void a(Context context) {
        if (f == null) {
            f = new Settings();
        }
    }

    public void d(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    public static final class Settings {
        public void z0(t2_2 listener) throws RemoteException {
        }

        public void Z3(l5.py adapterCreator) throws RemoteException {
        }
    }
}
