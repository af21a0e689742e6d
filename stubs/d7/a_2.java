// Stand-in for the Play in-app ReviewException (shrunk name d7.a_2).
package d7;

public final class a_2 extends Exception {
}
