/*
 * Lists theme images in a ListView and may load an interstitial and an adaptive banner, each
 * switched by a string resource. The image list is built in a fixed order and handed to
 * ThemeListAdapter, so each row position maps to one drawable. The activity and the adapter are
 * also published through static fields, so other classes can reach the open screen and its adapter
 * without an instance.
 */
package com.gardatix.keyboard.ui.board;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.gardatix.keyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import app.adapter.ThemeListAdapter;

import ads.AdManager;

import java.util.ArrayList;

public class Theme extends AppCompatActivity {
    /**
     * Set to this in onCreate, so it holds the most recently created Theme screen. It stays null
     * until one is created.
     */
    public static Theme current = null;
    public ImageView backButton;
    public ListView themeList;
    public ArrayList<Integer> themeImages;
    /**
     * Static, like current, so it is replaced each time a Theme screen is created.
     */
    public static ThemeListAdapter themeAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_theme);
        // The interstitial loads only when the resource string is exactly "1". Any other value
        // skips it.
        if (getResources().getString(R.string.setGoogle_inter_home_btn).equals("1")) {
            AdManager.getInstance().loadInterstitial(Theme.this);
        }
        FrameLayout bannerContainer = findViewById(R.id.adViewAdaptiveBanner);
        FrameLayout adrelative=findViewById(R.id.adrelative);
        // One visibility value drives both the banner container and its parent layout, so turning
        // the banner off also hides the space it would take. loadBanner runs only in the visible
        // case.
        int adVisibility;
        if (getResources().getString(R.string.setGoogle_banner_on_themes).equalsIgnoreCase("1")) {
            adVisibility = View.VISIBLE;
            AdManager.getInstance().loadBanner(this, bannerContainer, AdManager.getInstance().getAdSize(this, bannerContainer));
        } else {
            adVisibility = View.GONE;
        }
        bannerContainer.setVisibility(adVisibility);
        adrelative.setVisibility(adVisibility);
        current=this;
        backButton=findViewById(R.id.iv_back);
        themeList=findViewById(R.id.lv_theme);

        // Order matters: positions 0 to 49 are themes1 to themes50 and positions 50 to 59 are bg1
        // to bg10, sixty entries in all. For example, position 52 is bg3, and inserting an entry
        // shifts every later position.
        themeImages=new ArrayList<>();
        themeImages.clear();
        themeImages.add(R.mipmap.themes1);
        themeImages.add(R.mipmap.themes2);
        themeImages.add(R.mipmap.themes3);
        themeImages.add(R.mipmap.themes4);
        themeImages.add(R.mipmap.themes5);
        themeImages.add(R.mipmap.themes6);
        themeImages.add(R.mipmap.themes7);
        themeImages.add(R.mipmap.themes8);
        themeImages.add(R.mipmap.themes9);
        themeImages.add(R.mipmap.themes10);
        themeImages.add(R.mipmap.themes11);
        themeImages.add(R.mipmap.themes12);
        themeImages.add(R.mipmap.themes13);
        themeImages.add(R.mipmap.themes14);
        themeImages.add(R.mipmap.themes15);
        themeImages.add(R.mipmap.themes16);
        themeImages.add(R.mipmap.themes17);
        themeImages.add(R.mipmap.themes18);
        themeImages.add(R.mipmap.themes19);
        themeImages.add(R.mipmap.themes20);
        themeImages.add(R.mipmap.themes21);
        themeImages.add(R.mipmap.themes22);
        themeImages.add(R.mipmap.themes23);
        themeImages.add(R.mipmap.themes24);
        themeImages.add(R.mipmap.themes25);
        themeImages.add(R.mipmap.themes26);
        themeImages.add(R.mipmap.themes27);
        themeImages.add(R.mipmap.themes28);
        themeImages.add(R.mipmap.themes29);
        themeImages.add(R.mipmap.themes30);
        themeImages.add(R.mipmap.themes31);
        themeImages.add(R.mipmap.themes32);
        themeImages.add(R.mipmap.themes33);
        themeImages.add(R.mipmap.themes34);
        themeImages.add(R.mipmap.themes35);
        themeImages.add(R.mipmap.themes36);
        themeImages.add(R.mipmap.themes37);
        themeImages.add(R.mipmap.themes38);
        themeImages.add(R.mipmap.themes39);
        themeImages.add(R.mipmap.themes40);
        themeImages.add(R.mipmap.themes41);
        themeImages.add(R.mipmap.themes42);
        themeImages.add(R.mipmap.themes43);
        themeImages.add(R.mipmap.themes44);
        themeImages.add(R.mipmap.themes45);
        themeImages.add(R.mipmap.themes46);
        themeImages.add(R.mipmap.themes47);
        themeImages.add(R.mipmap.themes48);
        themeImages.add(R.mipmap.themes49);
        themeImages.add(R.mipmap.themes50);

        themeImages.add(R.mipmap.bg1);
        themeImages.add(R.mipmap.bg2);
        themeImages.add(R.mipmap.bg3);
        themeImages.add(R.mipmap.bg4);
        themeImages.add(R.mipmap.bg5);
        themeImages.add(R.mipmap.bg6);
        themeImages.add(R.mipmap.bg7);
        themeImages.add(R.mipmap.bg8);
        themeImages.add(R.mipmap.bg9);
        themeImages.add(R.mipmap.bg10);


        // The adapter is given this list, so its rows follow the list's order.
        themeAdapter=new ThemeListAdapter(this,themeImages);
        themeList.setAdapter(themeAdapter);

        // The back arrow goes through onBackPressed, so it closes the screen the same way as the
        // system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
