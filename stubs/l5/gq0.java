// Stand-in for the Play Core listener that drops a finished request from its service connection (shrunk name l5.gq0).
package l5;

import e7.p_2;
import z5.d_2;
import z5.i;
import z5.j_2;

public final class gq0<T> implements d_2<T> {
    private final p_2 connection;
    private final j_2<T> source;

    public gq0(p_2 connection, j_2<T> source) {
        this.connection = connection;
        this.source = source;
    }

    @Override
    public void h(i<T> task) {
        synchronized (connection.f) {
            connection.e.remove(source);
        }
    }
}
