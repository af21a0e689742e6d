// Stand-in for the Google Mobile Ads NativeAd (shrunk name o4.b_2) and its loaded listener.
package o4;

public abstract class b_2 {
    private final events.EventSource videoController = new events.EventSource();

    public events.EventSource getVideoController() {
        return videoController;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(b_2 nativeAd);
    }
}
