/*
 * Moves the keyboard's emoji pager to page 7 on click. ViewPager clamps an index past the last
 * page.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class SelectTab7Listener implements View.OnClickListener {
    public final SimpleIME ime;

    public SelectTab7Listener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {

        ime.emojiPager.setCurrentItem(7);
    }

}
