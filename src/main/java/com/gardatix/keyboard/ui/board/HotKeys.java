/*
 * Editor for ten saved text snippets. On open, each of ten inputs is filled from keys ed0 to ed9
 * in the "photo_keyboard" preferences; the save button writes all ten back and shows a
 * confirmation dialog. Input N always pairs with key edN, so renaming a key means changing both
 * its load line and its save line. The back key and the back arrow both close the screen.
 */
package com.gardatix.keyboard.ui.board;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardatix.keyboard.R;

import base.BaseActivity;

import app.keyboard.settings.DialogDismissListener;

import java.util.Objects;

public class HotKeys extends BaseActivity {
    public ImageView backButton;
    /**
     * Ten inputs numbered 0 to 9, matching layout ids ed0 to ed9 and the preference keys of the
     * same names.
     */
    public EditText hotKeyInput0, hotKeyInput1, hotKeyInput2, hotKeyInput3, hotKeyInput4, hotKeyInput5, hotKeyInput6, hotKeyInput7, hotKeyInput8, hotKeyInput9;
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    public LinearLayout saveButton;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_hot_keys);
        // One editor is kept for the life of the activity and
        // reused on every save.
        SharedPreferences sharedPreferences = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        // prefs must be assigned before the reads below, which use it to fill the inputs.
        this.prefs = sharedPreferences;
        this.prefsEditor = sharedPreferences.edit();
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.saveButton = (LinearLayout) findViewById(R.id.ll_save);
        this.hotKeyInput0 = (EditText) findViewById(R.id.ed0);
        this.hotKeyInput1 = (EditText) findViewById(R.id.ed1);
        this.hotKeyInput2 = (EditText) findViewById(R.id.ed2);
        this.hotKeyInput3 = (EditText) findViewById(R.id.ed3);
        this.hotKeyInput4 = (EditText) findViewById(R.id.ed4);
        this.hotKeyInput5 = (EditText) findViewById(R.id.ed5);
        this.hotKeyInput6 = (EditText) findViewById(R.id.ed6);
        this.hotKeyInput7 = (EditText) findViewById(R.id.ed7);
        this.hotKeyInput8 = (EditText) findViewById(R.id.ed8);
        this.hotKeyInput9 = (EditText) findViewById(R.id.ed9);
        // A missing key yields an empty string, so on a first launch all ten fields start blank.
        this.hotKeyInput0.setText(this.prefs.getString("ed0", ""));
        this.hotKeyInput1.setText(this.prefs.getString("ed1", ""));
        this.hotKeyInput2.setText(this.prefs.getString("ed2", ""));
        this.hotKeyInput3.setText(this.prefs.getString("ed3", ""));
        this.hotKeyInput4.setText(this.prefs.getString("ed4", ""));
        this.hotKeyInput5.setText(this.prefs.getString("ed5", ""));
        this.hotKeyInput6.setText(this.prefs.getString("ed6", ""));
        this.hotKeyInput7.setText(this.prefs.getString("ed7", ""));
        this.hotKeyInput8.setText(this.prefs.getString("ed8", ""));
        this.hotKeyInput9.setText(this.prefs.getString("ed9", ""));
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // Every field is written on each save, empty ones included, so clearing an input
                // and saving stores an empty string rather than removing the key.
                HotKeys.this.prefsEditor.putString("ed0", HotKeys.this.hotKeyInput0.getText().toString());
                HotKeys.this.prefsEditor.putString("ed1", HotKeys.this.hotKeyInput1.getText().toString());
                HotKeys.this.prefsEditor.putString("ed2", HotKeys.this.hotKeyInput2.getText().toString());
                HotKeys.this.prefsEditor.putString("ed3", HotKeys.this.hotKeyInput3.getText().toString());
                HotKeys.this.prefsEditor.putString("ed4", HotKeys.this.hotKeyInput4.getText().toString());
                HotKeys.this.prefsEditor.putString("ed5", HotKeys.this.hotKeyInput5.getText().toString());
                HotKeys.this.prefsEditor.putString("ed6", HotKeys.this.hotKeyInput6.getText().toString());
                HotKeys.this.prefsEditor.putString("ed7", HotKeys.this.hotKeyInput7.getText().toString());
                HotKeys.this.prefsEditor.putString("ed8", HotKeys.this.hotKeyInput8.getText().toString());
                HotKeys.this.prefsEditor.putString("ed9", HotKeys.this.hotKeyInput9.getText().toString());
                // commit writes to storage synchronously on the UI thread before the dialog is
                // built.
                HotKeys.this.prefsEditor.commit();
                Objects.requireNonNull(HotKeys.this);
                // Confirmation dialog with a custom layout
                View inflate = LayoutInflater.from(HotKeys.this).inflate(R.layout.dialog_notify, null);
                // setView must come before show so that the custom layout replaces the default
                // dialog content.
                AlertDialog create = new AlertDialog.Builder(HotKeys.this).create();
                create.setView(inflate);
                // Neither the back key nor a touch outside closes the dialog; that leaves the OK
                // button's listener, which is given this dialog.
                create.setCancelable(false);
                create.setCanceledOnTouchOutside(false);
                // A transparent window background lets only the inflated layout's own background
                // show instead of the default dialog frame.
                create.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView textView = (TextView) inflate.findViewById(R.id.tvDesc);
                Button button = (Button) inflate.findViewById(R.id.btnOkay);
                textView.setText("Hot Keys are save successfully..");
                button.setOnClickListener(new DialogDismissListener(create));
                create.show();
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HotKeys.this.onBackPressed();
            }
        });
    }
}
