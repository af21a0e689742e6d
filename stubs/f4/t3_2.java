// Stand-in for the Google Mobile Ads VideoOptionsParcel (shrunk name f4.t3_2).
package f4;

public final class t3_2 {
    public t3_2(y3.s videoOptions) {
    }
}
