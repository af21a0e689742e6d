// Stand-in for the Google Mobile Ads background executors (shrunk name j4.c_2).
package j4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = a;
}
