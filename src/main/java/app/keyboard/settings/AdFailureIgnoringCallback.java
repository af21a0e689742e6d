/*
 * Overrides b to ignore the error it receives, so a failure triggers no action.
 */
package app.keyboard.settings;

public final class AdFailureIgnoringCallback extends y3.d_2 {
    @Override
    public final void b(y3.k_2 error) {
        // no-op
    }
}
