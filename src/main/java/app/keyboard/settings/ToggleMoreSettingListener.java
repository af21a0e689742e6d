/*
 * Opens or closes the more-settings panel, picking the branch from the static isMoreSettingOpen
 * flag. Opening shows the panel in place of the custom keyboard layout; closing restores the
 * custom keyboard and reloads the current keyboard. Every click clears the message and number
 * flags and resets the number toggle icon.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Toggles the more-settings panel
 */
public final class ToggleMoreSettingListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ToggleMoreSettingListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ime.numberToggle.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isDefaultMsgOpen = false;
        SimpleIME.isNumberKeyboardOpen = false;
        // Example: with the flag false it becomes true and the panel is shown; the next click
        // finds true, hides the panel and reloads the keyboard.
        if (!SimpleIME.isMoreSettingOpen) {
            SimpleIME.isMoreSettingOpen = true;
            ime.moreSettingLayout.setVisibility(View.VISIBLE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.customKbdLayout.setVisibility(View.GONE);
            ime.defaultMsgLayout.setVisibility(View.GONE);
            ime.emojiLayout.setVisibility(View.GONE);
        } else {
            SimpleIME.isMoreSettingOpen = false;
            SimpleIME.isDefaultMsgOpen = false;
            SimpleIME.isNumberKeyboardOpen = false;
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.customKbdLayout.setVisibility(View.VISIBLE);
            ime.defaultMsgLayout.setVisibility(View.GONE);
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.emojiLayout.setVisibility(View.GONE);
            // The reload runs last, after the layouts are set, so the restored custom keyboard
            // area gets the current keys.
            ime.reloadCurrentKeyboard();
        }
    }
}
