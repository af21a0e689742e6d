package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/* Stand-in for the Play services Binder base: a local Binder that answers for its interface descriptor. */
public abstract class BinderBase extends Binder implements IInterface {
    protected BinderBase(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
