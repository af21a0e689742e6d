/*
 * Screen with a text box that sends its query to a fixed web search address in a browser, plus a
 * back arrow and a row that opens MainPage through ActivityLauncher.
 */
package com.gardatix.keyboard.ui.board;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardatix.keyboard.R;

import app.keyboard.launcher.ActivityLauncher;

import base.BaseActivity;

public class GoogleSearch extends BaseActivity {
    public EditText searchInput;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_google_search);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoogleSearch.this.onBackPressed();
            }
        });
        ((LinearLayout) findViewById(R.id.ll_custom_kbd)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the application context, not the activity, when handing MainPage to
                // ActivityLauncher.
                ActivityLauncher.launch(GoogleSearch.this.getApplicationContext(), MainPage.class);
            }
        });
        this.searchInput = (EditText) findViewById(R.id.editTextInput);
        ((Button) findViewById(R.id.btn_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The typed text is escaped with Uri.encode before being appended after q=, so
                    // "a b" becomes "a%20b". Any exception, such as no app handling the view
                    // intent, is swallowed and the tap does nothing visible.
                    GoogleSearch.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://blog.example/2020/12/privacy-policy-for-my-photo-keyboard.html/search?q=" + Uri.encode(GoogleSearch.this.searchInput.getText().toString()))));
                } catch (Exception ignored) {
                }
            }
        });
    }
}
