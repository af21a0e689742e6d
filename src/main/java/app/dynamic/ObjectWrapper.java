package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BinderBase;

public interface ObjectWrapper extends IInterface {
    public abstract class ObjectWrapperStub extends BinderBase implements ObjectWrapper {

        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder. The descriptor string must match the one given to the
         * stub constructor.
         */
        public static ObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A caller in the same process gets the local object directly. Any other binder is
            // wrapped in a proxy.
            return queryLocalInterface instanceof ObjectWrapper ? (ObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
