// Stand-in for the Google Mobile Ads AdLoader (shrunk name y3.e_2): a = loadAd; a_2 is its Builder
// (b = forNativeAd, c = withAdListener, a = build, field b = the loader-builder service).
package y3;

import android.content.Context;
import android.os.RemoteException;

import f4.d3_2;
import f4.e3_2;
import f4.i0_2;
import o4.b_2;

public final class e_2 {
    private final d3_2 loader;

    public e_2(Context context, d3_2 loader) {
        this.loader = loader;
    }

    public void a(f_2 request) {
        loader.loadAd();
    }

    public static final class a_2 {
        private final Context context;
        public final i0_2 b = new i0_2();

        public a_2(Context context, String adUnitId) {
            this.context = context;
        }

        public void b(b_2.OnNativeAdLoadedListener listener) {
        }

        public void c(d_2 listener) {
            b.listener = listener;
        }

        public e_2 a() {
            try {
                return new e_2(context, b.b());
            } catch (RemoteException e) {
                return new e_2(context, new d3_2(new e3_2()));
            }
        }
    }
}
