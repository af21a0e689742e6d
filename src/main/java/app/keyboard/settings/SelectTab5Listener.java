/*
 * Moves the keyboard's emoji pager to page 5 on click. ViewPager clamps an index past the last
 * page.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class SelectTab5Listener implements View.OnClickListener {
    public final SimpleIME ime;

    public SelectTab5Listener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {

        ime.emojiPager.setCurrentItem(5);
    }
}
