/*
 * Saves a picked color as the keyboard background, then redraws the keyboard and the theme
 * settings screen.
 */
package app.keyboard.settings;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class BackgroundColorListener implements colorpicker.ColorChosenListener {
    public final KeyboardThemeFragment settings;

    public BackgroundColorListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    @Override
    public final void onColorChosen(int color) {
        settings.editor.putInt("bg_color", color);
        // Resetting theme_bg and emptying bg_uri keeps an earlier theme or image choice from
        // staying stored next to the new color.
        settings.editor.putInt("theme_bg", 0);
        settings.editor.putString("bg_uri", "");
        settings.bgColorPreview.setBackgroundColor(color);
        // Committed before the refresh calls below, so they run after the new values are written.
        settings.editor.commit();
        SimpleIME.refreshKeyboardViews();
        settings.refreshTheme();
    }
}
