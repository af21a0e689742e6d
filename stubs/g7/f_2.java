// Stand-in for the UMP ConsentRequestParameters (shrunk name g7.f_2); a_2 is its Builder
// (b = debug settings, a = tag for under age of consent).
package g7;

public final class f_2 {
    public f_2(a_2 builder) {
    }

    public static final class a_2 {
        public g7.a_2 b;
        public boolean a;
    }
}
