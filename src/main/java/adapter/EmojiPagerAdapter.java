package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import app.adapter.FontCharAdapter;

import java.util.ArrayList;

/**
 * One page per emoji tab of SimpleIME (smileys, hearts, hands, animals, food, places, holidays,
 * objects, symbols); each page is a grid of code points that FontCharAdapter types on tap.
 */
public final class EmojiPagerAdapter extends PagerAdapter {
    // Inclusive code point ranges (first, last, first, last, ...) per page.
    private static final int[][] RANGES = {
            {0x1F600, 0x1F637},
            {0x1F48B, 0x1F49F},
            {0x1F446, 0x1F450, 0x270A, 0x270D},
            {0x1F400, 0x1F43C},
            {0x1F345, 0x1F37F},
            {0x1F3E0, 0x1F3F0, 0x1F680, 0x1F6A4},
            {0x1F380, 0x1F393},
            {0x1F451, 0x1F462, 0x1F4BB, 0x1F4DA},
            {0x1F4F3, 0x1F4F6, 0x1F500, 0x1F53D}};

    public Context context;
    public ArrayList<String> pages;

    public EmojiPagerAdapter(Context context, ArrayList<String> pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ArrayList<Integer> codePoints = new ArrayList<>();
        int[] ranges = RANGES[position];
        for (int i = 0; i < ranges.length; i += 2) {
            for (int cp = ranges[i]; cp <= ranges[i + 1]; cp++) {
                codePoints.add(cp);
            }
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(new FontCharAdapter(context, codePoints));
        container.addView(grid);
        return grid;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
