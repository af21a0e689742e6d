/*
 * Screen for adding text entries to the category table and listing them newest first.
 * reloadCategories queries the table by descending cat_id, refills the shared id and name lists on
 * ActivityLauncher, and rebuilds the list adapter. It uses the static instance, database helper
 * and list view, so it may run only after onCreate assigns them. The add button inserts non-empty
 * text, shows a dialog, clears the field and reloads the list. The shared lists are cleared on
 * create and when leaving by back.
 */
package com.gardatix.keyboard.ui.board;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.adapter.StatusListAdapter;
import app.keyboard.settings.DismissAlertClickListener;
import app.keyboard.launcher.ActivityLauncher;
import database.DatabaseHelper;

import com.gardatix.keyboard.R;

import base.BaseActivity;

import java.util.Objects;

public class AddStatus extends BaseActivity {
    /**
     * Assigned in onCreate; static reloadCategories passes it to the adapter as its activity.
     */
    public static AddStatus instance;

    public static ListView listView;
    public EditText input;

    public ImageView backButton;
    public Button addButton;

    public static StatusListAdapter adapter;
    public static DatabaseHelper dbHelper;

    public static void reloadCategories() {
        // Column 0 is read as the id and column 1 as the name, so the column order of select *
        // matters here.
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery("select * from category order by cat_id desc", null);
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        // Ids and names are appended in step, so index i in both lists describes the same row.
        while (cursor.moveToNext()) {
            cursor.getString(0);
            ActivityLauncher.categoryIds.add(Integer.valueOf(cursor.getInt(0)));
            ActivityLauncher.categoryNames.add(cursor.getString(1));
        }
        cursor.close();
        // A new adapter is built on each reload rather than the old one being notified.
        adapter = new StatusListAdapter(instance, ActivityLauncher.categoryIds, ActivityLauncher.categoryNames);
        listView.setAdapter(adapter);
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch; its only exit is the Okay
     * button, which gets a DismissAlertClickListener over this dialog.
     */
    public static void showMessageDialog(AddStatus activity, String str) {
        Objects.requireNonNull(activity);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_notify, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        final AlertDialog dialog = builder.create();
        dialog.setView(inflate);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final TextView textView = (TextView) inflate.findViewById(R.id.tvDesc);
        final Button button = (Button) inflate.findViewById(R.id.btnOkay);
        textView.setText(str);
        button.setOnClickListener(new DismissAlertClickListener(dialog));
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Empties the shared lists so no entries from this screen remain in them after it closes.
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_add_status);
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        dbHelper = new DatabaseHelper(getApplicationContext());
        // instance must be set before reloadCategories, which hands it to the adapter.
        instance = this;
        listView = (ListView) findViewById(R.id.lv_status);
        reloadCategories();
        this.input = (EditText) findViewById(R.id.ed_status);
        this.addButton = (Button) findViewById(R.id.iv_add_status);
        this.backButton.setOnClickListener(view -> onBackPressed());
        this.addButton.setOnClickListener(view -> {
            String text = input.getText().toString();
            // Empty text inserts nothing and shows a prompt instead; whitespace-only text is not
            // empty and is stored.
            if (!text.isEmpty()) {
                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("cat_name", text);
                writableDatabase.insert("category", null, contentValues);
                showMessageDialog(AddStatus.this, "Text Add Successfull");
                input.setText("");
                // Reloading rebuilds the adapter, so the new row appears at the top given the
                // descending cat_id order.
                reloadCategories();
                return;
            }
            showMessageDialog(AddStatus.this, "Please Enter Text into Edit box.");
        });
    }
}
