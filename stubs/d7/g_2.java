// Stand-in for the Play in-app review request sent over the service connection (shrunk name d7.g_2). Only made
// when there is a connection, which there never is here.
package d7;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g_2 {
    public g_2(i client, TaskCompletionSource<b_2> source, TaskCompletionSource<b_2> result) {
    }
}
