/*
 * Captures speech through the system recognizer and opens a web search for the top phrase.
 * getSpeechInput starts the recognizer with request code 10. onActivityResult acts only on that
 * code with RESULT_OK and non-null data: it shows the phrase, then opens the search URL. If no app
 * handles speech recognition, a non-cancelable dialog says so.
 */
package com.gardatix.keyboard.ui.board;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.gardatix.keyboard.R;

import androidx.appcompat.app.AppCompatActivity;

import app.keyboard.settings.DismissAlertButtonListener;

import app.keyboard.launcher.ActivityLauncher;

import java.util.ArrayList;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class VoiceSearch extends AppCompatActivity {

    public TextView resultText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_voice_search);

        resultText=findViewById(R.id.txvResult);

        ImageView backButton=findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayout customKeyboardRow = findViewById(R.id.ll_custom_kbd);
        customKeyboardRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launched with the application context rather than this activity.
                ActivityLauncher.launch(getApplicationContext(), MainPage.class);
            }
        });
    }

    /**
     * Public, void and taking one View, which is the signature android:onClick in a layout
     * requires.
     */
    public void getSpeechInput(View view)
    {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        // resolveActivity returns null when no installed app handles the recognize intent, so the
        // dialog shows instead of startActivityForResult failing.
        if(intent.resolveActivity(getPackageManager())!=null)
        {
            startActivityForResult(intent,10);
        }

        else
        {
            View dialogView = LayoutInflater.from(VoiceSearch.this).inflate(R.layout.dialog_notify, null);

            final AlertDialog alertDialog = new AlertDialog.Builder(VoiceSearch.this).create();
            alertDialog.setView(dialogView);
            // Neither back nor an outside tap closes the dialog. The OK button's listener, which
            // is given the dialog, is the only way out.
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);

            // The transparent window background lets the dialog_notify layout supply its own look.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
// set the custom dialog components - text and button
            TextView tvDesc = (TextView) dialogView.findViewById(R.id.tvDesc);
            Button btnOkay = (Button) dialogView.findViewById(R.id.btnOkay);

            tvDesc.setText("Your Device Don't Support Speech Input");
             btnOkay.setOnClickListener(new DismissAlertButtonListener(alertDialog));
            alertDialog.show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==10&&resultCode==RESULT_OK&&data!=null)
        {
            // Recognizers list candidates best first, so index 0 is the top match.
            ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            resultText.setText(result.get(0));
            // Any exception from building or starting the view intent, such as no app to open it,
            // is swallowed and the text stays shown. Uri.encode turns hello world into
            // hello%20world.
            try {
                Intent googleIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://keyboard-publisher.example/2020/12/privacy-policy-for-my-photo-keyboard.html/search?q=" + Uri.encode(result.get(0))));
                startActivity(googleIntent);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
