/*
 * Shows the splash layout and starts a consent information request in onCreate. It then offers two
 * later steps: initializeAds, which starts the ads SDK once and loads a banner and an
 * interstitial, and navigateToNextScreen, which picks the next activity from the system input
 * method settings. initializeAds uses bannerContainer, which is found in onCreate, so onCreate
 * must run first. The adsInitialized flag and the SDK object's locks stop initialization from
 * running twice.
 */
package com.gardatix.keyboard.ui.board;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;

import com.gardatix.keyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import f4.r2_2;
import f4.s2_2;
import f4.t2_2;
import f4.t_2;
import f4.u2_2;

import g7.f_2;

import app.keyboard.settings.AdFailureIgnoringCallback;
import app.keyboard.settings.SplashAdLoadCallback;
import app.keyboard.settings.SplashConsentCallback;

import consent.ConsentFailureListener;

import j4.l_2;

import java.util.concurrent.atomic.AtomicBoolean;

import l5.mp;
import l5.py;
import l5.yq;

import r5.h1_2;
import r5.l1_2;
import r5.m1_2;

import y3.h_2;

public class SplashActivity extends AppCompatActivity {

    /**
     * Only the first initializeAds call sees false here. getAndSet checks and sets in one atomic
     * step, so a second caller on any thread returns early without loading another banner or
     * interstitial.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public h_2 adaptiveAdView;
    public FrameLayout bannerContainer;
    public k4.a_2 interstitialAd;
    public h1_2 consentManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        bannerContainer = findViewById(R.id.llBanner);

        g7.a_2.a_3 requestConfigurationBuilder = new g7.a_2.a_3(this);
        requestConfigurationBuilder.c = 1;
        g7.a_2 requestConfiguration = requestConfigurationBuilder.a();


        f_2.a_2 parametersBuilder = new f_2.a_2();
        parametersBuilder.b = requestConfiguration;
        parametersBuilder.a = false;
        f_2 consentRequestParameters = new f_2(parametersBuilder);

        consentManager = r5.a_2.h(this).k();

        SplashConsentCallback consentCallback = new SplashConsentCallback(this);
        ConsentFailureListener errorCallback = new ConsentFailureListener(this);

        // The flag is written while holding the manager's lock object c, before the request task
        // is queued, so code that locks the same object sees it set.
        synchronized (consentManager.c) {
            consentManager.d = true;
        }
        // Request the consent information update on the loader's executor.
        m1_2 consentLoader = consentManager.b;
        consentLoader.c.execute(new l1_2(consentLoader, this, consentRequestParameters, consentCallback, errorCallback));
    }


    /**
     * Every branch ends in finish, so the splash screen leaves the back stack whichever screen
     * opens next.
     */
    public final void navigateToNextScreen() {
        String enabledInputMethods =
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        boolean keyboardInEnabledMethods = false;
        // ENABLED_INPUT_METHODS is a colon-separated list of flattened component names, so a
        // substring test on the package finds the keyboard anywhere in it. A null or empty value
        // counts as not enabled.
        if (!TextUtils.isEmpty(enabledInputMethods)) {
            ComponentName.unflattenFromString(enabledInputMethods);
            keyboardInEnabledMethods = enabledInputMethods.contains("com.gardatix.keyboard");
        }
        // If the keyboard is not enabled, or is enabled but not the default, EnableActivity opens.
        // Only enabled and default leads to MainPage.
        if (!keyboardInEnabledMethods) {
                Intent intent = new Intent(SplashActivity.this, EnableActivity.class);
                startActivity(intent);
        } else {
            String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);

            boolean keyboardIsDefault = false;
            // DEFAULT_INPUT_METHOD holds one flattened name, so the same substring test applies.
            // Null or empty counts as not default.
            if (!TextUtils.isEmpty(defaultInputMethod)) {
                ComponentName.unflattenFromString(defaultInputMethod);
                keyboardIsDefault = defaultInputMethod.contains("com.gardatix.keyboard");
            }

            if (keyboardIsDefault) {
                Intent intent = new Intent(SplashActivity.this, MainPage.class);
                startActivity(intent);

            } else
                {
                Intent intent = new Intent(SplashActivity.this, EnableActivity.class);
                startActivity(intent);
            }
        }
        finish();
    }

    public final void initializeAds() {
        if (adsInitialized.getAndSet(true)) {
            Log.e("abc","===========initializeMobileAdsSdk====11=============");
            return;
        }

        u2_2 mMobileAds=u2_2.b();
        Object mMobileAdsLock;
        mMobileAdsLock=mMobileAds.a;

        boolean skipInitialization;
        // Flag c is read and claimed under lock a, so only one of two concurrent callers finds
        // both flags clear. If c or d is already set, the SDK step is skipped but the ads below
        // still load.
        synchronized (mMobileAdsLock) {
            skipInitialization = mMobileAds.c || mMobileAds.d;
            if (!skipInitialization) {
                mMobileAds.c = true;
            }
        }
        if (!skipInitialization) {
            // Initialize the Google Mobile Ads SDK, on a background thread where enabled.
            Object mInitializationStatusLock = mMobileAds.e;
            synchronized (mInitializationStatusLock) {
                try {
                    mMobileAds.a(this);
                    mMobileAds.f.z0(new t2_2(mMobileAds));
                    mMobileAds.f.Z3(new py());
                } catch (RemoteException e) {
                    l_2.h("MobileAdsSettingManager initialization failed", e);
                }
                mp.a(this);

                // Both off-thread branches also need the mp.ja flag. When neither pair holds, d
                // runs synchronously on this thread.
                if (((Boolean) yq.a.e()).booleanValue() && ((Boolean) t_2.d.c.a(mp.ja)).booleanValue()) {
                    l_2.b("Initializing on bg thread");
                    j4.c_2.a.execute(new r2_2(mMobileAds, this));
                } else if (((Boolean) yq.b.e()).booleanValue() && ((Boolean) t_2.d.c.a(mp.ja)).booleanValue()) {
                    j4.c_2.b.execute(new s2_2(mMobileAds, this));
                } else {
                    l_2.b("Initializing on calling thread");
                    mMobileAds.d(this);
                }
            }
        }


        adaptiveAdView = new h_2(SplashActivity.this);
        adaptiveAdView.setAdUnitId(getString(R.string.splash_banner_id));
        bannerContainer.addView(adaptiveAdView);
        y3.f_2 adRequest = new y3.f_2(new y3.f_2.a_2());
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        // Adaptive banners take a width in dp, so pixels are divided by density: 1080 px at
        // density 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (adWidthPixels / density);
        y3.g_2 adSize = y3.g_2.a(SplashActivity.this, adWidth);
        adaptiveAdView.setAdSize(adSize);
        adaptiveAdView.setAdListener(new AdFailureIgnoringCallback());
        adaptiveAdView.a(adRequest);
        Log.e("abc","=========== adaptiveAdView.loadAd(1=============");
        // The interstitial gets its own request object instead of reusing the banner's.
        y3.f_2 adRequest1 = new y3.f_2(new y3.f_2.a_2());

        Log.e("abc","=========== loadInterstitial =============");
        k4.a_2.b(SplashActivity.this, getString(R.string.splash_inter_id), adRequest1,
                new SplashAdLoadCallback(SplashActivity.this));
    }
}
