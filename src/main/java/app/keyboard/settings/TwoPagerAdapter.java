package app.keyboard.settings;

import androidx.fragment.app.FragmentManager;

public final class TwoPagerAdapter extends androidx.fragment.app.f0_2 {
    /**
     * The page count defaults to 2. The field is public and not final, so it can be changed from
     * outside.
     */
    public int pageCount = 2;

    public TwoPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int c() {
        return this.pageCount;
    }
}
