/*
 * Stores a picked color as the keyboard background, resets the theme and image keys, then updates
 * the preview swatch and refreshes the keyboard and the fragment's theme.
 */
package app.keyboard.settings;

import com.gardatix.keyboard.ui.board.SimpleIME;

import colorpicker.ColorChosenListener;

public final class BackgroundColorListener2 implements ColorChosenListener {
    public final ThemeCustomizeFragment fragment;

    public BackgroundColorListener2(ThemeCustomizeFragment themeCustomizeFragment) {
        this.fragment = themeCustomizeFragment;
    }

    @Override
    public final void onColorChosen(int color) {
        fragment.editor.putInt("bg_color2", color);
        // All three keys go into one edit, so a single commit writes color, theme and image choice
        // together.
        fragment.editor.putInt("theme_bg2", 0);
        fragment.editor.putString("bg_uri2", "");
        fragment.bgColorPreview.setBackgroundColor(color);
        fragment.editor.commit();
        // The refreshes run after commit, so the new color is already stored.
        SimpleIME.refreshKeyboardViews();
        fragment.refreshTheme();

    }
}
