// Stand-in for the Google Mobile Ads ad-loader builder service; this base one is the empty fallback.
package f4;

public class e3_2 {
    public y3.d_2 listener;
}
