/*
 * Setup screen that walks the user through turning on this keyboard. Until the keyboard is
 * enabled, the next button opens the system input-method settings. Once it is enabled, the button
 * opens the input-method picker, and once it is also the default, it moves to MainPage and closes
 * this screen. Both checks are static helpers that read the secure settings on each call, so
 * changes made in system screens are seen on the next tap or resume. A looping gradient animation
 * runs behind the content.
 */
package com.gardatix.keyboard.ui.board;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardatix.keyboard.R;

import base.BaseActivity;

public class EnableActivity extends BaseActivity {
    public RelativeLayout gradientLayout, enableKeyboardLayout;
    public TextView enableTextView, titleView, policyView;
    public ImageView nextButton;

    /**
     * True when the default-input-method setting contains this app's package name anywhere in its
     * text; an empty or missing setting gives false.
     */
    public static boolean isDefaultKeyboard(Context context) {
        String defaultInputMethod = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (TextUtils.isEmpty(defaultInputMethod)) {
            return false;
        }
        ComponentName.unflattenFromString(defaultInputMethod);
        return defaultInputMethod.contains(context.getPackageName());
    }

    /**
     * Searches the whole enabled-input-methods string for the fixed package text, so any enabled
     * entry containing it matches; an empty or missing setting gives false.
     */
    public static boolean isKeyboardEnabled(Context context) {
        String enabledInputMethods = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS);
        if (TextUtils.isEmpty(enabledInputMethods)) {
            return false;
        }
        ComponentName.unflattenFromString(enabledInputMethods);
        return enabledInputMethods.contains("com.gardatix.keyboard");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enable);
        policyView = (TextView) findViewById(R.id.tvPolicy);
        nextButton = (ImageView) findViewById(R.id.nextbtn);
        gradientLayout = (RelativeLayout) findViewById(R.id.gradientgbacg);
        enableKeyboardLayout = (RelativeLayout) findViewById(R.id.enableKeyboard);
        enableTextView = (TextView) findViewById(R.id.enabletxtid);
        titleView = (TextView) findViewById(R.id.txtid);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isKeyboardEnabled(EnableActivity.this)) {
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT));
                } else if (!isDefaultKeyboard(EnableActivity.this)) {
                    ((InputMethodManager) EnableActivity.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                } else {
                    Intent intent = new Intent(EnableActivity.this, MainPage.class);
                    EnableActivity.this.startActivity(intent);
                    // Finishing removes this screen from the back stack, so pressing back in
                    // MainPage does not return here.
                    EnableActivity.this.finish();
                }
            }
        });
        policyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(EnableActivity.this.getResources().getString(R.string.setPolicy_link))));
            }
        });
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.mytransiotion);
        loadAnimation.setDuration(1000);
        this.gradientLayout.startAnimation(loadAnimation);
        this.gradientLayout.setBackgroundResource(R.drawable.btngrd);
        // The cast requires btngrd to be an animation-list drawable; setBackgroundResource must
        // come first so that getBackground returns it.
        AnimationDrawable animationDrawable = (AnimationDrawable) this.gradientLayout.getBackground();
        // 500 ms fades blend each frame into the next instead of cutting between them.
        animationDrawable.setEnterFadeDuration(500);
        animationDrawable.setExitFadeDuration(500);
        animationDrawable.start();
        // Takes the same first two steps as the next button, but once the keyboard is enabled and
        // default, a tap here does nothing.
        enableKeyboardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isKeyboardEnabled(EnableActivity.this)) {
                    startActivity(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS).addCategory(Intent.CATEGORY_DEFAULT));
                } else if (!isDefaultKeyboard(EnableActivity.this)) {
                    ((InputMethodManager) EnableActivity.this.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
                }
            }
        });
        if (isKeyboardEnabled(this)) {
            enableTextView.setText("Select");
            titleView.setText("Select Keyboard");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume also runs when the user comes back from the settings screen, so the labels
        // switch to Select as soon as enabling is done there; nothing switches them back.
        if (isKeyboardEnabled(this)) {
            enableTextView.setText("Select");
            titleView.setText("Select Keyboard");
        }
    }
}
