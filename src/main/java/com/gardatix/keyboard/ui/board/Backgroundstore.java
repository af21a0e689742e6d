/*
 * Shows a two-column grid of theme and background images for the user to pick from, optionally
 * under a banner ad. onCreate checks a string resource flag: only the value "1" loads an adaptive
 * banner sized for its container and shows both ad containers, and any other value hides them. It
 * then fills themeIds with 60 drawable resource ids in a fixed order, themes1 to themes50 followed
 * by bg1 to bg10. That list goes to ThemeAdapter with this activity, so each grid position matches
 * a list index.
 */
package com.gardatix.keyboard.ui.board;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ThemeAdapter;
import ads.AdManager;

import com.gardatix.keyboard.R;

import base.BaseActivity;

import java.util.ArrayList;

public class Backgroundstore extends BaseActivity {
    public RecyclerView recyclerView;

    /**
     * After onCreate it holds exactly the 60 ids added there, in display order.
     */
    public ArrayList<Integer> themeIds = new ArrayList<>();

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_backgroundstore);


        FrameLayout relativeLayout = findViewById(R.id.adrelative);
        FrameLayout adaptiveBanner = findViewById(R.id.adViewAdaptiveBanner);

        // The comparison is an exact text match, so values such as "true" or " 1" hide the banner.
        if (getResources().getString(R.string.setGoogle_banner_on_bg_store).equals("1")) {
            // getAdSize is given the same container the banner loads into, so the ad is sized to
            // that frame.
            AdManager.getInstance().loadBanner(Backgroundstore.this, adaptiveBanner, AdManager.getInstance().getAdSize(Backgroundstore.this, adaptiveBanner));
            adaptiveBanner.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden containers take up no space in the layout.
            adaptiveBanner.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
        }

        ImageView back = findViewById(R.id.iv_back);

        // The back arrow behaves the same as the system back key.
        back.setOnClickListener(v -> onBackPressed());

        recyclerView = findViewById(R.id.recyclerview);
        // A span count of 2 places the images two per row, filling rows left to right in list
        // order.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        LayoutInflater.from(this);
        getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
        themeIds.clear();
        // The 50 themes images come first, at indexes 0 to 49.
        themeIds.add(R.mipmap.themes1);
        themeIds.add(R.mipmap.themes2);
        themeIds.add(R.mipmap.themes3);
        themeIds.add(R.mipmap.themes4);
        themeIds.add(R.mipmap.themes5);
        themeIds.add(R.mipmap.themes6);
        themeIds.add(R.mipmap.themes7);
        themeIds.add(R.mipmap.themes8);
        themeIds.add(R.mipmap.themes9);
        themeIds.add(R.mipmap.themes10);
        themeIds.add(R.mipmap.themes11);
        themeIds.add(R.mipmap.themes12);
        themeIds.add(R.mipmap.themes13);
        themeIds.add(R.mipmap.themes14);
        themeIds.add(R.mipmap.themes15);
        themeIds.add(R.mipmap.themes16);
        themeIds.add(R.mipmap.themes17);
        themeIds.add(R.mipmap.themes18);
        themeIds.add(R.mipmap.themes19);
        themeIds.add(R.mipmap.themes20);
        themeIds.add(R.mipmap.themes21);
        themeIds.add(R.mipmap.themes22);
        themeIds.add(R.mipmap.themes23);
        themeIds.add(R.mipmap.themes24);
        themeIds.add(R.mipmap.themes25);
        themeIds.add(R.mipmap.themes26);
        themeIds.add(R.mipmap.themes27);
        themeIds.add(R.mipmap.themes28);
        themeIds.add(R.mipmap.themes29);
        themeIds.add(R.mipmap.themes30);
        themeIds.add(R.mipmap.themes31);
        themeIds.add(R.mipmap.themes32);
        themeIds.add(R.mipmap.themes33);
        themeIds.add(R.mipmap.themes34);
        themeIds.add(R.mipmap.themes35);
        themeIds.add(R.mipmap.themes36);
        themeIds.add(R.mipmap.themes37);
        themeIds.add(R.mipmap.themes38);
        themeIds.add(R.mipmap.themes39);
        themeIds.add(R.mipmap.themes40);
        themeIds.add(R.mipmap.themes41);
        themeIds.add(R.mipmap.themes42);
        themeIds.add(R.mipmap.themes43);
        themeIds.add(R.mipmap.themes44);
        themeIds.add(R.mipmap.themes45);
        themeIds.add(R.mipmap.themes46);
        themeIds.add(R.mipmap.themes47);
        themeIds.add(R.mipmap.themes48);
        themeIds.add(R.mipmap.themes49);
        themeIds.add(R.mipmap.themes50);
        // The 10 bg images follow, at indexes 50 to 59.
        themeIds.add(R.mipmap.bg1);
        themeIds.add(R.mipmap.bg2);
        themeIds.add(R.mipmap.bg3);
        themeIds.add(R.mipmap.bg4);
        themeIds.add(R.mipmap.bg5);
        themeIds.add(R.mipmap.bg6);
        themeIds.add(R.mipmap.bg7);
        themeIds.add(R.mipmap.bg8);
        themeIds.add(R.mipmap.bg9);
        themeIds.add(R.mipmap.bg10);


        // The adapter receives the id list and this activity.
        ThemeAdapter themeAdapter = new ThemeAdapter(themeIds, this);
        recyclerView.setAdapter(themeAdapter);
    }

}
