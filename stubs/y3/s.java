// Stand-in for the Google Mobile Ads VideoOptions (shrunk name y3.s); a_2 is its Builder (a = startMuted).
package y3;

public final class s {
    public s(a_2 builder) {
    }

    public static final class a_2 {
        public boolean a;
    }
}
