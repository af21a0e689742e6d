/*
 * Home screen of the keyboard app. On creation it starts an in-app review request, can preload an
 * interstitial and a native ad (each enabled by its own string resource), sets up the toolbar and
 * navigation drawer, writes default keyboard preferences on the first run, and wires five option
 * tiles to their screens. Every tile goes through launchWithInterstitial, which starts the target
 * activity and then either uses the interstitial cached in AdManager or asks AdManager to load
 * one. Pressing back opens an exit dialog that loads its own native ad. onActivityResult stores a
 * picked background URI through the editor that onCreate creates.
 */
package com.gardatix.keyboard.ui.board;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.gardatix.keyboard.R;

import d7.i;

import e7.p_2;

import androidx.appcompat.app.AppCompatActivity;

import f4.d3_2;
import f4.e3_2;
import f4.i0_2;
import f4.k_2;
import f4.r_2;
import f4.t3_2;

import app.keyboard.settings.DismissAndFinishListener;
import app.keyboard.settings.DismissAlertDialogListener;
import app.keyboard.settings.EmptyListenerAdapter;
import ui.ExitNativeAdListener;

import ads.AdManager;

import j4.l_2;

import l5.gq0;
import l5.k10;
import l5.py;
import l5.zr;

import ui.HomeNativeAdListener;

import y3.f_2;
import y3.s;

/**
 * Registers itself as the drawer's item listener in onCreate. Its fields are assigned in onCreate,
 * so the other callbacks depend on onCreate having run first.
 */
public class MainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Tile views bound in onCreate. Each one opens a single screen through launchWithInterstitial.
     */
    public ConstraintLayout settingLayout, themeLayout, backgroundLayout, keyboardBackgroundStoreLayout, languageLayout;
    /**
     * The "photo_keyboard" preferences file, which Photo also reads and writes.
     */
    public SharedPreferences prefs;
    /**
     * Created once in onCreate and reused by onActivityResult, so its writes go through this same
     * editor.
     */
    public SharedPreferences.Editor prefsEditor;

    public o4.b_2 nativeAd;
    /**
     * The native ad slot and its card. Both are set to GONE when the home native-ad switch is off.
     */
    public FrameLayout googleNativeAdLayout;
    public CardView adCardView;

    /**
     * Uses page for the resource switch and as the dialog context, and activity to launch the
     * intent. Every caller here passes MainPage.this for both. Ad work happens only when the
     * setGoogle_inter_home_btn string is exactly "1".
     */
    public static void launchWithInterstitial(MainPage page, Activity activity, Intent intent) {
        boolean inter = false;
        if (page.getResources().getString(R.string.setGoogle_inter_home_btn).equals("1")) {
            inter = true;
        }

        // The target activity starts before any ad check, so it opens whether or not an
        // interstitial is cached or loads.
        activity.startActivity(intent);

        if (inter){
            AdManager adManager = AdManager.getInstance();
            // With a cached AdManager.interstitialAd, a loading dialog is shown and that ad is
            // passed this page. With none cached, loadInterstitial is called instead. Example:
            // switch "1" and nothing cached means the screen opens, no ad appears and a load
            // begins, so a later tap may find one ready.
            if (AdManager.interstitialAd != null){
                View inflate = LayoutInflater.from(page).inflate(R.layout.custom_ad_loader, null);
                // The dialog is stored on the shared AdManager rather than in a local variable,
                // and this method never dismisses it.
                adManager.loadingDialog = new androidx.appcompat.app.AlertDialog.Builder(page).create();
                adManager.loadingDialog.setView(inflate);
                // Neither the back key nor a tap outside can close the loader.
                adManager.loadingDialog.setCancelable(false);
                adManager.loadingDialog.setCanceledOnTouchOutside(false);
                // The transparent window background leaves only the custom_ad_loader layout
                // visible.
                adManager.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                adManager.loadingDialog.show();
                Log.e("abc", "===============showInterstitial====================");
                AdManager.interstitialAd.e(page);
            }else {
                Log.e("abc", "===============showInterstitial======loadAdMobAd==============");
                adManager.loadInterstitial(page);
            }

        }
    }

    /**
     * Replaces the default back handling: super is not called, so the activity stays open until
     * the user answers the dialog. Each back press builds a new dialog and starts a new native ad
     * request for its native_ad_view frame.
     */
    @Override
    public void onBackPressed() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_save, null);
        final AlertDialog create = new AlertDialog.Builder(this).create();
        create.setView(inflate);
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) inflate.findViewById(R.id.tvDesc)).setText(getResources().getString(R.string.exit1_msg));

        TextView mTextViewNo = (TextView) inflate.findViewById(R.id.tvNo);
        TextView mTextViewYes = (TextView) inflate.findViewById(R.id.tvYes);
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.native_ad_view);

        // The ad loader is built on the Application stored by MyApplication.onCreate.
        // ExitNativeAdListener still receives this activity and the frame.
        MyApplication myApp = MyApplication.instance;

        String adUnitId = getResources().getString(R.string.setNative_id);

        y3.e_2.a_2 builder = new y3.e_2.a_2(myApp, adUnitId);
        builder.b(new ExitNativeAdListener(myApp, this, frameLayout));
        s.a_2 videoOptions = new s.a_2();
        videoOptions.a = true;
        s videoOptions2 = new s(videoOptions);
        // A RemoteException while setting the native ad options is only logged, and the load below
        // goes ahead anyway.
        try {
            builder.b.r2(new zr(4, false, -1, false, 1, new t3_2(videoOptions2), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            l_2.h("Failed to specify native ad options", e);
        }
        builder.c(new EmptyListenerAdapter());
        y3.e_2 adLoader = builder.a();
        f_2.a_2 adRequestBuilder = new f_2.a_2();
        adLoader.a(new f_2(adRequestBuilder));

        // Yes and No each get a listener holding this same dialog, and Yes also holds the
        // activity.
        mTextViewYes.setOnClickListener(new DismissAndFinishListener(this, create));
        mTextViewNo.setOnClickListener(new DismissAlertDialogListener(create));

        create.show();
    }

    /**
     * Order of setup: review request, ad preloads, rate button, toolbar and drawer, first-run
     * defaults, then tile listeners. prefs and prefsEditor are first assigned here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, otherwise the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_page__main);
        getSharedPreferences("ALL IN ONE PHOTO FRAMES", Context.MODE_PRIVATE).edit();

        // The client is built on the application context, or on this activity when
        // getApplicationContext returns null.
        final d7.f_2 manager = new d7.f_2(new i(getApplicationContext() != null ? getApplicationContext() : this));

        // Request the in-app review flow
        final i reviewClient = manager.a;
        e7.g_2 logger = i.c;
        logger.b("requestInAppReview (%s)", reviewClient.b);
        Task reviewTask;
        // When reviewClient.a is null the request fails at once. An error is logged if PlayCore
        // error logging is enabled, and reviewTask is an already-failed task, so the completion
        // listener below sees isSuccessful() false and does nothing.
        if (reviewClient.a == null) {
            Object[] args = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", e7.g_2.c(logger.a, "Play Store app is either not installed or not the official version", args));
            }
            d7.a_2 reviewException = new d7.a_2();
            reviewTask = Tasks.forException(reviewException);
        } else {
            TaskCompletionSource<d7.b_2> taskSource = new TaskCompletionSource<>();
            p_2 connection = reviewClient.a;
            d7.g_2 requestRunnable = new d7.g_2(reviewClient, taskSource, taskSource);
            // Registering the completion source and attaching the gq0 listener both happen under
            // connection.f, the same lock used for the counter check that follows.
            synchronized (connection.f) {
                connection.e.add(taskSource);
                taskSource.getTask().addOnCompleteListener(new gq0(connection, taskSource));
            }
            synchronized (connection.f) {
                // getAndIncrement returns the count from before this call. The first request reads
                // 0 and logs nothing; any later one reads 1 or more and only writes a debug line.
                if (connection.k.getAndIncrement() > 0) {
                    e7.g_2 connectionLogger = connection.b;
                    Object[] args2 = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", e7.g_2.c(connectionLogger.a, "Already connected to the service.", args2));
                    }
                }
            }
            // The runnable is posted to the Handler from connection.a() instead of running inline,
            // so reviewTask completes later on that handler's thread.
            e7.j_2 connectRunnable = new e7.j_2(connection, taskSource, requestRunnable);
            Handler handler = connection.a();
            handler.post(connectRunnable);
            reviewTask = taskSource.getTask();
        }
        // Runs once the review task settles. A failed task is ignored without logging.
        reviewTask.addOnCompleteListener(new OnCompleteListener<d7.b_2>() {
            @Override
            public final void onComplete(Task<d7.b_2> task) {

                if (task.isSuccessful()) {
                    d7.b_2 reviewInfo = task.getResult();

                    Activity activity = MainPage.this;

                    final Task<Void> defaultOnSuccessTask;
                    // When reviewInfo.b() is true, an already-successful task is used and no
                    // activity is started.
                    if (reviewInfo.b()) {
                        defaultOnSuccessTask = Tasks.forResult(null);
                    } else {
                        // Otherwise PlayCoreDialogWrapperActivity is started with the confirmation
                        // intent, the current system UI visibility flags and a ResultReceiver
                        // built on manager.b and a fresh completion source. defaultOnSuccessTask
                        // is that source's task.
                        final Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", reviewInfo.a());
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        final TaskCompletionSource resultTaskCompletionSource = new TaskCompletionSource<>();
                        final ResultReceiver resultReceiver = new d7.e_2(manager.b, resultTaskCompletionSource);
                        intent.putExtra("result_receiver", resultReceiver);
                        activity.startActivity(intent);
                        defaultOnSuccessTask = resultTaskCompletionSource.getTask();
                    }

                    // The result of the review flow is not acted on: NoOpCompletionListener
                    // ignores it.
                    final OnCompleteListener<Void> finishListener = new NoOpCompletionListener();
                    defaultOnSuccessTask.addOnCompleteListener(finishListener);
                }
            }
        });

        googleNativeAdLayout = (FrameLayout) findViewById(R.id.gooogleadViewNative);
        adCardView = (CardView) findViewById(R.id.adrelative);
        boolean flag_home= false;

        // This is the same "1" switch that launchWithInterstitial checks, so an interstitial may
        // already be cached by the first tile tap.
        if (getResources().getString(R.string.setGoogle_inter_home_btn).equals("1")) {
            flag_home = true;
        }

        if (flag_home) {
            AdManager.getInstance()
                    .loadInterstitial(this);
        }

        boolean flag_native= false;

        // Any value other than "1" skips the native request and hides both the ad frame and its
        // card.
        if (getResources().getString(R.string.setGoogle_native_home).equals("1")) {
            flag_native = true;
        }

        if (flag_native) {
            String adUnitId_Native = getResources().getString(R.string.setNative_id);
            f4.p_2 clientBuilder = r_2.f.b;
            py adapterCreator = new py();
            // The loader builder is made for setNative_id with HomeNativeAdListener attached. A
            // RemoteException while adding the listener is logged and setup continues.
            i0_2 adLoaderBuilder = (i0_2)new k_2(clientBuilder, this, adUnitId_Native, adapterCreator).d(this, false);
            try {
                adLoaderBuilder.M2(new k10(new HomeNativeAdListener(this)));
            } catch (RemoteException e) {
                l_2.h("Failed to add google native ad listener", e);
            }
            y3.e_2 adLoader;
            // If building the loader throws, a fallback built from new d3_2(new e3_2()) is used,
            // so the request line below always has a loader to call.
            try {
                adLoader = new y3.e_2(this, adLoaderBuilder.b());
            } catch (RemoteException e) {
                l_2.e("Failed to build AdLoader.", e);
                e3_2 emptyLoader = new e3_2();
                adLoader = new y3.e_2(this, new d3_2(emptyLoader));
            }
            adLoader.a(new f_2(new f_2.a_2()));

        } else {
            googleNativeAdLayout.setVisibility(View.GONE);
            adCardView.setVisibility(View.GONE);
        }

        LinearLayout ratingLayout = (LinearLayout) findViewById(R.id.ratingbarrr);
        Button btnProceed = (Button) findViewById(R.id.btnProceed);
        // Opens the store details page for this app's own package name through an ACTION_VIEW
        // intent.
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar becomes the action bar and drives the drawer toggle. syncState matches the
        // toggle icon to the drawer's current open or closed state.
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        AdvanceDrawerLayout advanceDrawerLayout = (AdvanceDrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, advanceDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        advanceDrawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Each drawer setting is looked up per gravity and created on first use
        int drawerGravity = advanceDrawerLayout.x(GravityCompat.START);
        // Each of the three blocks below repeats the N lookup for x(GravityCompat.START) before
        // assigning its fields.
        AdvanceDrawerLayout.a_2 drawerSettings;
        if (!advanceDrawerLayout.N.containsKey(drawerGravity)) {
            drawerSettings = advanceDrawerLayout.new a_2();
            advanceDrawerLayout.N.put(drawerGravity, drawerSettings);
        } else {
            drawerSettings = advanceDrawerLayout.N.get(drawerGravity);
        }
        drawerSettings.a = 0.9f;
        // Clears the drawer's status bar background and resets its system UI visibility flags to
        // 0, meaning no flags.
        advanceDrawerLayout.setStatusBarBackground((Drawable) null);
        advanceDrawerLayout.setSystemUiVisibility(0);

        int drawerGravity2 = advanceDrawerLayout.x(GravityCompat.START);
        drawerSettings.b = 0;
        drawerSettings.d = 0.0f;
        AdvanceDrawerLayout.a_2 drawerSettings2;
        if (!advanceDrawerLayout.N.containsKey(drawerGravity2)) {
            drawerSettings2 = advanceDrawerLayout.new a_2();
            advanceDrawerLayout.N.put(drawerGravity2, drawerSettings2);
        } else {
            drawerSettings2 = advanceDrawerLayout.N.get(drawerGravity2);
        }
        drawerSettings2.e = 35.0f;
        int drawerGravity3 = advanceDrawerLayout.x(GravityCompat.START);
        AdvanceDrawerLayout.a_2 drawerSettings3;
        if (!advanceDrawerLayout.N.containsKey(drawerGravity3)) {
            drawerSettings3 = advanceDrawerLayout.new a_2();
            advanceDrawerLayout.N.put(drawerGravity3, drawerSettings3);
        } else {
            drawerSettings3 = advanceDrawerLayout.N.get(drawerGravity3);
        }
        // b and d get the same zero values as in the first block; c is set only here.
        drawerSettings3.b = 0;
        drawerSettings3.d = 0.0f;
        drawerSettings3.c = 20.0f;

        // All five tiles must exist in activity_page__main, or the setOnClickListener calls below
        // throw a NullPointerException.
        settingLayout = findViewById(R.id.cl_setting);
        themeLayout = findViewById(R.id.cl_theme);
        backgroundLayout = findViewById(R.id.cl_background);
        keyboardBackgroundStoreLayout = findViewById(R.id.cl_keyboard_background_store);
        languageLayout = findViewById(R.id.cl_language);

        prefs = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // first_home defaults to false, so a fresh install writes viberation and sound off and
        // preview on. first_home is set true in the same synchronous commit, so later launches
        // keep whatever the user changed.
        boolean firstTimeHome = prefs.getBoolean("first_home", false);
        if (!firstTimeHome) {
            prefsEditor.putBoolean("viberation", false);
            prefsEditor.putBoolean("sound", false);
            prefsEditor.putBoolean("preview", true);
            prefsEditor.putBoolean("first_home", true);
            prefsEditor.commit();
        }

        // The tiles map as follows: background to Photo, store to Backgroundstore, language to
        // Languages, theme to Theme, setting to KeyboardSetting. Each one builds an explicit
        // intent and passes it to launchWithInterstitial.
        backgroundLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent i = new Intent(MainPage.this, Photo.class);
                    launchWithInterstitial(MainPage.this, MainPage.this, i);
                } catch (Exception e) {
                }
            }
        });

        keyboardBackgroundStoreLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent i = new Intent(MainPage.this, Backgroundstore.class);
                    launchWithInterstitial(MainPage.this, MainPage.this, i);
                } catch (Exception e) {
                }
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent i = new Intent(MainPage.this, Languages.class);
                    launchWithInterstitial(MainPage.this, MainPage.this, i);
                } catch (Exception e) {
                }
            }
        });

        themeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent i = new Intent(MainPage.this, Theme.class);
                    launchWithInterstitial(MainPage.this, MainPage.this, i);
                } catch (Exception e) {
                }
            }
        });

        settingLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    Intent i = new Intent(MainPage.this, KeyboardSetting.class);
                    launchWithInterstitial(MainPage.this, MainPage.this, i);
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Every drawer item only closes the start drawer. Returning true marks the item as handled and
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        ((AdvanceDrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null data is stored. The picked URI becomes
        // bg_uri and theme_bg is reset to 0, both in one synchronous commit.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // handle chosen bg
            if (data != null) {
                Uri selectedImage = data.getData();

                prefsEditor.putString("bg_uri", selectedImage.toString());
                prefsEditor.putInt("theme_bg", 0);
                prefsEditor.commit();
            }
        }
    }
}
