package app.keyboard.settings;

import events.EventError;
import events.EventListener;

/**
 * Listener whose onFailed ignores every error.
 */
public final class EmptyListenerAdapter extends EventListener {
    @Override
    public final void onFailed(EventError error) {
    }
}
