/*
 * Click listener that opens the HotKeys screen through ActivityLauncher, using the application
 * context of the held SimpleIME rather than the clicked view's context.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;

import com.gardatix.keyboard.ui.board.HotKeys;
import com.gardatix.keyboard.ui.board.SimpleIME;

public final class OpenHotKeysListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenHotKeysListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), HotKeys.class);
    }
}
