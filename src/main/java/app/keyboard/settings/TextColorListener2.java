/*
 * Saves a chosen color as text_color2, then refreshes the keyboard views and the fragment's theme
 * before tinting the font preview swatch.
 */
package app.keyboard.settings;

import com.gardatix.keyboard.ui.board.SimpleIME;

import colorpicker.ColorChosenListener;

public final class TextColorListener2 implements ColorChosenListener {
    public final ThemeCustomizeFragment fragment;


    @Override
    public final void onColorChosen(int color) {
        // Unlike the background listener, no theme or image keys are reset, so only the text color
        // changes.
        fragment.editor.putInt("text_color2", color);
        fragment.editor.commit();
        SimpleIME.refreshKeyboardViews();
        fragment.refreshTheme();
        fragment.fontColorPreview.setBackgroundColor(color);
    }

    public TextColorListener2(ThemeCustomizeFragment themeCustomizeFragment) {
        this.fragment = themeCustomizeFragment;
    }
}
