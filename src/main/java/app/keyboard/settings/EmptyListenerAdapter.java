/*
 * Subclass of d_2 whose b callback ignores the k_2 it receives.
 */
package app.keyboard.settings;

import y3.d_2;
import y3.k_2;

public final class EmptyListenerAdapter extends d_2 {
    @Override
    public final void b(k_2 error) {
    }
}
