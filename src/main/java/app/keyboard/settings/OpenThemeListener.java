/*
 * Click listener that opens the Theme screen through ActivityLauncher, passing the stored
 * SimpleIME's application context rather than the clicked view's context.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;

import com.gardatix.keyboard.ui.board.SimpleIME;
import com.gardatix.keyboard.ui.board.Theme;

public final class OpenThemeListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenThemeListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), Theme.class);
    }
}
