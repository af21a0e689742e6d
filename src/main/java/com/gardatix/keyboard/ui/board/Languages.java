/*
 * Lets the user choose which keyboard languages are enabled, using the "language" database table.
 * onCreate reloads three parallel static lists in ActivityLauncher (ids, names, on/off states)
 * from that table. It hands the names and states lists to a LanguageAdapter kept in a static
 * field. Save writes every state back by id, forces one language on if none is, and shows a
 * confirmation dialog.
 */
package com.gardatix.keyboard.ui.board;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardatix.keyboard.R;

import base.BaseActivity;

import app.keyboard.settings.DismissAppCompatDialogListener;

import app.adapter.LanguageAdapter;

import ads.AdManager;
import app.keyboard.launcher.ActivityLauncher;
import database.DatabaseHelper;

import java.util.ArrayList;

public class Languages extends BaseActivity {
    public Button saveButton;
    public DatabaseHelper dbHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_languages);
        FrameLayout adrelative=(FrameLayout)findViewById(R.id.adrelative);
        FrameLayout adContainerView=(FrameLayout)findViewById(R.id.adViewAdaptiveBanner);
        if(getResources().getString(R.string.setGoogle_banner_on_language).equals("1")) {
            AdManager.getInstance().loadBanner(this,adContainerView,AdManager.getInstance().getAdSize(Languages.this,adContainerView));
            adContainerView.setVisibility(View.VISIBLE);
            adrelative.setVisibility(View.VISIBLE);
        }else {
            adContainerView.setVisibility(View.GONE);
            adrelative.setVisibility(View.GONE);
        }
        this.dbHelper = new DatabaseHelper(getApplicationContext());
        // The shared lists are cleared before reloading so repeated visits do not append duplicate
        // rows; index i in all three lists refers to the same table row.
        ActivityLauncher.languageNames.clear();
        ActivityLauncher.languageIds.clear();
        ActivityLauncher.languageStates.clear();
        Cursor cursor = this.dbHelper.getReadableDatabase().rawQuery("select * from language", null);
        this.saveButton = (Button) findViewById(R.id.ll_save);
        while (cursor.moveToNext()) {
            cursor.getString(0);
            // Columns are read by position: 0 is the id, 1 the display name, 2 the state as an
            // int, where 1 counts as enabled in the save handler.
            ActivityLauncher.languageIds.add(Integer.valueOf(cursor.getInt(0)));
            ActivityLauncher.languageNames.add(cursor.getString(1));
            ActivityLauncher.languageStates.add(Integer.valueOf(cursor.getInt(2)));
        }
        cursor.close();
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            @Override
            public void onClick(View view) {
                // Each row is written back by its id, not by its list index, using the state
                // currently held in the shared list.
                for (int j = 0; j < ActivityLauncher.languageNames.size(); j++) {
                    Languages.this.dbHelper.updateLanguage(ActivityLauncher.languageIds.get(j).intValue(), ActivityLauncher.languageStates.get(j).intValue());
                }
                boolean anyLanguageOn = false;
                // Checks whether at least one state equals 1; each Integer is unboxed for the
                // comparison.
                for (int i = 0; i < ActivityLauncher.languageNames.size(); ++i) {
                    if (ActivityLauncher.languageStates.get(i) == 1) {
                        anyLanguageOn = true;
                    }
                }
                // With every language off, the row with id 1 is switched on in the database and
                // the first list entry on in memory, then the list is redrawn. Example: states
                // [0,0,0] become [1,0,0].
                if (!anyLanguageOn) {
                    dbHelper.updateLanguage(1, 1);
                    ActivityLauncher.languageStates.set(0, 1);
                    adapter.notifyDataSetChanged();
                }
                showDialogNotify(Languages.this,adapter);
            }
        });
        // The adapter receives the same list objects held by ActivityLauncher, not copies, so the
        // save handler reads the states the list shows. The static adapter is assigned here,
        // before any save click can use it.
        ArrayList<String> names=ActivityLauncher.languageNames;
        ArrayList<Integer> states=ActivityLauncher.languageStates;
        adapter=new LanguageAdapter(this,names,states);
        ((ListView) findViewById(R.id.lv_languages)).setAdapter(adapter);
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch; only the OK button closes it.
     * The window background is transparent, so only the inflated layout's
     * own background is visible.
     */
    @SuppressLint("WrongConstant")
    public static void showDialogNotify(Activity activity, LanguageAdapter adapter) {
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        View dialogView = layoutInflater.inflate(R.layout.dialog_notify, null);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        alertDialog.setView(dialogView);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvDesc = dialogView.findViewById(R.id.tvDesc);
        Button okay = dialogView.findViewById(R.id.btnOkay);
        // The message text is set here, replacing whatever the layout's description view holds;
        // the OK button's listener is given the dialog so it can dismiss it.
        tvDesc.setText("Save language Successfully");
        okay.setOnClickListener(new DismissAppCompatDialogListener(alertDialog));
        alertDialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Default back handling runs first, then finish() is called; the back arrow in the layout
        // goes through this method.
        super.onBackPressed();
        finish();
    }


    /**
     * Static and reassigned on each onCreate; the save handler reads it when clicked.
     */
    public static LanguageAdapter adapter;
}
