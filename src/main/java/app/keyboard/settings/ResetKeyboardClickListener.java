/*
 * Returns the input view to the main keyboard. It clears the static default-message, number and
 * more-settings flags, resets the number toggle icon, shows the keyboard layouts, hides the
 * settings, message and emoji panels, and then reloads the current keyboard.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

public final class ResetKeyboardClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ResetKeyboardClickListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {
        ime.numberToggle.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isDefaultMsgOpen = false;
        SimpleIME.isNumberKeyboardOpen = false;
        SimpleIME.isMoreSettingOpen = false;
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.keyboardLayout.setVisibility(View.VISIBLE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.emojiLayout.setVisibility(View.GONE);
        // Reload runs last, after the flags and visibility have been reset.
        ime.reloadCurrentKeyboard();
    }

}
