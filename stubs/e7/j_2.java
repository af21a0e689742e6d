// Stand-in for the Play Core connect-and-run task (shrunk name e7.j_2). Only made when there is a connection,
// which there never is here.
package e7;

import com.google.android.gms.tasks.TaskCompletionSource;

import d7.b_2;
import d7.g_2;

public final class j_2 implements Runnable {
    public j_2(p_2 connection, TaskCompletionSource<b_2> source, g_2 request) {
    }

    @Override
    public void run() {
    }
}
