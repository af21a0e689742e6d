/*
 * Click handler for an emoji tab. It sets the keyboard service's emojiPager to page 2 and does not
 * use the clicked view.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class PageTwoTabListener implements View.OnClickListener {
    public final SimpleIME simpleIme;

    public PageTwoTabListener(SimpleIME ime) {
        this.simpleIme = ime;
    }

    @Override
    public final void onClick(View view) {
        simpleIme.emojiPager.setCurrentItem(2);
    }
}
