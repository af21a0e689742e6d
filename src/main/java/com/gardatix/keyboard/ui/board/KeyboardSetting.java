/*
 * Settings screen for the keyboard: onCreate wires each row of the layout to an external intent
 * (mail, share, store page, policy page), an in-app screen, a color picker dialog, or a boolean
 * preference toggle. All stored values live in the private "photo_keyboard" SharedPreferences
 * file. They are written through the single editor created in onCreate, which the click handlers
 * and onActivityResult share. A banner ad container is shown or hidden from a string resource
 * flag. The three feedback switches only display state: their rows flip the stored flag and then
 * mirror it into the switch.
 */
package com.gardatix.keyboard.ui.board;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.gardatix.keyboard.R;

import base.BaseActivity;

import app.keyboard.settings.NoOpDialogListener;
import app.keyboard.settings.TextColorChangeListener;

import selection.ColorSelection;
import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerOkListener;
import renderer.ColorWheelRenderer;
import ads.AdManager;
import wheel.ColorRendererFactory;

public class KeyboardSetting extends BaseActivity {

    public LinearLayout colorLayout, iconLayout;
    public ImageView backIcon, colorPreview;
    public LinearLayout vibrationLayout, soundLayout, previewLayout;
    public Switch vibrationSwitch, soundSwitch, previewSwitch;
    /**
     * Opened in onCreate; onActivityResult and every toggle handler use this and the editor below,
     * so they depend on onCreate having run first.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public LinearLayout modificationLayout, feedbackLayout, shareLayout, rateLayout, policyLayout;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 is handled: a picked image's URI is stored as "bg_uri" and
        // "theme_bg" is reset to 0 alongside it, and commit() writes both synchronously.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                Uri selectedImageUri = data.getData();
                editor.putString("bg_uri", selectedImageUri.toString());
                editor.putInt("theme_bg", 0);
                editor.commit();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Closes the activity with finish(); the back arrow in the layout routes here too.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_keyboard_settind);
        FrameLayout adrelative=(FrameLayout)findViewById(R.id.adrelative);
        FrameLayout adContainerView=(FrameLayout)findViewById(R.id.adViewAdaptiveBanner);
        // The banner is loaded only when the resource string equals exactly "1"; any other value
        // hides both the container and its wrapper with GONE, so they take no space.
        if(getResources().getString(R.string.setGoogle_banner_on_setting).equals("1")) {
            AdManager.getInstance().loadBanner(this,adContainerView,AdManager.getInstance().getAdSize(KeyboardSetting.this,adContainerView));
            adContainerView.setVisibility(View.VISIBLE);
            adrelative.setVisibility(View.VISIBLE);
        }else {
            adContainerView.setVisibility(View.GONE);
            adrelative.setVisibility(View.GONE);
        }
        colorLayout = findViewById(R.id.key_color);
        iconLayout = findViewById(R.id.key_icon);
        vibrationLayout = findViewById(R.id.rl_key_viberation);
        soundLayout = findViewById(R.id.rl_key_sound);
        previewLayout = findViewById(R.id.rl_key_preview);
        colorPreview = findViewById(R.id.iv_key_color);
        vibrationSwitch = findViewById(R.id.viberation);
        soundSwitch = findViewById(R.id.sound);
        previewSwitch = findViewById(R.id.preview);
        modificationLayout = (LinearLayout) findViewById(R.id.ll_modification_layout);
        backIcon = findViewById(R.id.iv_back);
        preferences = getSharedPreferences("photo_keyboard", MODE_PRIVATE);
        editor = preferences.edit();
        feedbackLayout = findViewById(R.id.ll_feedback);
        shareLayout = findViewById(R.id.ll_share_app);
        rateLayout = findViewById(R.id.ll_rate_setting);
        policyLayout = findViewById(R.id.ll_policy);
        feedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a mail handler through a mailto: URI addressed to the email string
                // resource; ACTION_VIEW lets the system pick the app.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("mailto:" + getResources().getString(R.string.email)));
                startActivity(intent);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a plain-text recommendation containing the store URL built from this
                // app's package name, through a chooser titled "Share Using".
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT,"Let me Recommend you this application \nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName());
                startActivity(Intent.createChooser(intent,"Share Using"));
            }
        });
        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page for the current package name in whatever app handles that
                // https URL.
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });
        policyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.setPolicy_link)));
                startActivity(intent);
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        modificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(KeyboardSetting.this, Photo.class);

                // The activity is started only if the intent resolves, which avoids an
                // ActivityNotFoundException when no matching activity is registered.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        // A stored value of 0, which is also the default when the key is absent, is shown as
        // white; any other int is used directly as an ARGB color.
        int textColor = preferences.getInt("text_color", 0);
        if (textColor == 0) {
            colorPreview.setBackgroundColor(Color.WHITE);
        } else {
            colorPreview.setBackgroundColor(preferences.getInt("text_color", 0));
        }
        colorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on white, not on the saved text color. Renderer type 1 and
                // density 12 are passed to the picker view, and color changes go to a
                // TextColorChangeListener that receives this activity.
                KeyboardSetting setting = KeyboardSetting.this;
                ColorPickerBuilder builder = new ColorPickerBuilder(setting);
                builder.setTitle("Choose color");
                builder.setInitialColor(ContextCompat.getColor(setting.getApplicationContext(), R.color.white));
                ColorWheelRenderer renderer = ColorRendererFactory.createRenderer(1);
                builder.colorPickerView.setRenderer(renderer);
                builder.colorPickerView.setDensity(12);
                builder.setOnColorChangedListener(new TextColorChangeListener(setting));
                ColorSelection selection = new ColorSelection();
                // The OK button is attached on the wrapped AlertDialog.Builder directly, with a
                // listener holding both the picker builder and a fresh ColorSelection; the
                // negative button gets a listener that does nothing.
                AlertDialog.Builder dialogBuilder = builder.builder;
                ColorPickerOkListener okListener = new ColorPickerOkListener(builder, selection);
                dialogBuilder.setPositiveButton("ok", okListener);
                builder.setNegativeButton(new NoOpDialogListener());
                builder.build().show();
            }
        });
        iconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(KeyboardSetting.this, KeyIcon.class);

                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }

            }
        });
        // A missing "viberation" key counts as on, matching the default used by the toggle handler
        // below.
        if (preferences.getBoolean("viberation", true)) {
            vibrationSwitch.setChecked(true);
        } else {
            vibrationSwitch.setChecked(false);
        }
        // The switches cannot be tapped themselves, so the row click handlers below are what
        // change them, keeping each switch in step with its stored flag.
        vibrationSwitch.setClickable(false);
        soundSwitch.setClickable(false);
        previewSwitch.setClickable(false);
        vibrationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean state;
                // Reads the stored flag (default true), writes its opposite, commits, then shows
                // the new value. Example: with no key yet, the first tap stores false and unchecks
                // the switch; the second tap stores true.
                if (preferences.getBoolean("viberation", true) == true) {
                    editor.putBoolean("viberation", false);
                    state = false;
                } else {
                    state = true;
                    editor.putBoolean("viberation", true);
                }
                editor.commit();
                 vibrationSwitch.setChecked(state);
            }
        });
        // The sound and preview rows below follow the same read, invert, commit and display
        // pattern with their own keys, each defaulting to on.
        if (preferences.getBoolean("sound", true)) {
            soundSwitch.setChecked(true);
        } else {
            soundSwitch.setChecked(false);
        }
        soundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean state;
                if (preferences.getBoolean("sound", true) == true) {
                    editor.putBoolean("sound", false);
                    state = false;
                } else {
                    editor.putBoolean("sound", true);
                    state = true;
                }
                editor.commit();
                soundSwitch.setChecked(state);
            }
        });
        if (preferences.getBoolean("preview", true)) {
            previewSwitch.setChecked(true);
        } else {
            previewSwitch.setChecked(false);
        }
        previewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean state;
                if (preferences.getBoolean("preview", true) == true) {
                    editor.putBoolean("preview", false);
                    state = false;
                } else {
                    editor.putBoolean("preview", true);
                    state = true;
                }
                editor.commit();
                previewSwitch.setChecked(state);
            }
        });
    }
}
