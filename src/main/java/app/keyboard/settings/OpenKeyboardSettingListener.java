/*
 * Starts the KeyboardSetting activity through ActivityLauncher from the service's application
 * context when the bound view is clicked; OpenKeyboardSettingsListener does exactly the same.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;
import com.gardatix.keyboard.ui.board.KeyboardSetting;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Open Keyboard setting listener
 */
public final class OpenKeyboardSettingListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenKeyboardSettingListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ActivityLauncher.launch(ime.getApplicationContext(), KeyboardSetting.class);
    }
}
