package app.keyboard.settings;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class TextColorListener implements e3.d_2 {
    public final KeyboardThemeFragment settings;

    public TextColorListener(KeyboardThemeFragment settings) {
        this.settings = settings;
    }

    /**
     * Unlike the background listener, this one updates the preview only after the commit and both
     * refreshes.
     */
    @Override
    public final void a(int color) {
        settings.editor.putInt("text_color", color);
        settings.editor.commit();
        SimpleIME.refreshKeyboardViews();
        settings.refreshTheme();
        settings.textColorPreview.setBackgroundColor(color);
    }
}
