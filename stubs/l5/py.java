// Stand-in for the Google Mobile Ads mediation adapter creator (shrunk name l5.py).
package l5;

public final class py {
}
