/*
 * Click listener that opens the KeyIcon screen through ActivityLauncher, passing the held
 * SimpleIME's application context rather than the clicked view's context.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;

import com.gardatix.keyboard.ui.board.KeyIcon;
import com.gardatix.keyboard.ui.board.SimpleIME;

public final class OpenKeyIconListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenKeyIconListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), KeyIcon.class);
    }
}
