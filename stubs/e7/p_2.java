// Stand-in for the Play Core service connection (shrunk name e7.p_2): f = lock, e = pending requests,
// k = request counter, b = logger, a() = its handler. Never made here: there is no Play Store.
package e7;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class p_2 {
    public final Object f = new Object();
    public final List<TaskCompletionSource<?>> e = new ArrayList<>();
    public final AtomicInteger k = new AtomicInteger();
    public final g_2 b = new g_2("ReviewService");

    public Handler a() {
        return new Handler(Looper.getMainLooper());
    }
}
