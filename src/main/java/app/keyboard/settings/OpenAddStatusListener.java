/*
 * Starts the AddStatus activity through ActivityLauncher, using the input method service's
 * application context, when the bound view is clicked. The service is held only to supply that
 * context.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;
import com.gardatix.keyboard.ui.board.AddStatus;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Opens the add status screen
 */
public final class OpenAddStatusListener implements View.OnClickListener {
    public OpenAddStatusListener(SimpleIME ime) {
        this.ime = ime;
    }

    public final SimpleIME ime;

    @Override
    public final void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(), AddStatus.class);
    }
}
