// Stand-in for the Google Mobile Ads background-init flags (shrunk name l5.yq): e = value; both are off.
package l5;

public final class yq {
    public static final yq a = new yq();
    public static final yq b = new yq();

    public Object e() {
        return Boolean.FALSE;
    }
}
