// Stand-in for the Google Mobile Ads client holder (shrunk name f4.r_2): f.b = the client builder.
package f4;

public final class r_2 {
    public static final r_2 f = new r_2();
    public final p_2 b = new p_2();
}
