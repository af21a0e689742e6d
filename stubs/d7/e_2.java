// Stand-in for the Play in-app review flow's result receiver (shrunk name d7.e_2).
package d7;

import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class e_2 extends ResultReceiver {
    public e_2(Handler handler, TaskCompletionSource<?> source) {
        super(handler);
    }
}
