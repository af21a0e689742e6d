// Stand-in for the Play Core listener that drops a finished request from its service connection (shrunk name l5.gq0).
package l5;

import e7.p_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class gq0<T> implements OnCompleteListener<T> {
    private final p_2 connection;
    private final TaskCompletionSource<T> source;

    public gq0(p_2 connection, TaskCompletionSource<T> source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void onComplete(Task<T> task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
