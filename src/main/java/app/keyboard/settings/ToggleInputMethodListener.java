/*
 * Asks the system InputMethodManager to toggle the soft keyboard when the bound view is clicked,
 * with SHOW_FORCED as the show flag and no hide flags.
 */
package app.keyboard.settings;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Toggle input method listener
 */
public final class ToggleInputMethodListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ToggleInputMethodListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ((InputMethodManager) ime.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
