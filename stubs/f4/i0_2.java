// Stand-in for the Google Mobile Ads ad-loader builder service (shrunk name f4.i0_2): M2 = add native listener,
// r2 = native ad options, b = build the loader.
package f4;

import android.os.RemoteException;

import l5.k10;
import l5.zr;

public class i0_2 extends e3_2 {
    public void M2(k10 listener) throws RemoteException {
    }

    public void r2(zr options) throws RemoteException {
    }

    public d3_2 b() throws RemoteException {
        return new d3_2(this);
    }
}
