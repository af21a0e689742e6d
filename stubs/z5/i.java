// Stand-in for the Play Tasks Task (shrunk name z5.i): c = addOnCompleteListener (called later on the main looper
// once the task is complete), n = isSuccessful, j = getResult.
package z5;

import android.os.Handler;
import android.os.Looper;

public final class i<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    void set(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
    }

    public i<T> c(final d_2<T> listener) {
        if (complete) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.h(i.this);
                }
            });
        }
        return this;
    }

    public boolean n() {
        return complete && exception == null;
    }

    public T j() {
        return result;
    }
}
