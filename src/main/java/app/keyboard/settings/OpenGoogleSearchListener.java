/*
 * Starts the GoogleSearch activity through ActivityLauncher, using the input method service's
 * application context, when the bound view is clicked. The service is held only to supply that
 * context.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;
import com.gardatix.keyboard.ui.board.GoogleSearch;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Google search listener
 */
public final class OpenGoogleSearchListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenGoogleSearchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(), GoogleSearch.class);
    }
}
