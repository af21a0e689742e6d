// Stand-in for the Play Tasks Tasks (shrunk name z5.l_2): d = forException, e = forResult.
package z5;

public final class l_2 {
    public static <T> i<T> d(Exception exception) {
        i<T> task = new i<>();
        task.set(null, exception);
        return task;
    }

    public static <T> i<T> e(T result) {
        i<T> task = new i<>();
        task.set(result, null);
        return task;
    }
}
