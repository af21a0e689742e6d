// Stand-in for the Google Mobile Ads initialization-status listener (shrunk name f4.t2_2).
package f4;

public final class t2_2 {
    public t2_2(u2_2 mobileAds) {
    }
}
