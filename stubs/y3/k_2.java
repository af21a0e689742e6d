// Stand-in for the Google Mobile Ads LoadAdError (shrunk name y3.k_2): here always "no fill".
package y3;

public final class k_2 {
}
