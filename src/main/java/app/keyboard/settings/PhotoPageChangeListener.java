package app.keyboard.settings;

import android.annotation.SuppressLint;
import android.database.DataSetObserver;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.Photo;

import paging.PageAdapter;

/**
 * Restyles the two photo tabs when the pager settles on page 0 or 1.
 */
public final class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Photo photo;

    @Override
    public final void a() {
    }

    @Override
    public final void b(int i) {
    }

    public PhotoPageChangeListener(Photo Photo) {
        this.photo = Photo;
    }

    /**
     * Only indexes 0 and 1 change anything; any other page leaves the tabs as they are.
     */
    @Override
    @SuppressLint("WrongConstant")
    public final void c(int i) {

        // Page 0: white title, black subtitle, first image shown, inner background on the portrait
        // tab.
        if(i==0) {
            this.photo.titleText.setTextColor(photo.getResources().getColor(R.color.white));
            this.photo.subtitleText.setTextColor(photo.getResources().getColor(R.color.black));
            this.photo.imageView1.setVisibility(View.VISIBLE);
            this.photo.imageView2.setVisibility(View.GONE);
            // Tell the pager's observer and all registered observers that the data changed
            PageAdapter adapter = this.photo.pager.getAdapter();
            // pagerObserver is read under the adapter's lock and may be null; registered observers
            // are notified either way.
            synchronized (adapter) {
                DataSetObserver observer = adapter.pagerObserver;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            adapter.observable.notifyChanged();
            this.photo.portLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bginner));
            this.photo.landLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bgouter));

        }
        // Page 1 mirrors page 0: colors, image visibility and tab backgrounds are swapped.
        if(i==1) {
            this.photo.titleText.setTextColor(photo.getResources().getColor(R.color.black));
            this.photo.subtitleText.setTextColor(photo.getResources().getColor(R.color.white));
            this.photo.imageView1.setVisibility(View.GONE);
            this.photo.imageView2.setVisibility(View.VISIBLE);
            // Tell the pager's observer and all registered observers that the data changed
            PageAdapter adapter = this.photo.pager.getAdapter();
            synchronized (adapter) {
                DataSetObserver observer = adapter.pagerObserver;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            adapter.observable.notifyChanged();
            this.photo.portLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bgouter));
            this.photo.landLayout.setBackground(photo.getResources().getDrawable(R.drawable.tab_bginner));

        }

    }
}
