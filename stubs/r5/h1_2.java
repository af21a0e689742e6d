// Stand-in for the UMP ConsentInformation (shrunk name r5.h1_2): c = lock, d = request pending, b = the loader.
// Consent here never stands in the way: ads may be requested.
package r5;

public final class h1_2 {
    public final Object c = new Object();
    public boolean d;
    public final m1_2 b = new m1_2();

    public boolean canRequestAds() {
        return true;
    }
}
