/*
 * Puts the keyboard back in its plain letter view and then starts the Theme activity. The static
 * panel flags on SimpleIME are all set to false, so the next number, message or more-settings
 * toggle takes its opening branch.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;
import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;
import com.gardatix.keyboard.ui.board.Theme;

/**
 * Closes the open panels and opens the theme screen
 */
public final class ClosePanelsOpenThemeListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ClosePanelsOpenThemeListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        // The number toggle icon is reset to match the cleared number-keyboard flag.
        ime.numberToggle.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isDefaultMsgOpen = false;
        SimpleIME.isNumberKeyboardOpen = false;
        SimpleIME.isMoreSettingOpen = false;
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.keyboardLayout.setVisibility(View.VISIBLE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.emojiLayout.setVisibility(View.GONE);
        // The activity is started from the service's application context through ActivityLauncher.
        ActivityLauncher.launch(ime.getApplicationContext(), Theme.class);
    }
}
