package app.dynamic;

import android.os.IBinder;

/* Stand-in for the Play services IObjectWrapper proxy: an IObjectWrapper for a binder in another process. */
public class ObjectWrapperProxy implements IObjectWrapper {
    private final IBinder remote;

    public ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
