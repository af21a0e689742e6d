// Stand-in for the Play in-app review request sent over the service connection (shrunk name d7.g_2). Only made
// when there is a connection, which there never is here.
package d7;

import z5.j_2;

public final class g_2 {
    public g_2(i client, j_2<b_2> source, j_2<b_2> result) {
    }
}
