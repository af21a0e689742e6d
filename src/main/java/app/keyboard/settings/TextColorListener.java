/*
 * Saves a picked color as the key text color and commits it. It then redraws the keyboard and the
 * theme screen and shows the color in the fontColorView swatch.
 */
package app.keyboard.settings;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class TextColorListener implements colorpicker.ColorChosenListener {
    public final KeyboardThemeFragment settings;

    public TextColorListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onColorChosen(int color) {
        settings.editor.putInt("text_color", color);
        settings.editor.commit();
        SimpleIME.refreshKeyboardViews();
        settings.refreshTheme();
        // The swatch is set after the refresh, whereas BackgroundColorListener sets its preview
        // before committing.
        settings.fontColorView.setBackgroundColor(color);
    }
}
