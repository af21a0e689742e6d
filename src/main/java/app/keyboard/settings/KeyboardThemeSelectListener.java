package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Applies the clicked theme background
 */
public final class KeyboardThemeSelectListener implements View.OnClickListener {
    public final KeyboardThemeFragment fragment;
    public KeyboardThemeSelectListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view's id is used as the index into themeBgResIds and is also saved as theme_pos.
     * The stored image uri and colour are cleared.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        this.fragment.editor.putInt("theme_bg", this.fragment.themeBgResIds.get(id));
        this.fragment.editor.putString("bg_uri", "");
        this.fragment.editor.putInt("bg_color", 0);
        this.fragment.editor.putInt("theme_pos", id);
        this.fragment.editor.commit();
        // The prefs are committed before the keyboard views and the fragment are refreshed.
        SimpleIME.refreshKeyboardViews();
        this.fragment.refreshTheme();
    }
}
