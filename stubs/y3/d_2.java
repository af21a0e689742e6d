// Stand-in for the Google Mobile Ads AdListener (shrunk name y3.d_2): b = onAdFailedToLoad.
package y3;

public abstract class d_2 {
    public void b(k_2 error) {
    }
}
