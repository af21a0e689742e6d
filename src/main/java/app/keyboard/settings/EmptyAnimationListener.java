package app.keyboard.settings;

import events.EventSource;

/**
 * Completion callback that ignores the finished event.
 */
public final class EmptyAnimationListener extends EventSource.Callback {
    @Override
    public final void onFinished() {
    }
}
