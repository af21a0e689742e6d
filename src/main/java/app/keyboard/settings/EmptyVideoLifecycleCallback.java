package app.keyboard.settings;

import events.EventSource;

/**
 * Video lifecycle callback that ignores the end of the video.
 */
public final class EmptyVideoLifecycleCallback extends EventSource.Callback {
    @Override
    public final void onFinished() {
    }
}
