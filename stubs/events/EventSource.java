// Stand-in for the Google Mobile Ads VideoController; Callback is its VideoLifecycleCallbacks (onFinished = onVideoEnd).
package events;

public final class EventSource {
    public Callback callback;

    public void setVideoLifecycleCallbacks(Callback callback) {
        this.callback = callback;
    }

    public abstract static class Callback {
        public void onFinished() {
        }
    }
}
