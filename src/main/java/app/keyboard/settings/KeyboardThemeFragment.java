/*
 * Settings screen that previews the keyboard theme and lets the user change it. onCreateView fills
 * the image and letter lists and builds a strip of theme thumbnails. It also reads saved colors
 * and the dim level from the photo_keyboard preferences, and wires listeners that each receive
 * this fragment. refreshTheme redraws the preview from those preferences; it runs at the end of
 * setup and after a cropped photo is saved. Choosing a photo goes through onActivityResult as a
 * pick request followed by a crop request.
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
import android.util.Log;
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

import app.adapter.KeyBgDemoAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.Crop;
import com.gardatix.keyboard.ui.board.Photo;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;

/**
 * The fields are public, and the listener objects created with this fragment can reach every view,
 * list and preference handle through it.
 */
@SuppressLint("WrongConstant")
public class KeyboardThemeFragment extends Fragment {
    /**
     * Both are assigned in onCreateView, and refreshTheme and onActivityResult depend on them
     * being set.
     */
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Letters shown by the four preview grids, one list per row, refilled on every onCreateView.
     */
    public ArrayList<String> bottomRowLetters = new ArrayList<>();
    public ArrayList<String> homeRowLetters = new ArrayList<>();
    public ArrayList<String> numberRowLetters = new ArrayList<>();
    public ArrayList<String> topRowLetters = new ArrayList<>();
    /**
     * Set in onCreateView after their lists are filled. refreshTheme calls notifyDataSetChanged on
     * all four, so it cannot run before they exist.
     */
    public KeyBgDemoAdapter numAdapter;
    public KeyBgDemoAdapter topAdapter;
    public KeyBgDemoAdapter homeAdapter;
    public KeyBgDemoAdapter bottomAdapter;
    public LayoutInflater inflater;
    /**
     * Main preview background. customBgView receives the same image only in the theme and photo
     * cases, and stays empty for a plain color or the default.
     */
    public ImageView keyboardBgView;
    public ImageView customBgView, darkBgView, bgColorPreview, fontColorView;
    public LinearLayout bgColorLayout, keyIconLayout, keyColorLayout;
    public CardView changeImageCard;
    /**
     * Ten theme background resources, in the order their thumbnails are built.
     */
    public ArrayList<Integer> themeBgResIds = new ArrayList<>();
    /**
     * Dial for the dim overlay. Its progress mirrors the stored dark_bg_transparancy value.
     */
    public Croller darkBgSlider;
    public GridView numGrid, topGrid, homeGrid, bottomGrid;
    public ImageView keyImage1, keyImage2, keyImage3, keyImage4, keyImage5, keyImage6, keyImage7;
    public TextView keyText1, keyText2, keyText3;
    /**
     * 69 key image resources, in the order they are added in onCreateView.
     */
    public ArrayList<Integer> keyImages;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View v = layoutInflater.inflate(R.layout.fragment_fragment_portrait, container,
                false);

        inflater = LayoutInflater.from(getActivity());
        // One editor is kept in a field and reused for every later write from this screen.
        prefs = getActivity().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        editor = prefs.edit();
        keyImages = new ArrayList<>();
        keyImages.clear();
        // The order of adds fixes each index: k01 to k09 take indices 0 to 8, then k1 to k60 take
        // 9 to 68.
        keyImages.add(R.mipmap.k01);
        keyImages.add(R.mipmap.k02);
        keyImages.add(R.mipmap.k03);
        keyImages.add(R.mipmap.k04);
        keyImages.add(R.mipmap.k05);
        keyImages.add(R.mipmap.k06);
        keyImages.add(R.mipmap.k07);
        keyImages.add(R.mipmap.k08);
        keyImages.add(R.mipmap.k09);
        keyImages.add(R.mipmap.k1);
        keyImages.add(R.mipmap.k2);
        keyImages.add(R.mipmap.k3);
        keyImages.add(R.mipmap.k4);
        keyImages.add(R.mipmap.k5);
        keyImages.add(R.mipmap.k6);
        keyImages.add(R.mipmap.k7);
        keyImages.add(R.mipmap.k8);
        keyImages.add(R.mipmap.k9);
        keyImages.add(R.mipmap.k10);
        keyImages.add(R.mipmap.k11);
        keyImages.add(R.mipmap.k12);
        keyImages.add(R.mipmap.k13);
        keyImages.add(R.mipmap.k14);
        keyImages.add(R.mipmap.k15);
        keyImages.add(R.mipmap.k16);
        keyImages.add(R.mipmap.k17);
        keyImages.add(R.mipmap.k18);
        keyImages.add(R.mipmap.k19);
        keyImages.add(R.mipmap.k20);
        keyImages.add(R.mipmap.k21);
        keyImages.add(R.mipmap.k22);
        keyImages.add(R.mipmap.k23);
        keyImages.add(R.mipmap.k24);
        keyImages.add(R.mipmap.k25);
        keyImages.add(R.mipmap.k26);
        keyImages.add(R.mipmap.k27);
        keyImages.add(R.mipmap.k28);
        keyImages.add(R.mipmap.k29);
        keyImages.add(R.mipmap.k30);
        keyImages.add(R.mipmap.k31);
        keyImages.add(R.mipmap.k32);
        keyImages.add(R.mipmap.k33);
        keyImages.add(R.mipmap.k34);
        keyImages.add(R.mipmap.k35);
        keyImages.add(R.mipmap.k36);
        keyImages.add(R.mipmap.k37);
        keyImages.add(R.mipmap.k38);
        keyImages.add(R.mipmap.k39);
        keyImages.add(R.mipmap.k40);
        keyImages.add(R.mipmap.k41);
        keyImages.add(R.mipmap.k42);
        keyImages.add(R.mipmap.k43);
        keyImages.add(R.mipmap.k44);
        keyImages.add(R.mipmap.k45);
        keyImages.add(R.mipmap.k46);
        keyImages.add(R.mipmap.k47);
        keyImages.add(R.mipmap.k48);
        keyImages.add(R.mipmap.k49);
        keyImages.add(R.mipmap.k50);
        keyImages.add(R.mipmap.k51);
        keyImages.add(R.mipmap.k52);
        keyImages.add(R.mipmap.k53);
        keyImages.add(R.mipmap.k54);
        keyImages.add(R.mipmap.k55);
        keyImages.add(R.mipmap.k56);
        keyImages.add(R.mipmap.k57);
        keyImages.add(R.mipmap.k58);
        keyImages.add(R.mipmap.k59);
        keyImages.add(R.mipmap.k60);
        // Field lists outlive the view, and onCreateView can run again for the same fragment
        // instance. Clearing first keeps a second pass from doubling the entries.
        themeBgResIds.clear();
        themeBgResIds.add(R.mipmap.bg1);
        themeBgResIds.add(R.mipmap.bg2);
        themeBgResIds.add(R.mipmap.bg3);
        themeBgResIds.add(R.mipmap.bg4);
        themeBgResIds.add(R.mipmap.bg5);
        themeBgResIds.add(R.mipmap.bg6);
        themeBgResIds.add(R.mipmap.bg7);
        themeBgResIds.add(R.mipmap.bg8);
        themeBgResIds.add(R.mipmap.bg9);
        themeBgResIds.add(R.mipmap.bg10);
        LinearLayout ll = (LinearLayout) v.findViewById(R.id.ll_horizontal_view);
        // Builds one thumbnail per background. Each is inflated, given its index as id, and
        // appended to ll.
        for (int i = 0; i < themeBgResIds.size(); i++) {
            // With a null root the item's XML layout params are not applied, so addView gives it
            // LinearLayout default params.
            View keyBgView = inflater.inflate(R.layout.raw_item_hv_theme, null);
            ImageView themeImage = (ImageView) keyBgView.findViewById(R.id.hor_image_item);
            // The view id is the index of the theme background
            themeImage.setId(i);
            themeImage.setImageResource(themeBgResIds.get(i).intValue());
            themeImage.setVisibility(View.VISIBLE);
            // Each thumbnail gets its own listener holding this fragment.
            themeImage.setOnClickListener(new KeyboardThemeSelectListener(this));
            ll.addView(keyBgView);
        }

        numGrid = v.findViewById(R.id.grid_num);
        topGrid = v.findViewById(R.id.grid_qwer);
        homeGrid = v.findViewById(R.id.grid_asdf);
        bottomGrid = v.findViewById(R.id.grid_zxc);
        keyImage1 = v.findViewById(R.id.iv_k1);
        keyImage2 = v.findViewById(R.id.iv_k2);
        keyImage3 = v.findViewById(R.id.iv_k3);
        keyImage4 = v.findViewById(R.id.iv_k4);
        keyImage5 = v.findViewById(R.id.iv_k5);
        keyImage6 = v.findViewById(R.id.iv_k6);
        keyImage7 = v.findViewById(R.id.iv_k7);
        keyText1 = v.findViewById(R.id.tv_k1);
        keyText2 = v.findViewById(R.id.tv_k2);
        keyText3 = v.findViewById(R.id.tv_k3);
        bgColorPreview = v.findViewById(R.id.keycolorshown);
        fontColorView = v.findViewById(R.id.fntcolor);
        // 0 is read as no saved color and shown as white. A stored color whose int is 0, which is
        // fully transparent black, is also shown as white.
        if (prefs.getInt("bg_color", 0) == 0) {
            bgColorPreview.setBackgroundColor(Color.WHITE);
        } else {
            bgColorPreview.setBackgroundColor(prefs.getInt("bg_color",
                    0));
        }
        // The same rule applies to text_color: 0 shows white, and any other int is used as the
        // color.
        if (prefs.getInt("text_color", 0) == 0) {
            fontColorView.setBackgroundColor(Color.WHITE);
        } else {
            fontColorView.setBackgroundColor(prefs.getInt("text_color",
                    0));
        }
        keyboardBgView = v.findViewById(R.id.iv_kbd_bg);
        customBgView = v.findViewById(R.id.customizebg);
        darkBgView = v.findViewById(R.id.iv_kbd_dark_bg);
        // The row lists are cleared for the same reason as themeBgResIds. Each row shows only as
        // many keys as its list holds: 10, 10, 8 and 7.
        numberRowLetters.clear();
        numberRowLetters.add("1");
        numberRowLetters.add("2");
        numberRowLetters.add("3");
        numberRowLetters.add("4");
        numberRowLetters.add("5");
        numberRowLetters.add("6");
        numberRowLetters.add("7");
        numberRowLetters.add("8");
        numberRowLetters.add("9");
        numberRowLetters.add("0");
        topRowLetters.clear();
        topRowLetters.add("q");
        topRowLetters.add("w");
        topRowLetters.add("e");
        topRowLetters.add("r");
        topRowLetters.add("t");
        topRowLetters.add("y");
        topRowLetters.add("u");
        topRowLetters.add("i");
        topRowLetters.add("o");
        topRowLetters.add("p");
        homeRowLetters.clear();
        homeRowLetters.add("s");
        homeRowLetters.add("d");
        homeRowLetters.add("f");
        homeRowLetters.add("g");
        homeRowLetters.add("h");
        homeRowLetters.add("j");
        homeRowLetters.add("k");
        homeRowLetters.add("l");
        bottomRowLetters.clear();
        bottomRowLetters.add("z");
        bottomRowLetters.add("x");
        bottomRowLetters.add("c");
        bottomRowLetters.add("v");
        bottomRowLetters.add("b");
        bottomRowLetters.add("n");
        bottomRowLetters.add("m");
        // The adapters are kept in fields so refreshTheme can notify them later.
        numAdapter = new KeyBgDemoAdapter(getActivity(),
                numberRowLetters);
        numGrid.setAdapter(numAdapter);
        topAdapter = new KeyBgDemoAdapter(getActivity(), topRowLetters);
        topGrid.setAdapter(topAdapter);
        homeAdapter = new KeyBgDemoAdapter(getActivity(), homeRowLetters);
        homeGrid.setAdapter(homeAdapter);
        bottomAdapter = new KeyBgDemoAdapter(getActivity(),
                bottomRowLetters);
        bottomGrid.setAdapter(bottomAdapter);
        bgColorLayout = v.findViewById(R.id.iv_bg_color);
        keyIconLayout = v.findViewById(R.id.iv_key_icon);
        keyColorLayout = v.findViewById(R.id.iv_key_color);
        changeImageCard = v.findViewById(R.id.iv_change_image);
        darkBgSlider = v.findViewById(R.id.sb_dark_bg);
        // The stored value is divided by 100 to give the alpha. For example, a stored 40 gives
        // alpha 0.4, and with nothing stored the alpha is 0 and the dark overlay is invisible.
        darkBgView.setAlpha(prefs.getInt("dark_bg_transparancy",
                0) / 100.0f);
        // The dial starts at the same stored number, so its position matches the overlay.
        this.darkBgSlider.setProgress(prefs.getInt("dark_bg_transparancy"
                , 0));
        this.darkBgSlider.setLabel("");
        bgColorLayout.setOnClickListener(new BackgroundColorPickerListener(this));

        keyIconLayout.setOnClickListener(new BackgroundPickerListener(this));
        keyColorLayout.setOnClickListener(new KeyColorPickerListener(this));
        changeImageCard.setOnClickListener(new PickPhotoListener(this));
        final NestedScrollView scrollView = (NestedScrollView) v.findViewById(R.id.scrollview);
        // Dial changes go to TransparencyChangeListener, which also receives this fragment.
        darkBgSlider.setOnCrollerChangeListener(new TransparencyChangeListener(this));

        // refreshTheme uses every view field and adapter set above, so it runs last, just before
        // the view is returned.
        refreshTheme();
        return v;
    }

    /**
     * Redraws the preview only from stored preferences, so new values must be written before
     * calling it. It sets the key text colors, the key images, the keyboard background and the dim
     * overlay, then tells each row adapter its data changed.
     */
    public final void refreshTheme() {
        int textColor;
        // 0 means no text color is saved, so white is used. keyText1 and keyText2 are set in each
        // branch, and keyText3 is set once afterwards from textColor.
        if (prefs.getInt("text_color", 0) == 0) {
            this.keyText1.setTextColor(Color.WHITE);
            this.keyText2.setTextColor(Color.WHITE);
            textColor = Color.WHITE;
        } else {
            this.keyText1.setTextColor(prefs.getInt("text_color",
                    0));
            this.keyText2.setTextColor(prefs.getInt("text_color",
                    0));
            textColor = prefs.getInt("text_color",
                    0);
        }
        this.keyText3.setTextColor(textColor);
        // Backgrounds are cleared so each key shows only the image resource set below.
        this.keyImage1.setBackgroundResource(0);
        this.keyImage2.setBackgroundResource(0);
        this.keyImage3.setBackgroundResource(0);
        this.keyImage4.setBackgroundResource(0);
        this.keyImage5.setBackgroundResource(0);
        this.keyImage6.setBackgroundResource(0);
        this.keyImage7.setBackgroundResource(0);
        // key_bg holds a drawable resource id. A value of 0 falls back to key_b1 on all seven
        // keys.
        if (prefs.getInt("key_bg",
                0) == 0) {
            this.keyImage1.setImageResource(R.drawable.key_b1);
            this.keyImage2.setImageResource(R.drawable.key_b1);
            this.keyImage3.setImageResource(R.drawable.key_b1);
            this.keyImage4.setImageResource(R.drawable.key_b1);
            this.keyImage5.setImageResource(R.drawable.key_b1);
            this.keyImage6.setImageResource(R.drawable.key_b1);
            this.keyImage7.setImageResource(R.drawable.key_b1);
        } else {
            this.keyImage1.setImageResource(prefs.getInt("key_bg",
                    0));
            this.keyImage2.setImageResource(prefs.getInt("key_bg",
                    0));
            this.keyImage3.setImageResource(prefs.getInt("key_bg",
                    0));
            this.keyImage4.setImageResource(prefs.getInt("key_bg",
                    0));
            this.keyImage5.setImageResource(prefs.getInt("key_bg",
                    0));
            this.keyImage6.setImageResource(prefs.getInt("key_bg",
                    0));
            this.keyImage7.setImageResource(prefs.getInt("key_bg",
                    0));
        }
        // An empty bg_uri means no photo is saved. theme_bg and bg_color use 0 for unset.
        String bgUri = prefs.getString("bg_uri", "");
        int themeBgResId = prefs.getInt("theme_bg", 0);
        int bgColor = prefs.getInt("bg_color", 0);
        // Both views are cleared first so an older image does not linger when a branch sets only
        // one of them. For example, the color branch leaves customBgView blank.
        keyboardBgView.setImageResource(0);
        keyboardBgView.setBackgroundResource(0);
        customBgView.setImageResource(0);
        customBgView.setBackgroundResource(0);
        // Priority: theme image, then plain color, then default image, then the picked photo
        if (themeBgResId > 0) {
            // The theme resource is shown as the placeholder on both views while Glide loads
            // bg_uri.
            Glide.with(getActivity())
                    .load(Uri.parse(bgUri)).placeholder(themeBgResId).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgView);
            Glide.with(getActivity())
                    .load(Uri.parse(bgUri)).placeholder(themeBgResId).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgView);
            this.keyboardBgView.invalidate();
        } else if (bgColor != 0) {
            this.keyboardBgView.setBackgroundColor(bgColor);
        } else if (bgUri.equals("")) {
            this.keyboardBgView.setBackgroundResource(R.mipmap.bg1);
        } else {
            this.keyboardBgView.setImageResource(0);
            this.keyboardBgView.setBackgroundResource(0);
            // The photo goes to both preview views, with bg1 shown until each load finishes.
            Glide.with(getActivity())
                    .load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.keyboardBgView);
            Glide.with(getActivity())
                    .load(Uri.parse(bgUri)).placeholder(R.mipmap.bg1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.customBgView);
            this.keyboardBgView.invalidate();
        }
        // The dim overlay is recomputed on every refresh, so a new dark_bg_transparancy value
        // shows here as well as at creation.
        this.darkBgView.setAlpha(prefs.getInt("dark_bg_transparancy",
                0) / 100.0f);
        // Each grid is told its data changed, so it redraws its key views.
        this.numAdapter.notifyDataSetChanged();
        this.topAdapter.notifyDataSetChanged();
        this.homeAdapter.notifyDataSetChanged();
        this.bottomAdapter.notifyDataSetChanged();
    }

    /**
     * This is a two-step flow. Request 1 returns a picked image and starts Crop as request 2, and
     * request 2 stores the cropped result.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are logged at error level for every result, whatever the request.
        Log.e("abc", "===============onActivityResult=====i==========" + requestCode);
        Log.e("abc", "===============onActivityResult======i2=========" + resultCode);
        // A canceled pick, or any result code other than RESULT_OK, stores nothing. A null Intent
        // returns early so getData() is never called on null.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The picked Uri reaches Crop through the static Photo.cropUri rather than through the
            // Intent.
            Photo.cropUri = data.getData();
            // Request code 2 sends the crop result back into the second branch below.
            startActivityForResult(new Intent(getActivity(), Crop.class), 2);
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // The previews show the cropped image immediately, and the refresh at the end then
            // redraws from the saved values.
            this.keyboardBgView.setImageURI(Photo.cropUri);
            this.customBgView.setImageURI(Photo.cropUri);
            // Photo.imageUri must be non-null here, because toString() is called on it. Zeroing
            // theme_bg and bg_color makes refreshTheme skip its first two branches and, with a
            // non-empty bg_uri, take the photo branch.
            editor.putString("bg_uri", Photo.imageUri.toString());
            editor.putInt("theme_bg", 0);
            editor.putInt("bg_color", 0);
            // The values are committed before refreshTheme reads them back.
            editor.commit();
            // Both static Uris are cleared so a later result cannot reuse them.
            Photo.imageUri = null;
            Photo.cropUri = null;
            refreshTheme();
        }
    }
}
