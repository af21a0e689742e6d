/*
 * Holds one shared instance whose fields carry the interstitial object, a loading dialog and a
 * click count for other screens. loadBanner builds an h_2 view with the banner unit id and a size
 * from getAdSize, makes it the container's only child, then calls its a method with a new f_2.
 * loadInterstitial registers a b_2 callback: c stores the delivered object and attaches an r_2
 * whose g and j both route to closed, which dismisses the dialog, clears the field and calls
 * loadInterstitial again, so each cycle starts the next.
 */
package ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.r_2;

import com.gardatix.keyboard.R;

import k4.a_2;
import k4.b_2;
import y3.f_2;
import y3.g_2;
import y3.h_2;
import y3.k_2;

/**
 * The app's ad helper: puts adaptive banners into containers and keeps one interstitial ready.
 */
public class AdManager {
    private static AdManager instance;
    /**
     * Static and read through getInstance() by other classes, which check it for null before using
     * it.
     */
    public static a_2 interstitialAd;
    public AlertDialog loadingDialog;
    /**
     * Incremented by other screens on each theme click; it is never reset here.
     */
    public int clickCount;

    /**
     * The first call creates the instance and later calls return it, so clickCount and
     * loadingDialog are shared by every caller.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public void loadBanner(Activity activity, FrameLayout container, g_2 adSize) {
        h_2 adView = new h_2(activity);
        adView.setAdUnitId(activity.getString(R.string.splash_banner_id));
        adView.setAdSize(adSize);
        // Clearing first means repeated calls still leave exactly one child in the container.
        container.removeAllViews();
        container.addView(adView);
        adView.a(new f_2(new f_2.a_2()));
    }

    /**
     * Adaptive size for the container's width, or the screen's while the container is not laid out.
     */
    public g_2 getAdSize(Activity activity, FrameLayout container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // With the container not yet laid out (width 0) on a 1080 px screen at density 2.75, 1080
        // / 2.75 = 392.7, which the cast below truncates to 392 dp.
        float widthPixels = container.getWidth() > 0 ? container.getWidth() : metrics.widthPixels;
        return g_2.a(activity, (int) (widthPixels / metrics.density));
    }

    public void loadInterstitial(final Activity activity) {
        a_2.b(activity, activity.getString(R.string.splash_inter_id), new f_2(new f_2.a_2()), new b_2() {
            @Override
            public void c(Object ad) {
                interstitialAd = (a_2) ad;
                interstitialAd.c(new r_2() {
                    @Override
                    public void g() {
                        closed(activity);
                    }

                    @Override
                    public void j() {
                        closed(activity);
                    }
                });
            }

            @Override
            public void b(k_2 error) {
                // Clearing the field on b sends callers down their path that runs without the
                // interstitial.
                interstitialAd = null;
            }
        });
    }

    private void closed(Activity activity) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The field is cleared before the reload, so it stays null until c delivers a new object.
        interstitialAd = null;
        loadInterstitial(activity);
    }
}
