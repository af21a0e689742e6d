/*
 * Shows the emoji panel and hides the message, more-settings, custom keyboard and keyboard
 * layouts. All three static panel flags are cleared, so the next number, message or more-settings
 * toggle takes its opening branch.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Shows the emoji panel and hides the other layouts
 */
public final class ShowEmojiPanelListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ShowEmojiPanelListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ime.emojiLayout.setVisibility(View.VISIBLE);
        SimpleIME.isMoreSettingOpen = false;
        SimpleIME.isNumberKeyboardOpen = false;
        SimpleIME.isDefaultMsgOpen = false;
        ime.defaultMsgLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.customKbdLayout.setVisibility(View.GONE);
        ime.keyboardLayout.setVisibility(View.GONE);
    }
}
