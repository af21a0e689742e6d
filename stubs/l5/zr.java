// Stand-in for the Google Mobile Ads NativeAdOptionsParcel (shrunk name l5.zr).
package l5;

import f4.t3_2;

public final class zr {
    public zr(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, t3_2 videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed, int mediaType) {
    }
}
