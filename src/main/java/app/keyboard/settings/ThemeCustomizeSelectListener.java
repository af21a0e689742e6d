/*
 * Click handler for a theme thumbnail in ThemeCustomizeFragment. The clicked view's id is used as
 * an index into bgThemeIds. The matching resource is saved as theme_bg2 and the saved photo and
 * color are reset.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class ThemeCustomizeSelectListener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    public ThemeCustomizeSelectListener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The view id must equal the thumbnail's list index. An id outside bgThemeIds throws
        // IndexOutOfBoundsException.
        int selectedIndex = v.getId();
        fragment.editor.putInt("theme_bg2", fragment.bgThemeIds.get(selectedIndex).intValue());
        fragment.editor.putString("bg_uri2", "");
        fragment.editor.putInt("bg_color2", 0);
        fragment.editor.putInt("theme_pos2", selectedIndex);
        fragment.editor.commit();
        // After the commit, the keyboard service redraws first and then the fragment's own
        // preview.
        SimpleIME.refreshKeyboardViews();
        fragment.refreshTheme();
    }

}
