/*
 * Jumps the Photo pager to page 0; any registered page listener then gets onPageSelected if page 0
 * was not already current.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.Photo;

public final class SelectFirstTabClickListener implements View.OnClickListener {
    public final Photo photo;

    public SelectFirstTabClickListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        this.photo.viewPager.setCurrentItem(0);
    }

}
