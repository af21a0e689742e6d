// Stand-in for the Play in-app ReviewInfo (shrunk name d7.b_2): a = the review flow's PendingIntent,
// b = whether no flow is to be shown.
package d7;

import android.app.PendingIntent;

public abstract class b_2 {
    public abstract PendingIntent a();

    public abstract boolean b();
}
