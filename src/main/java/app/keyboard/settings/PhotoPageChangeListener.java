/*
 * Keeps the Photo screen's two tab headers in step with its ViewPager. When page 0 or 1 is
 * selected, the matching tab gets white text, its icon and the inner background, and the other tab
 * gets black text, a hidden icon and the outer background. The pager adapter is told its data
 * changed on every switch. Scroll callbacks are ignored, and any position other than 0 or 1
 * changes nothing.
 */
package app.keyboard.settings;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.Photo;

public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Photo photo;

    /**
     * Only the final selection matters here, so drag progress is ignored.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Idle, dragging and settling states need no styling.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    public PhotoPageChangeListener(Photo photo) {
        this.photo = photo;
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onPageSelected(int position) {

        // Page 0: white portrait label, black landscape label, portrait icon shown, inner background
        // on the portrait tab.
        if(position==0) {
            this.photo.portraitTabText.setTextColor(photo.getResources().getColor(R.color.white));
            this.photo.landscapeTabText.setTextColor(photo.getResources().getColor(R.color.black));
            this.photo.portraitTabIcon.setVisibility(View.VISIBLE);
            // GONE rather than INVISIBLE, so the hidden icon takes no room in its tab.
            this.photo.landscapeTabIcon.setVisibility(View.GONE);
            // Tell the pager's observer and all registered observers that the data changed
            this.photo.viewPager.getAdapter().notifyDataSetChanged();
            // Both layouts are set in each branch, so neither keeps the background from the other
            // page.
            this.photo.portraitLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bginner));
            this.photo.landscapeLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bgouter));

        }
        // Mirror of the page 0 branch with the tabs swapped; positions 0 and 1 are exclusive, so
        // only one branch runs.
        if(position==1) {
            this.photo.portraitTabText.setTextColor(photo.getResources().getColor(R.color.black));
            this.photo.landscapeTabText.setTextColor(photo.getResources().getColor(R.color.white));
            this.photo.portraitTabIcon.setVisibility(View.GONE);
            this.photo.landscapeTabIcon.setVisibility(View.VISIBLE);
            // Tell the pager's observer and all registered observers that the data changed
            this.photo.viewPager.getAdapter().notifyDataSetChanged();
            this.photo.portraitLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bgouter));
            this.photo.landscapeLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bginner));

        }

    }
}
