// Stand-in for the Play Tasks TaskCompletionSource (shrunk name z5.j_2): a = its task.
package z5;

public final class j_2<T> {
    public final i<T> a = new i<>();
}
