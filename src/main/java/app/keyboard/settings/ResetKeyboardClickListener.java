package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Returns the keyboard to its plain typing state from any open panel.
 */
public final class ResetKeyboardClickListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ResetKeyboardClickListener(SimpleIME SimpleIME) {
        this.ime = SimpleIME;
    }

    @Override
    public final void onClick(View view) {
        ime.numberToggle.setImageResource(R.mipmap.iv_km_123);
        // Static flags are cleared before the reload so no panel is treated as still open.
        SimpleIME.isDefaultMsgOpen = false;
        SimpleIME.isNumberKeyboardOpen = false;
        SimpleIME.isMoreSettingOpen = false;
        // 8 is GONE and 0 is VISIBLE.
        ime.moreSettingLayout.setVisibility(8);
        ime.keyboardLayout.setVisibility(0);
        ime.customKbdLayout.setVisibility(0);
        ime.defaultMsgLayout.setVisibility(8);
        ime.emojiLayout.setVisibility(8);
        ime.reloadCurrentKeyboard();
    }

}
