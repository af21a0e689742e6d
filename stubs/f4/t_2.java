// Stand-in for the Google Mobile Ads flag registry (shrunk name f4.t_2): d.c.a(flag) reads a flag; all are off.
package f4;

public final class t_2 {
    public static final t_2 d = new t_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(Object flag) {
            return Boolean.FALSE;
        }
    }
}
