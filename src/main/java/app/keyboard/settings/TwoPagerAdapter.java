/*
 * Serves a two-page fragment pager. getCount returns pageCount, and getItem builds a new fragment
 * for each call.
 */
package app.keyboard.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public final class TwoPagerAdapter extends FragmentPagerAdapter {
    /**
     * pageCount is public and mutable, and getItem maps every position other than 0 to
     * ThemeCustomizeFragment.
     */
    public int pageCount = 2;

    public TwoPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }

    /**
     * Page 0 edits the portrait keys, page 1 the landscape ("2") keys.
     */
    @Override
    public final Fragment getItem(int position) {
        return position == 0 ? new KeyboardThemeFragment() : new ThemeCustomizeFragment();
    }
}
