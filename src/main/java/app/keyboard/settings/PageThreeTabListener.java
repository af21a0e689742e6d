/*
 * Click handler for an emoji tab. It switches the keyboard service's emojiPager to page 3,
 * whatever view was clicked.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class PageThreeTabListener implements View.OnClickListener {
    public final SimpleIME simpleIme;

    public PageThreeTabListener(SimpleIME ime) {
        this.simpleIme = ime;
    }

    @Override
    public final void onClick(View view) {
        simpleIme.emojiPager.setCurrentItem(3);
    }

}
