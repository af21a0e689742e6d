/*
 * Declares a binder interface under the descriptor
 * "com.google.android.gms.dynamic.IObjectWrapper", and Stub converts a raw IBinder into that
 * interface.
 */
package app.dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.binder.BinderBase;

public interface IObjectWrapper extends IInterface {
    public abstract class Stub extends BinderBase implements IObjectWrapper {

        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        /**
         * Returns null for a null binder. A binder in the same process that already implements
         * IObjectWrapper is returned directly, and any other binder is wrapped in an
         * ObjectWrapperProxy.
         */
        public static IObjectWrapper asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface gives back a local object only if it was registered under this
            // exact descriptor, so the string must match the one passed to the Stub constructor.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof IObjectWrapper ? (IObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(iBinder);
        }
    }
}
