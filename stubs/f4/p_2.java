// Stand-in for the Google Mobile Ads client builder (shrunk name f4.p_2).
package f4;

public final class p_2 {
}
