/*
 * Moves the photo screen's view pager to its second page, index 1, when the attached view is
 * clicked.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.ui.board.Photo;

public final class PhotoPageClickListener implements View.OnClickListener {
    public final Photo photo;

    public PhotoPageClickListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    public final void onClick(View view) {
        this.photo.viewPager.setCurrentItem(1);
    }
}
