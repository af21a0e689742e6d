/*
 * Builds the second theme-editing page. onCreateView fills fixed lists of icon, theme and
 * key-label data, finds the preview views, wires each section to a listener constructed with this
 * fragment, and ends by calling refreshTheme. Settings live in the "photo_keyboard" shared
 * preferences under keys ending in "2", written through the one public editor. refreshTheme
 * repaints the key previews, text colour, keyboard background and dark overlay from those
 * preferences, and it needs every view and adapter that onCreateView sets. onActivityResult chains
 * an image pick (request 1) into a crop (request 2) and then saves the result as the background.
 */
package app.keyboard.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.adapter.SecondKeyBgDemoAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.Crop;
import com.gardatix.keyboard.ui.board.Photo;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public class ThemeCustomizeFragment extends Fragment {

    public LinearLayout bgColorLayout, keyIconLayout, keyColorLayout;
    public CardView changeImageCard;
    public SharedPreferences prefs;
    public ImageView bgColorPreview, fontColorPreview, keyImage1, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6, keyImage7;
    public ImageView keyboardBg, customizeBg, darkBg;
    public TextView tvKey1, tvKey2, tvKey3;
    public LayoutInflater inflater;
    public Croller darkBgSlider;
    /**
     * Holds 69 ids, k01 to k09 followed by k1 to k60, in that fixed order, so an index into this
     * public list always refers to that order.
     */
    public ArrayList<Integer> keyIconIds;
    public ArrayList<String> asdfKeys = new ArrayList<>();
    public ArrayList<String> numKeys = new ArrayList<>();
    public ArrayList<String> qwertyKeys = new ArrayList<>();
    /**
     * Holds ten theme backgrounds, bg1 to bg10, and each theme preview's view id is its index in
     * this list.
     */
    public ArrayList<Integer> bgThemeIds = new ArrayList<>();
    public GridView numGrid, qwertyGrid, asdfGrid, zxcvGrid;
    public ArrayList<String> zxcvKeys = new ArrayList<>();
    public SecondKeyBgDemoAdapter numAdapter, qwertyAdapter, asdfAdapter, zxcvAdapter;
    /**
     * This single editor is shared with the listeners built from this fragment, and nothing it
     * holds reaches prefs until commit is called.
     */
    public SharedPreferences.Editor editor;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fragment_portrait, container, false);
        this.inflater = LayoutInflater.from(getActivity());
        prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        editor = prefs.edit();
        keyIconIds = new ArrayList<Integer>();
        keyIconIds.clear();
        keyIconIds.add(R.mipmap.k01);
        keyIconIds.add(R.mipmap.k02);
        keyIconIds.add(R.mipmap.k03);
        keyIconIds.add(R.mipmap.k04);
        keyIconIds.add(R.mipmap.k05);
        keyIconIds.add(R.mipmap.k06);
        keyIconIds.add(R.mipmap.k07);
        keyIconIds.add(R.mipmap.k08);
        keyIconIds.add(R.mipmap.k09);
        keyIconIds.add(R.mipmap.k1);
        keyIconIds.add(R.mipmap.k2);
        keyIconIds.add(R.mipmap.k3);
        keyIconIds.add(R.mipmap.k4);
        keyIconIds.add(R.mipmap.k5);
        keyIconIds.add(R.mipmap.k6);
        keyIconIds.add(R.mipmap.k7);
        keyIconIds.add(R.mipmap.k8);
        keyIconIds.add(R.mipmap.k9);
        keyIconIds.add(R.mipmap.k10);
        keyIconIds.add(R.mipmap.k11);
        keyIconIds.add(R.mipmap.k12);
        keyIconIds.add(R.mipmap.k13);
        keyIconIds.add(R.mipmap.k14);
        keyIconIds.add(R.mipmap.k15);
        keyIconIds.add(R.mipmap.k16);
        keyIconIds.add(R.mipmap.k17);
        keyIconIds.add(R.mipmap.k18);
        keyIconIds.add(R.mipmap.k19);
        keyIconIds.add(R.mipmap.k20);
        keyIconIds.add(R.mipmap.k21);
        keyIconIds.add(R.mipmap.k22);
        keyIconIds.add(R.mipmap.k23);
        keyIconIds.add(R.mipmap.k24);
        keyIconIds.add(R.mipmap.k25);
        keyIconIds.add(R.mipmap.k26);
        keyIconIds.add(R.mipmap.k27);
        keyIconIds.add(R.mipmap.k28);
        keyIconIds.add(R.mipmap.k29);
        keyIconIds.add(R.mipmap.k30);
        keyIconIds.add(R.mipmap.k31);
        keyIconIds.add(R.mipmap.k32);
        keyIconIds.add(R.mipmap.k33);
        keyIconIds.add(R.mipmap.k34);
        keyIconIds.add(R.mipmap.k35);
        keyIconIds.add(R.mipmap.k36);
        keyIconIds.add(R.mipmap.k37);
        keyIconIds.add(R.mipmap.k38);
        keyIconIds.add(R.mipmap.k39);
        keyIconIds.add(R.mipmap.k40);
        keyIconIds.add(R.mipmap.k41);
        keyIconIds.add(R.mipmap.k42);
        keyIconIds.add(R.mipmap.k43);
        keyIconIds.add(R.mipmap.k44);
        keyIconIds.add(R.mipmap.k45);
        keyIconIds.add(R.mipmap.k46);
        keyIconIds.add(R.mipmap.k47);
        keyIconIds.add(R.mipmap.k48);
        keyIconIds.add(R.mipmap.k49);
        keyIconIds.add(R.mipmap.k50);
        keyIconIds.add(R.mipmap.k51);
        keyIconIds.add(R.mipmap.k52);
        keyIconIds.add(R.mipmap.k53);
        keyIconIds.add(R.mipmap.k54);
        keyIconIds.add(R.mipmap.k55);
        keyIconIds.add(R.mipmap.k56);
        keyIconIds.add(R.mipmap.k57);
        keyIconIds.add(R.mipmap.k58);
        keyIconIds.add(R.mipmap.k59);
        keyIconIds.add(R.mipmap.k60);
        // bgThemeIds is created once per fragment instance, but onCreateView runs again each time
        // the view is recreated, so clearing first keeps it at ten entries instead of growing by
        // ten each time.
        bgThemeIds.clear();
        bgThemeIds.add(R.mipmap.bg1);
        bgThemeIds.add(R.mipmap.bg2);
        bgThemeIds.add(R.mipmap.bg3);
        bgThemeIds.add(R.mipmap.bg4);
        bgThemeIds.add(R.mipmap.bg5);
        bgThemeIds.add(R.mipmap.bg6);
        bgThemeIds.add(R.mipmap.bg7);
        bgThemeIds.add(R.mipmap.bg8);
        bgThemeIds.add(R.mipmap.bg9);
        bgThemeIds.add(R.mipmap.bg10);
        LinearLayout keyboardThemesLayout = (LinearLayout) view.findViewById(R.id.ll_horizontal_view);
        // Creates one preview per theme; with ten ids, k runs from 0 to 9, and each preview gets
        // its own ThemeCustomizeSelectListener constructed with this fragment.
        for (int k = 0; k < bgThemeIds.size(); k++) {
            // The item is inflated with a null parent, so the root's layout_* attributes from its
            // layout file are ignored when it is added to the row.
            View preview = this.inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView imageView = (ImageView) preview.findViewById(R.id.hor_image_item);
            // setId replaces the layout id with k, so the view's id equals its position in
            // bgThemeIds.
            imageView.setId(k);
            imageView.setImageResource(bgThemeIds.get(k));
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new ThemeCustomizeSelectListener(this));
            keyboardThemesLayout.addView(preview);
        }
        numGrid = (GridView) view.findViewById(R.id.grid_num);
        qwertyGrid = (GridView) view.findViewById(R.id.grid_qwer);
        asdfGrid = (GridView) view.findViewById(R.id.grid_asdf);
        zxcvGrid = (GridView) view.findViewById(R.id.grid_zxc);
        keyImage1 = (ImageView) view.findViewById(R.id.iv_k1);
        keyImage2 = (ImageView) view.findViewById(R.id.iv_k2);
        keyImage3 = (ImageView) view.findViewById(R.id.iv_k3);
        keyImage4 = (ImageView) view.findViewById(R.id.iv_k4);
        keyImage5 = (ImageView) view.findViewById(R.id.iv_k5);
        keyImage6 = (ImageView) view.findViewById(R.id.iv_k6);
        keyImage7 = (ImageView) view.findViewById(R.id.iv_k7);
        tvKey1 = (TextView) view.findViewById(R.id.tv_k1);
        tvKey2 = (TextView) view.findViewById(R.id.tv_k2);
        tvKey3 = (TextView) view.findViewById(R.id.tv_k3);
        bgColorPreview = (ImageView) view.findViewById(R.id.keycolorshown);
        fontColorPreview = (ImageView) view.findViewById(R.id.fntcolor);
        // 0 stands for "unset" because getInt returns 0 for a missing key, so a stored
        // Color.TRANSPARENT, which is also 0, is likewise shown as white.
        if (prefs.getInt("bg_color2", 0) == 0) {
            bgColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            bgColorPreview.setBackgroundColor(prefs.getInt("bg_color2", 0));
        }
        // Follows the same 0-means-white rule for the font colour preview.
        if (prefs.getInt("text_color2", 0) == 0) {
            fontColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            fontColorPreview.setBackgroundColor(prefs.getInt("text_color2", 0));
        }
        keyboardBg = (ImageView) view.findViewById(R.id.iv_kbd_bg);
        customizeBg = (ImageView) view.findViewById(R.id.customizebg);
        darkBg = (ImageView) view.findViewById(R.id.iv_kbd_dark_bg);
        // The four label lists are fields cleared for the same reason as bgThemeIds, and they are
        // refilled with 10, 10, 8 and 7 keys.
        numKeys.clear();
        numKeys.add("1");
        numKeys.add("2");
        numKeys.add("3");
        numKeys.add("4");
        numKeys.add("5");
        numKeys.add("6");
        numKeys.add("7");
        numKeys.add("8");
        numKeys.add("9");
        numKeys.add("0");
        qwertyKeys.clear();
        qwertyKeys.add("q");
        qwertyKeys.add("w");
        qwertyKeys.add("e");
        qwertyKeys.add("r");
        qwertyKeys.add("t");
        qwertyKeys.add("y");
        qwertyKeys.add("u");
        qwertyKeys.add("i");
        qwertyKeys.add("o");
        qwertyKeys.add("p");
        asdfKeys.clear();
        asdfKeys.add("s");
        asdfKeys.add("d");
        asdfKeys.add("f");
        asdfKeys.add("g");
        asdfKeys.add("h");
        asdfKeys.add("j");
        asdfKeys.add("k");
        asdfKeys.add("l");
        zxcvKeys.clear();
        zxcvKeys.add("z");
        zxcvKeys.add("x");
        zxcvKeys.add("c");
        zxcvKeys.add("v");
        zxcvKeys.add("b");
        zxcvKeys.add("n");
        zxcvKeys.add("m");

        // Each row gets its own adapter over its label list, and refreshTheme calls
        // notifyDataSetChanged on all four, so they must be assigned before it runs.
        numAdapter = new SecondKeyBgDemoAdapter(getActivity(), numKeys);
        numGrid.setAdapter(numAdapter);
        qwertyAdapter = new SecondKeyBgDemoAdapter(getActivity(), qwertyKeys);
        qwertyGrid.setAdapter(qwertyAdapter);
        asdfAdapter = new SecondKeyBgDemoAdapter(getActivity(), asdfKeys);
        asdfGrid.setAdapter(asdfAdapter);
        zxcvAdapter = new SecondKeyBgDemoAdapter(getActivity(), zxcvKeys);
        zxcvGrid.setAdapter(zxcvAdapter);
        bgColorLayout = (LinearLayout) view.findViewById(R.id.iv_bg_color);
        keyIconLayout = (LinearLayout) view.findViewById(R.id.iv_key_icon);
        keyColorLayout = (LinearLayout) view.findViewById(R.id.iv_key_color);
        changeImageCard = (CardView) view.findViewById(R.id.iv_change_image);
        darkBgSlider = (Croller) view.findViewById(R.id.sb_dark_bg);
        // The stored value is treated as a percentage and divided into an alpha: 40 gives 0.4,
        // while the default 0 leaves the dark overlay fully transparent.
        darkBg.setAlpha(prefs.getInt("dark_bg_transparancy2", 0) / 100.0f);
        // The slider opens at the same stored number, so its position and the overlay agree from
        // the start.
        darkBgSlider.setProgress(prefs.getInt("dark_bg_transparancy2", 0));
        darkBgSlider.setLabel("");
        // Each section's listener is constructed with this fragment, which gives it access to the
        // shared editor, views and lists.
        bgColorLayout.setOnClickListener(new BgColorPickerOpener(this));
        keyIconLayout.setOnClickListener(new BgImagePickerOpener(this));
        keyColorLayout.setOnClickListener(new ColorPickerClickListener(this));
        changeImageCard.setOnClickListener(new PickImageClickListener(this));
        NestedScrollView scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
        darkBgSlider.setOnCrollerChangeListener(new AlphaSeekListener(this));
        // This runs last because refreshTheme touches every preview view and all four adapters,
        // and any one still unset would throw a NullPointerException.
        refreshTheme();
        return view;
    }

    /**
     * Repaints every preview from the current prefs and may be called again after any setting
     * changes, provided onCreateView has already run.
     */
    public final void refreshTheme() {
        // Key text uses the same rule as the colour previews, so a missing or 0 text_color2 paints
        // all three labels white.
        if (prefs.getInt("text_color2", 0) == 0) {
            tvKey1.setTextColor(Color.WHITE);
            tvKey2.setTextColor(Color.WHITE);
            tvKey3.setTextColor(Color.WHITE);
        } else {
            tvKey1.setTextColor(prefs.getInt("text_color2", 0));
            tvKey2.setTextColor(prefs.getInt("text_color2", 0));
            tvKey3.setTextColor(prefs.getInt("text_color2", 0));
        }

        // Backgrounds are cleared first so that no background from an earlier state shows behind
        // the key image set below.
        keyImage1.setBackgroundResource(0);
        keyImage2.setBackgroundResource(0);
        keyImage3.setBackgroundResource(0);
        keyImage4.setBackgroundResource(0);
        keyImage5.setBackgroundResource(0);
        keyImage6.setBackgroundResource(0);
        keyImage7.setBackgroundResource(0);
        // key_bg2 holds a drawable resource id, and when it is 0 or missing all seven sample keys
        // fall back to key_b1.
        if (prefs.getInt("key_bg2", 0) == 0) {
            keyImage1.setImageResource(R.drawable.key_b1);
            keyImage2.setImageResource(R.drawable.key_b1);
            keyImage3.setImageResource(R.drawable.key_b1);
            keyImage4.setImageResource(R.drawable.key_b1);
            keyImage5.setImageResource(R.drawable.key_b1);
            keyImage6.setImageResource(R.drawable.key_b1);
            keyImage7.setImageResource(R.drawable.key_b1);
        } else {
            keyImage1.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage2.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage3.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage4.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage5.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage6.setImageResource(prefs.getInt("key_bg2", 0));
            keyImage7.setImageResource(prefs.getInt("key_bg2", 0));
        }

        // The empty-string default makes a missing bg_uri2 read as "no image", which the
        // precedence below tests for.
        String bgUri = prefs.getString("bg_uri2", "");
        int themeBgResId = prefs.getInt("theme_bg2", 0);

        int bgColor = prefs.getInt("bg_color2", 0);
        // Both background views are emptied first; otherwise a colour or image from an earlier
        // call would stay on a view that this call's branch leaves untouched, and customizeBg
        // stays empty in the colour and default branches.
        keyboardBg.setImageResource(0);
        keyboardBg.setBackgroundResource(0);
        customizeBg.setImageResource(0);
        customizeBg.setBackgroundResource(0);

        // The order of precedence is as follows. If theme_bg2 > 0, bg_uri2 and the theme go
        // through Glide. Otherwise a nonzero bg_color2 is painted as a solid colour. Otherwise, if
        // bg_uri2 is empty, bg1 is used. Otherwise bg_uri2 goes through Glide with bg1 as the
        // placeholder.
        setBackground:
        {
            if (themeBgResId <= 0) {
                // As a worked case, theme_bg2 0, bg_color2 0 and a non-empty bg_uri2 (the state
                // onActivityResult saves) pass both early exits, so bg1 becomes the placeholder
                // and Glide loads the URI into both views.
                if (bgColor != 0) {
                    keyboardBg.setBackgroundColor(bgColor);
                    // break leaves only the labelled block, so the dark overlay and the grid
                    // refresh after it still run.
                    break setBackground;
                }
                if (bgUri.equals("")) {
                    keyboardBg.setBackgroundResource(R.mipmap.bg1);
                    break setBackground;
                }
                // Reusing themeBgResId hands bg1 to the shared Glide calls below as their
                // placeholder.
                themeBgResId = R.mipmap.bg1;
                keyboardBg.setImageResource(0);
                keyboardBg.setBackgroundResource(0);
            }
            // Both views get the same URI and placeholder, and DiskCacheStrategy.ALL keeps both
            // the original data and the transformed result in Glide's disk cache.
            Glide.with(getActivity())
                    .load(Uri.parse(bgUri))
                    .placeholder(themeBgResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(keyboardBg);
            Glide.with(getActivity())
                    .load(Uri.parse(bgUri))
                    .placeholder(themeBgResId)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(customizeBg);
            keyboardBg.invalidate();
        }

        // Applies the overlay on every refresh with the same percentage rule as in onCreateView.
        darkBg.setAlpha(prefs.getInt("dark_bg_transparancy2", 0) / 100.0f);
        // Forces all four key grids to rebind their item views, so they redraw after a setting
        // changes.
        numAdapter.notifyDataSetChanged();
        qwertyAdapter.notifyDataSetChanged();
        asdfAdapter.notifyDataSetChanged();
        zxcvAdapter.notifyDataSetChanged();
    }

    /**
     * Handles two steps in sequence: a successful request 1 (image picked) starts request 2
     * (crop), and a successful request 2 saves the background.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A request 1 result without data returns here without starting the crop.
            if (data == null) {
                return;
            }
            // The picked image's URI is kept in the static Photo.cropUri, and the request 2 branch
            // reads it back from there.
            Photo.cropUri = data.getData();
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        // Any result other than a successful request 2 stops here, including the request 1 path
        // just handled, whose code is not 2.
        if (requestCode != 2 || resultCode != Activity.RESULT_OK) {
            return;
        }
        keyboardBg.setImageURI(Photo.cropUri);
        customizeBg.setImageURI(Photo.cropUri);
        // Photo.imageUri is dereferenced here, so it must be non-null whenever a crop returns
        // RESULT_OK; the stored string comes from imageUri, while the two views above show
        // cropUri.
        editor.putString("bg_uri2", Photo.imageUri.toString());
        // Zeroing theme_bg2 and bg_color2 makes refreshTheme fall through to its bg_uri2 branch,
        // so the saved image wins over any earlier theme or colour.
        editor.putInt("theme_bg2", 0);
        editor.putInt("bg_color2", 0);
        editor.commit();
        // Clearing both static URIs after the commit leaves nothing from this pick in the shared
        // fields.
        Photo.imageUri = null;
        Photo.cropUri = null;
        // Repaints from the committed values, and the Glide loads replace the setImageURI previews
        // set above.
        refreshTheme();
    }
}
