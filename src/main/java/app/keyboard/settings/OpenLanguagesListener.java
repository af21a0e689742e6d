/*
 * Starts the Languages activity through ActivityLauncher, using the input method service's
 * application context, when the bound view is clicked. The service is held only to supply that
 * context.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;
import com.gardatix.keyboard.ui.board.Languages;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Open language listener
 */
public final class OpenLanguagesListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenLanguagesListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(), Languages.class);
    }
}
