// Stand-in for the Play Tasks OnCompleteListener (shrunk name z5.d_2): h = onComplete.
package z5;

public interface d_2<T> {
    void h(i<T> task);
}
