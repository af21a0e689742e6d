// Stand-in for the UMP consent loader (shrunk name r5.m1_2): c = its executor, which answers later on the main looper.
package r5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class m1_2 {
    public final Executor c = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
