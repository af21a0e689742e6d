// Stand-in for the Google Mobile Ads NativeAdView: a frame that shows the ad it is given (here, nothing).
package o4;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(b_2 nativeAd) {
    }
}
