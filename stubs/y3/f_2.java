// Stand-in for the Google Mobile Ads AdRequest (shrunk name y3.f_2); a_2 is its Builder.
package y3;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
