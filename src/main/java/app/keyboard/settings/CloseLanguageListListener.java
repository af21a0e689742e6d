/*
 * Reloads the current keyboard, then hides the selected-language list and shows the more-settings
 * panel, undoing the panel swap made by OpenLanguageListListener.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Closes the selected-language list and shows the more-settings panel again
 */
public final class CloseLanguageListListener implements View.OnClickListener {
    public final SimpleIME ime;

    public CloseLanguageListListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ime.reloadCurrentKeyboard();
        ime.selectedLanguageLayout.setVisibility(View.GONE);
        ime.moreSettingLayout.setVisibility(View.VISIBLE);
    }
}
