/*
 * Screen with a two-page ViewPager and two tab areas, with a banner ad on top when its string
 * switch is "1". The pager and tab views are bound 200 ms after onCreate; only then is the
 * progress bar hidden and the content shown. Static helpers go through the static instance set in
 * onCreate to request storage permission with code 1 and to create a folder under public Pictures
 * named after the app. onRequestPermissionsResult answers that request with a notice dialog.
 */
package com.gardatix.keyboard.ui.board;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.gardatix.keyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.settings.PhotoPageChangeListener;
import app.keyboard.settings.SelectFirstTabClickListener;
import app.keyboard.settings.PhotoPageClickListener;
import app.keyboard.settings.TwoPagerAdapter;

import ads.AdManager;

import storage.AppFolder;

import java.io.File;

@SuppressLint("WrongConstant")
public class Photo extends AppCompatActivity {

    public static Uri imageUri;
    public static Uri cropUri;
    /**
     * Assigned in onCreate. createAppFolder and requestStoragePermission dereference it, so
     * calling either before any Photo exists throws a NullPointerException.
     */
    public static Photo instance;

    public RelativeLayout portraitLayout;

    public RelativeLayout landscapeLayout;

    public ViewPager viewPager;

    public SharedPreferences prefs;

    public SharedPreferences.Editor editor;

    public ProgressBar progressBar;

    public RelativeLayout rootLayout;

    public TextView portraitTabText,landscapeTabText;

    public ImageView landscapeTabIcon, portraitTabIcon;

    /**
     * Records the app name in AppFolder.name and builds Pictures/<app name> under public external
     * storage from it. mkdirs also creates any missing parents, and an existing folder is left as
     * it is.
     */
    public static void createAppFolder() {
        AppFolder.name = instance.getResources().getString(R.string.app_name);
        File appFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()
                + "/" + AppFolder.name);
        if (!appFolder.exists()) {
            appFolder.mkdirs();
        }
    }

    /**
     * Below API 23 permissions are granted at install time, so the folder is made right away. From
     * API 23 on, only the request is made here, and the folder is created in
     * onRequestPermissionsResult if the user grants it.
     */
    public static void requestStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            createAppFolder();
        } else {
            androidx.core.app.ActivityCompat.requestPermissions(instance, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo);

        FrameLayout frameLayoutBanner = findViewById(R.id.adrelative);
        FrameLayout adContainerView = findViewById(R.id.adViewAdaptiveBanner);
        boolean showBanner = false;

        // The banner loads only when this string is exactly "1", sized by AdManager.getAdSize for
        // its container. Otherwise the container and its frame are set to GONE.
        if (getResources().getString(R.string.setGoogle_banner_on_photo_keyboard).equals("1")) {
            showBanner = true;
        }
        if (showBanner) {
            AdManager.getInstance()
                    .loadBanner(this, adContainerView, AdManager.getInstance()
                            .getAdSize(this, adContainerView));
            adContainerView.setVisibility(View.VISIBLE);
            frameLayoutBanner.setVisibility(View.VISIBLE);
        } else {
            adContainerView.setVisibility(View.GONE);
            frameLayoutBanner.setVisibility(View.GONE);
        }



        rootLayout = findViewById(R.id.loutall);
        progressBar = findViewById(R.id.progressnar);

        // This is the same "photo_keyboard" file MainPage uses. instance is set after the content
        // view, so the static helpers work only once onCreate has reached this point.
        this.prefs = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
         this.editor = this.prefs.edit();
        instance = this;

        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Photo.this.onBackPressed();
            }
        });
        // Binding is deferred by 200 ms on a Handler for the current (main) looper. Until it runs
        // the progress bar stays visible, and the tab fields and viewPager remain null.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                Photo photo = Photo.this;
                photo.portraitLayout = findViewById(R.id.rel_port);
                photo.landscapeLayout = findViewById(R.id.rel_land);
                portraitTabText = findViewById(R.id.t1);
                landscapeTabText = findViewById(R.id.tv2);
                portraitTabIcon = findViewById(R.id.iv1);
                landscapeTabIcon = findViewById(R.id.iv2);
                viewPager = findViewById(R.id.pager);

                viewPager.setAdapter(new TwoPagerAdapter(getSupportFragmentManager()));
                progressBar.setVisibility(View.GONE);
                rootLayout.setVisibility(View.VISIBLE);

                // Page 0 is selected before the change listener is attached, so this initial
                // selection never reaches PhotoPageChangeListener.
                viewPager.setCurrentItem(0);
                viewPager.setOnPageChangeListener(new PhotoPageChangeListener(photo));
                // Both tab listeners receive this activity: the first tab area gets
                // SelectFirstTabClickListener and the second gets PhotoPageClickListener.
                portraitLayout.setOnClickListener(new SelectFirstTabClickListener(photo));
                landscapeLayout.setOnClickListener(new PhotoPageClickListener(photo));
            }
        }, 200);
    }

    /**
     * Each call builds a new modal dialog. Back and outside taps are disabled, so the Okay button,
     * through DismissClickListener, is the only way to close it.
     */
    public void showNotifyDialog(String message) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_notify, null);
        final AlertDialog create = new AlertDialog.Builder(this).create();
        create.setView(inflate);
        create.setCancelable(false);
        create.setCanceledOnTouchOutside(false);
        create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView mDescTv = (TextView) inflate.findViewById(R.id.tvDesc);
        Button mOkayBtn = (Button) inflate.findViewById(R.id.btnOkay);
        mDescTv.setText(message);

        mOkayBtn.setOnClickListener(new DismissClickListener(create));

        create.show();
    }

    /**
     * Only request code 1 is handled, judged by the first result alone. The
     * folder is created on every grant, but "first_time_permission" limits the gallery hint to the
     * first grant. A denial or an empty result shows the allow-permission notice every time.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createAppFolder();
                // Trace: on the first grant the flag reads false, is committed as true and the
                // hint is shown; on any later grant the folder step still runs, then the method
                // returns early.
                boolean firstTimePermission = this.prefs.getBoolean("first_time_permission", false);
                if (firstTimePermission) return;
                this.editor.putBoolean("first_time_permission", true);
                this.editor.commit();
                showNotifyDialog("Now Choose Image From Gallery");
            } else {
                showNotifyDialog("Please Allow Permission to Set Photo on Keyboard");
            }
        }

    }
}
