/*
 * Switches between the number-and-symbol keyboard and the current keyboard; the static
 * isNumberKeyboardOpen flag picks the branch. Opening loads qwerty_123 into the shared static
 * keyboardView, while closing hands back to reloadCurrentKeyboard. In both cases the message and
 * more-settings panels close and the keyboard layouts are shown.
 */
package app.keyboard.settings;

import android.inputmethodservice.Keyboard;
import android.view.View;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Toggles between the 123 keyboard and the current keyboard
 */
public final class Toggle123KeyboardListener implements View.OnClickListener {
    public final SimpleIME ime;

    public Toggle123KeyboardListener(SimpleIME ime) {
        this.ime = ime;
    }

    /**
     * capsState is reset to 0 on every click.
     */
    @Override
    public final void onClick(View v) {
        SimpleIME.isMoreSettingOpen = false;
        SimpleIME.isDefaultMsgOpen = false;
        ime.capsState = 0;
        // Example: with the flag false it becomes true, the alternate icon is shown and qwerty_123
        // is loaded; the next click finds true and restores the current keyboard.
        if (!SimpleIME.isNumberKeyboardOpen) {
            SimpleIME.isNumberKeyboardOpen = true;
            ime.numberToggle.setImageResource(R.mipmap.iv_km_123_2);
            // A new Keyboard is built on each opening and stored in ime.keyboard, so code reading
            // that field sees the number layout.
            ime.keyboard = new Keyboard(ime.getApplicationContext(), R.xml.qwerty_123);
            SimpleIME.keyboardView.setKeyboard(ime.keyboard);
            // invalidate makes the view redraw with the new keys.
            SimpleIME.keyboardView.invalidate();
        } else {
            ime.numberToggle.setImageResource(R.mipmap.iv_km_123);
            SimpleIME.isNumberKeyboardOpen = false;
            SimpleIME.isDefaultMsgOpen = false;
            SimpleIME.isMoreSettingOpen = false;
            ime.reloadCurrentKeyboard();
        }

        // These visibility changes run after either branch, so both end with the keyboard area
        // showing and the emoji panel hidden.
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.customKbdLayout.setVisibility(View.VISIBLE);
        ime.keyboardLayout.setVisibility(View.VISIBLE);
        ime.emojiLayout.setVisibility(View.GONE);
    }
}
