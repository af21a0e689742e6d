/*
 * An Android input method service that inflates its own keyboard panel, connects each button in it
 * to a listener object, and turns key events from a KeyboardView into text sent to the focused
 * editor. onCreateInputView builds the view tree and reads settings from one SharedPreferences
 * file. onStartInputView runs each time input starts: it resets the panels and reapplies the
 * chosen layout and the background for the stored orientation. Each key goes through onPress, then
 * onKey, then onRelease. onPress swaps layouts for special codes and starts a timer for digits,
 * onKey commits characters and gives sound and vibration feedback, and onRelease commits digits or
 * stored text depending on digitMode. Many fields are public or static, and every listener is
 * constructed with this service.
 */
package com.gardatix.keyboard.ui.board;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;
import com.flaviofaria.kenburnsview.Transition;
import com.gardatix.keyboard.R;

import adapter.EmojiPagerAdapter;
import app.adapter.SelectedLanguageAdapter;

import app.keyboard.settings.OpenHotKeysListener;
import app.keyboard.settings.OpenThemeListener;
import app.keyboard.settings.OpenPhotoListener;
import app.keyboard.settings.OpenKeyIconListener;
import app.keyboard.settings.PageZeroTabListener;
import app.keyboard.settings.PageOneTabListener;
import app.keyboard.settings.PageTwoTabListener;
import app.keyboard.settings.PageThreeTabListener;
import app.keyboard.settings.SelectTab4Listener;
import app.keyboard.settings.SelectTab5Listener;
import app.keyboard.settings.SelectTab6Listener;
import app.keyboard.settings.SelectTab7Listener;
import app.keyboard.settings.SelectTab8Listener;
import app.keyboard.settings.ResetKeyboardClickListener;
import app.keyboard.settings.RepeatSpaceTouchListener;
import app.keyboard.settings.RepeatBackspaceTouchListener;
import app.keyboard.settings.RepeatKeyTouchListener;
import app.keyboard.settings.ImeCountdownTimer;
import app.keyboard.settings.ToggleCategoryListener;
import app.keyboard.settings.OpenLanguagesListener;
import app.keyboard.settings.ToggleMoreSettingListener;
import app.keyboard.settings.CloseLanguageListListener;
import app.keyboard.settings.ClosePanelsOpenThemeListener;
import app.keyboard.settings.OpenAddStatusListener;
import app.keyboard.settings.OpenVoiceSearchListener;
import app.keyboard.settings.ToggleInputMethodListener;
import app.keyboard.settings.OpenGoogleSearchListener;
import app.keyboard.settings.ShowEmojiPanelListener;
import app.keyboard.settings.OpenKeyboardSettingListener;
import app.keyboard.settings.Toggle123KeyboardListener;
import app.keyboard.settings.OpenKeyboardSettingsListener;
import app.keyboard.settings.OpenLanguageListListener;

import java.util.ArrayList;

import database.DatabaseHelper;

/**
 * Registered as the KeyboardView's action listener, so key events arrive here as onPress, onKey
 * and onRelease. The swipe and onText callbacks are left empty.
 */
@SuppressLint("WrongConstant")
public class SimpleIME extends InputMethodService implements
        KeyboardView.OnKeyboardActionListener {
    /**
     * Static, so refreshKeyboardViews can reach it without an instance. It stays null until
     * onCreateInputView has run at least once.
     */
    public static CustomKeyboardview keyboardView;
    /**
     * Reset to false by onStartInputView each time input starts.
     */
    public static boolean isDefaultMsgOpen = false;
    /**
     * Refreshed by onKey and onStartInputView. onRelease uses whatever value it last held, so a
     * digit release works only after one of those has stored a non-null connection.
     */
    public static InputConnection currentInputConnection;
    /**
     * Set in onCreateInputView. onStartInputView and onConfigurationChanged both read it, so they
     * rely on that method having run first.
     */
    public SharedPreferences prefs;
    /**
     * Obtained once and reused for every write. onConfigurationChanged creates it again if it is
     * still null.
     */
    public SharedPreferences.Editor prefsEditor;
    public RelativeLayout emojiLayout;
    /**
     * The nine emoji tab containers, in order. highlightEmojiTab maps pager positions 0 to 8 onto
     * them, so the first layout is position 0.
     */
    public LinearLayout emojiTabLayout1, emojiTabLayout2, emojiTabLayout3, emojiTabLayout4, emojiTabLayout5,
            emojiTabLayout6, emojiTabLayout7, emojiTabLayout8, emojiTabLayout9;
    /**
     * The tab labels. Each one shows a single emoji drawn with the font loaded from assets in
     * onCreateInputView.
     */
    public TextView emojiTab1, emojiTab2, emojiTab3, emojiTab4, emojiTab5, emojiTab6, emojiTab7, emojiTab8, emojiTab9;
    public EmojiPagerAdapter pagerAdapter;
    public ViewPager emojiPager;
    public ListView defaultMsgList, selectedLanguageList;
    /**
     * Controls what onRelease commits for a digit key: at 1 or below, the stored text for that
     * digit; at 2 or above, the digit itself. onRelease sets it back to 4 after every handled
     * digit release. Nothing in this class lowers it.
     */
    public int digitMode = 4;
    /**
     * Replaced with a new timer on each digit press in onPress and cancelled in onRelease.
     * onRelease acts on a digit only while this is non-null, and nothing here sets it back to
     * null.
     */
    public ImeCountdownTimer longPressTimer = null;
    /**
     * Created in onCreateInputView and released in onDestroy. onKey starts it for every key while
     * the "sound" preference is true.
     */
    public MediaPlayer clickSound;
    public LinearLayout customKbdLayout, defaultMsgLayout, moreSettingLayout, hotKeysLayout, themesLayout, keyboardLayout,
            selectedLanguageLayout, languageButton, settingButton, setIconLayout, setImageLayout;
    /**
     * Cleared to false by onStartInputView.
     */
    public static boolean isMoreSettingOpen = false;
    /**
     * Cleared to false by onStartInputView.
     */
    public static boolean isNumberKeyboardOpen = false;
    public View inputView;
    public ImageView addMsgButton, numberToggle, showMoreButton, darkOverlay;
    public KenBurnsView background;
    public DatabaseHelper msgHelper;
    /**
     * Flipped by the shift key in onKey. While true, letters typed through onKey are uppercased.
     * Both layout loaders set it back to false because the new Keyboard starts unshifted.
     */
    public boolean shiftOn = false;
    /**
     * The layout currently shown. onKey calls setShifted on this object, so it must be the same
     * instance that was passed to keyboardView.
     */
    public Keyboard keyboard;
    /**
     * 0 means caps are off. 1 means one-shot caps, set by code 5001 and cleared after one
     * uppercase letter is committed. 2 means caps lock, set by code 5011 and kept until 5002
     * clears it.
     */
    public int capsState = 0;
    public Runnable runnable;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructs the service.
     */
    public final Handler handler = new Handler();


    /**
     * Builds the whole panel and returns it to the framework as the input view. The layout comes
     * from the stored "selected_lang_id" resource id, with R.xml.qwerty as the fallback. Every
     * view field that onStartInputView, highlightEmojiTab and the background methods use is set
     * here, so none of them can run before this method.
     */
    @Override
    public final View onCreateInputView() {
        // Every preference this class reads or writes lives in the "photo_keyboard" file.
        prefs = getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        // A single editor is kept so the listeners and onConfigurationChanged can write through it
        // without calling edit() again.
        prefsEditor = prefs.edit();
        // Inflated with a null parent because the framework attaches the returned view itself.
        inputView = getLayoutInflater().inflate(R.layout.keyboard, null);
        keyboardView = (CustomKeyboardview) inputView.findViewById(R.id.keyboard);
        // The preference holds the resource id of a keyboard XML. Passing it straight to the
        // Keyboard constructor means a stored id that is not a keyboard XML fails right here.
        keyboard = new Keyboard(this, prefs.getInt("selected_lang_id", R.xml.qwerty));
        keyboardView.setKeyboard(keyboard);
        // Without this call the KeyboardView would have no one to report presses to, and none of
        // the key methods below would run.
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.invalidate();

        // Uses the application context so the helper does not hold on to this service.
        msgHelper = new DatabaseHelper(getApplicationContext());

        keyboardLayout = (LinearLayout) inputView.findViewById(R.id.ll_keyboard);
        defaultMsgLayout = (LinearLayout) inputView.findViewById(R.id.ll_default_msg);
        customKbdLayout = (LinearLayout) inputView.findViewById(R.id.ll_custom_kbd);
        moreSettingLayout = (LinearLayout) inputView.findViewById(R.id.ll_more_setting);
        selectedLanguageLayout = (LinearLayout) inputView.findViewById(R.id.ll_selected_language);
        ((LinearLayout) inputView.findViewById(R.id.iv_kbd)).setOnClickListener(new ResetKeyboardClickListener(this));
        ((LinearLayout) inputView.findViewById(R.id.iv_space)).setOnTouchListener(new RepeatSpaceTouchListener(this));
        ((LinearLayout) inputView.findViewById(R.id.iv_delete)).setOnTouchListener(new RepeatBackspaceTouchListener(this));
        ((LinearLayout) inputView.findViewById(R.id.iv_enter)).setOnTouchListener(new RepeatKeyTouchListener(this));

        // Kept as a field, unlike most buttons here, so it can be reached after this method
        // returns.
        numberToggle = (ImageView) inputView.findViewById(R.id.iv_123);
        defaultMsgList = (ListView) inputView.findViewById(R.id.lv_default_msg);

        addMsgButton = (ImageView) inputView.findViewById(R.id.iv_add_msg);

        settingButton = (LinearLayout) inputView.findViewById(R.id.iv_s_setting);
        languageButton = (LinearLayout) inputView.findViewById(R.id.iv_s_language);

        // These four layouts each open a different settings screen through their listeners below.
        hotKeysLayout = (LinearLayout) inputView.findViewById(R.id.ll_hot_keys);
        themesLayout = (LinearLayout) inputView.findViewById(R.id.ll_themes);
        setImageLayout = (LinearLayout) inputView.findViewById(R.id.ll_set_image);
        setIconLayout = (LinearLayout) inputView.findViewById(R.id.ll_set_icon);


        // The add-message button opens its screen through its own listener.
        addMsgButton.setOnClickListener(new OpenAddStatusListener(this));


        // Found as a Button, while the other controls are LinearLayouts or ImageViews, so the cast
        // must match the type declared in the layout XML.
        Button keyboardSelect = (Button) inputView.findViewById(R.id.iv_keyboard);
        keyboardSelect.setOnClickListener(new ToggleInputMethodListener(this));

        ((LinearLayout) inputView.findViewById(R.id.iv_emoji)).setOnClickListener(new ShowEmojiPanelListener(this));

        ((LinearLayout) inputView.findViewById(R.id.iv_digit)).setOnClickListener(new Toggle123KeyboardListener(this));

        ((LinearLayout) inputView.findViewById(R.id.iv_status)).setOnClickListener(new ToggleCategoryListener(this));

        ((LinearLayout) inputView.findViewById(R.id.iv_more_setting)).setOnClickListener(new ToggleMoreSettingListener(this));

        ((LinearLayout) inputView.findViewById(R.id.iv_theme)).setOnClickListener(new ClosePanelsOpenThemeListener(this));

        ((LinearLayout) inputView.findViewById(R.id.iv_voice_search)).setOnClickListener(new OpenVoiceSearchListener(this));

        ((LinearLayout) inputView.findViewById(R.id.iv_google_search)).setOnClickListener(new OpenGoogleSearchListener(this));

        ((LinearLayout) inputView.findViewById(R.id.iv_home_setting)).setOnClickListener(new OpenKeyboardSettingListener(this));

        // The settings and language buttons are kept as fields so their state can be changed
        // outside this method.
        settingButton.setOnClickListener(new OpenKeyboardSettingsListener(this));

        languageButton.setOnClickListener(new OpenLanguageListListener(this));

        hotKeysLayout.setOnClickListener(new OpenHotKeysListener(this));

        themesLayout.setOnClickListener(new OpenThemeListener(this));

        setImageLayout.setOnClickListener(new OpenPhotoListener(this));
        setIconLayout.setOnClickListener(new OpenKeyIconListener(this));

        // The list of selected languages. Its adapter is not set here.
        selectedLanguageList = (ListView) inputView.findViewById(R.id.lv_selected_language);
        showMoreButton = (ImageView) inputView.findViewById(R.id.iv_show_more_setting);
        ImageView addLanguages = (ImageView) inputView.findViewById(R.id.iv_s_add_languages);
        addLanguages.setOnClickListener(new OpenLanguagesListener(this));

        // The show-more arrow is wired to the listener that closes the language list.
        showMoreButton.setOnClickListener(new CloseLanguageListListener(this));

        // If this method runs again on the same service, the earlier player is released before it
        // is replaced, so its native resources are not left allocated.
        if (clickSound != null) {
            clickSound.release();
        }
        clickSound = MediaPlayer.create(getApplicationContext(), R.raw.kbd);

        // Nine placeholder entries, one for each tab and for each position 0 to 8 that
        // highlightEmojiTab handles.
        ArrayList<String> mylist = new ArrayList<>();
        mylist.add(" ");
        mylist.add(" ");
        mylist.add(" ");
        mylist.add(" ");
        mylist.add(" ");
        mylist.add(" ");
        mylist.add(" ");
        mylist.add(" ");
        mylist.add(" ");


        // The nine containers must be found before the click listeners and highlightEmojiTab use
        // them. Otherwise those calls would hit null fields.
        emojiTabLayout1 = (LinearLayout) inputView.findViewById(R.id.ll_e1);
        emojiTabLayout2 = (LinearLayout) inputView.findViewById(R.id.ll_e2);
        emojiTabLayout3 = (LinearLayout) inputView.findViewById(R.id.ll_e3);
        emojiTabLayout4 = (LinearLayout) inputView.findViewById(R.id.ll_e4);
        emojiTabLayout5 = (LinearLayout) inputView.findViewById(R.id.ll_e5);
        emojiTabLayout6 = (LinearLayout) inputView.findViewById(R.id.ll_e6);
        emojiTabLayout7 = (LinearLayout) inputView.findViewById(R.id.ll_e7);
        emojiTabLayout8 = (LinearLayout) inputView.findViewById(R.id.ll_e8);
        emojiTabLayout9 = (LinearLayout) inputView.findViewById(R.id.ll_e9);

        // Typeface.createFromAsset throws a RuntimeException if the font file is missing from
        // assets, and that stops the whole view from being created.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/TAU_BHON.TTF");

        emojiTab1 = (TextView) inputView.findViewById(R.id.tv_e1);
        emojiTab1.setTypeface(type);
        // Code points above 0xFFFF become a surrogate pair. For example, 0x1F600 gives a String of
        // length 2, while 0x270C for the third tab gives length 1.
        emojiTab1.setText(codePointToString(0x1F600));
        emojiTab2 = (TextView) inputView.findViewById(R.id.tv_e2);
        emojiTab2.setTypeface(type);
        emojiTab2.setText(codePointToString(0x1F49A));
        emojiTab3 = (TextView) inputView.findViewById(R.id.tv_e3);
        emojiTab3.setTypeface(type);
        emojiTab3.setText(codePointToString(0x270C));
        emojiTab4 = (TextView) inputView.findViewById(R.id.tv_e4);
        emojiTab4.setTypeface(type);
        emojiTab4.setText(codePointToString(0x1F429));
        emojiTab5 = (TextView) inputView.findViewById(R.id.tv_e5);
        emojiTab5.setTypeface(type);
        emojiTab5.setText(codePointToString(0x1F349));
        emojiTab6 = (TextView) inputView.findViewById(R.id.tv_e6);
        emojiTab6.setTypeface(type);
        emojiTab6.setText(codePointToString(0x1F3E0));
        emojiTab7 = (TextView) inputView.findViewById(R.id.tv_e7);
        emojiTab7.setTypeface(type);
        emojiTab7.setText(codePointToString(0x1F384));
        emojiTab8 = (TextView) inputView.findViewById(R.id.tv_e8);
        emojiTab8.setTypeface(type);
        emojiTab8.setText(codePointToString(0x1F45C));
        emojiTab9 = (TextView) inputView.findViewById(R.id.tv_e9);
        emojiTab9.setTypeface(type);
        emojiTab9.setText(codePointToString(0x1F4F5));


        // Tapping a tab is handled by its listener. Swiping the pager is handled by the
        // page-change listener below, which moves the highlight to match.
        emojiTabLayout1.setOnClickListener(new PageZeroTabListener(this));
        emojiTabLayout2.setOnClickListener(new PageOneTabListener(this));
        emojiTabLayout3.setOnClickListener(new PageTwoTabListener(this));
        emojiTabLayout4.setOnClickListener(new PageThreeTabListener(this));
        emojiTabLayout5.setOnClickListener(new SelectTab4Listener(this));
        emojiTabLayout6.setOnClickListener(new SelectTab5Listener(this));
        emojiTabLayout7.setOnClickListener(new SelectTab6Listener(this));
        emojiTabLayout8.setOnClickListener(new SelectTab7Listener(this));
        emojiTabLayout9.setOnClickListener(new SelectTab8Listener(this));

        // The adapter receives this service and the nine-entry list.
        pagerAdapter = new EmojiPagerAdapter(this, mylist);
        emojiPager = (ViewPager) inputView.findViewById(R.id.pager);
        emojiPager.setAdapter(pagerAdapter);
        // Going to page 0 on a new pager fires no page-change event, and the listener is not
        // attached yet anyway. So the first tab is highlighted by hand on the next line.
        emojiPager.setCurrentItem(0);
        highlightEmojiTab(0);

        background = inputView.findViewById(R.id.iv_bg_image);
        darkOverlay = inputView.findViewById(R.id.iv_dark_image);
        // Always uses the portrait keys at creation time. onStartInputView applies them again
        // according to the stored orientation before the panel is shown.
        applyBackground(prefs.getString("bg_uri", ""), prefs.getInt("theme_bg", 0),
                prefs.getInt("bg_color", 0));
        // The transition listener has empty callbacks, so setting it changes nothing about the
        // animation.
        background.setTransitionListener(new TransitionListener());
        // Each pan and zoom step uses a random crop over the library's default duration, easing in
        // and out.
        background.setTransitionGenerator(new RandomTransitionGenerator(RandomTransitionGenerator.DEFAULT_TRANSITION_DURATION, new AccelerateDecelerateInterpolator()));
        // restart the background animation
        background.resume();
        background.invalidate();

        // Only onPageSelected does anything. It keeps the tab highlight in step with the page
        // reached by a swipe or by a programmatic change.
        emojiPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                highlightEmojiTab(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

        });

        // Found last, but it must be set before onStartInputView runs, because that method hides
        // it.
        emojiLayout = (RelativeLayout) inputView.findViewById(R.id.rel_emoji);


        // The framework shows this view, and onStartInputView then changes the visibility of its
        // parts.
        return inputView;
    }

    /**
     * Converts one Unicode code point to a String. Character.toChars throws
     * IllegalArgumentException for values that are not valid code points, for example anything
     * above 0x10FFFF.
     */
    public static String codePointToString(int code) {
        return new String(
                Character.toChars(code));
    }


    /**
     * Exactly one of the nine tab backgrounds gets the selected color and the others get the
     * unselected color. Example: position 3 paints emojiTabLayout4 as selected. A position outside
     * 0 to 8 matches no branch, and every tab keeps the colors it had.
     */
    public final void highlightEmojiTab(int position) {
        // Both colors are read from resources on every call, so a change to the color resources
        // takes effect on the next page change.
        int colorSelected = getApplicationContext().getResources().getColor(R.color.emoji_selected);
        int colorUnselected = getApplicationContext().getResources().getColor(R.color.emoji_unselected);
        // Each branch sets all nine backgrounds, so whatever was highlighted before is always
        // cleared.
        if (position == 0) {
            emojiTabLayout1.setBackgroundColor(colorSelected);
            emojiTabLayout2.setBackgroundColor(colorUnselected);
            emojiTabLayout3.setBackgroundColor(colorUnselected);
            emojiTabLayout4.setBackgroundColor(colorUnselected);
            emojiTabLayout5.setBackgroundColor(colorUnselected);
            emojiTabLayout6.setBackgroundColor(colorUnselected);
            emojiTabLayout7.setBackgroundColor(colorUnselected);
            emojiTabLayout8.setBackgroundColor(colorUnselected);
            emojiTabLayout9.setBackgroundColor(colorUnselected);
        }
        if (position == 1) {
            emojiTabLayout1.setBackgroundColor(colorUnselected);
            emojiTabLayout2.setBackgroundColor(colorSelected);
            emojiTabLayout3.setBackgroundColor(colorUnselected);
            emojiTabLayout4.setBackgroundColor(colorUnselected);
            emojiTabLayout5.setBackgroundColor(colorUnselected);
            emojiTabLayout6.setBackgroundColor(colorUnselected);
            emojiTabLayout7.setBackgroundColor(colorUnselected);
            emojiTabLayout8.setBackgroundColor(colorUnselected);
            emojiTabLayout9.setBackgroundColor(colorUnselected);
        }
        if (position == 2) {
            emojiTabLayout1.setBackgroundColor(colorUnselected);
            emojiTabLayout2.setBackgroundColor(colorUnselected);
            emojiTabLayout3.setBackgroundColor(colorSelected);
            emojiTabLayout4.setBackgroundColor(colorUnselected);
            emojiTabLayout5.setBackgroundColor(colorUnselected);
            emojiTabLayout6.setBackgroundColor(colorUnselected);
            emojiTabLayout7.setBackgroundColor(colorUnselected);
            emojiTabLayout8.setBackgroundColor(colorUnselected);
            emojiTabLayout9.setBackgroundColor(colorUnselected);
        }
        if (position == 3) {
            emojiTabLayout1.setBackgroundColor(colorUnselected);
            emojiTabLayout2.setBackgroundColor(colorUnselected);
            emojiTabLayout3.setBackgroundColor(colorUnselected);
            emojiTabLayout4.setBackgroundColor(colorSelected);
            emojiTabLayout5.setBackgroundColor(colorUnselected);
            emojiTabLayout6.setBackgroundColor(colorUnselected);
            emojiTabLayout7.setBackgroundColor(colorUnselected);
            emojiTabLayout8.setBackgroundColor(colorUnselected);
            emojiTabLayout9.setBackgroundColor(colorUnselected);
        }
        if (position == 4) {
            emojiTabLayout1.setBackgroundColor(colorUnselected);
            emojiTabLayout2.setBackgroundColor(colorUnselected);
            emojiTabLayout3.setBackgroundColor(colorUnselected);
            emojiTabLayout4.setBackgroundColor(colorUnselected);
            emojiTabLayout5.setBackgroundColor(colorSelected);
            emojiTabLayout6.setBackgroundColor(colorUnselected);
            emojiTabLayout7.setBackgroundColor(colorUnselected);
            emojiTabLayout8.setBackgroundColor(colorUnselected);
            emojiTabLayout9.setBackgroundColor(colorUnselected);
        }
        if (position == 5) {
            emojiTabLayout1.setBackgroundColor(colorUnselected);
            emojiTabLayout2.setBackgroundColor(colorUnselected);
            emojiTabLayout3.setBackgroundColor(colorUnselected);
            emojiTabLayout4.setBackgroundColor(colorUnselected);
            emojiTabLayout5.setBackgroundColor(colorUnselected);
            emojiTabLayout6.setBackgroundColor(colorSelected);
            emojiTabLayout7.setBackgroundColor(colorUnselected);
            emojiTabLayout8.setBackgroundColor(colorUnselected);
            emojiTabLayout9.setBackgroundColor(colorUnselected);
        }
        if (position == 6) {
            emojiTabLayout1.setBackgroundColor(colorUnselected);
            emojiTabLayout2.setBackgroundColor(colorUnselected);
            emojiTabLayout3.setBackgroundColor(colorUnselected);
            emojiTabLayout4.setBackgroundColor(colorUnselected);
            emojiTabLayout5.setBackgroundColor(colorUnselected);
            emojiTabLayout6.setBackgroundColor(colorUnselected);
            emojiTabLayout7.setBackgroundColor(colorSelected);
            emojiTabLayout8.setBackgroundColor(colorUnselected);
            emojiTabLayout9.setBackgroundColor(colorUnselected);
        }
        if (position == 7) {
            emojiTabLayout1.setBackgroundColor(colorUnselected);
            emojiTabLayout2.setBackgroundColor(colorUnselected);
            emojiTabLayout3.setBackgroundColor(colorUnselected);
            emojiTabLayout4.setBackgroundColor(colorUnselected);
            emojiTabLayout5.setBackgroundColor(colorUnselected);
            emojiTabLayout6.setBackgroundColor(colorUnselected);
            emojiTabLayout7.setBackgroundColor(colorUnselected);
            emojiTabLayout8.setBackgroundColor(colorSelected);
            emojiTabLayout9.setBackgroundColor(colorUnselected);
        }
        // The last tab, position 8, pairs with the ninth placeholder entry in the pager list.
        if (position == 8) {
            emojiTabLayout1.setBackgroundColor(colorUnselected);
            emojiTabLayout2.setBackgroundColor(colorUnselected);
            emojiTabLayout3.setBackgroundColor(colorUnselected);
            emojiTabLayout4.setBackgroundColor(colorUnselected);
            emojiTabLayout5.setBackgroundColor(colorUnselected);
            emojiTabLayout6.setBackgroundColor(colorUnselected);
            emojiTabLayout7.setBackgroundColor(colorUnselected);
            emojiTabLayout8.setBackgroundColor(colorUnselected);
            emojiTabLayout9.setBackgroundColor(colorSelected);
        }


    }

    /**
     * Turns off the key preview popup. Only the final branch of onPress turns it back on, for
     * ordinary keys, and only while the "preview" preference is true.
     */
    public final void hidePreview() {
        keyboardView.setPreviewEnabled(false);
    }

    /**
     * Runs after onPress for the same key. It plays a system key sound, then either edits text or
     * changes shift state, then vibrates and plays the click sound as the preferences allow.
     */
    @Override
    public final void onKey(int primaryCode, int[] keyCodes) {
        // For code 6001, Done and Delete the preview is hidden first. If that call throws, for
        // example while keyboardView is still null, the key is dropped entirely: no sound, no text
        // and no vibration.
        if (primaryCode == 6001
                || primaryCode == Keyboard.KEYCODE_DONE
                || primaryCode == Keyboard.KEYCODE_DELETE) {
            try {
                hidePreview();
            } catch (Exception e) {
                return;
            }
        }
        // Fetched again on every key, because the editor and its connection can change between
        // keys.
        currentInputConnection = getCurrentInputConnection();

        // Example of the choice below: Delete plays the delete sound, Done or 10 (newline) plays
        // the return sound, 32 (space) plays the spacebar sound, and any other code plays the
        // standard sound.
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_DELETE);
        } else if (primaryCode == Keyboard.KEYCODE_DONE
                || primaryCode == 10) {
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_RETURN);
        } else if (primaryCode == 32) {
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_SPACEBAR);
        } else {
            audioManager.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }

        // Delete removes text before the cursor instead of sending a key event. The number of
        // chars removed depends on the last UTF-16 unit.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            hidePreview();
            // check text before cursor
            CharSequence textBeforeCursor = currentInputConnection.getTextBeforeCursor(1, 0);
            // One char is removed when the char before the cursor is a Unicode identifier start or
            // is not strongly left-to-right. Nothing is removed when there is no text before the
            // cursor or the editor gives none.
            if (!TextUtils.isEmpty(textBeforeCursor)) {
                char selectedChar = textBeforeCursor.charAt(0);
                // Worked cases: "a" is an identifier start, so one unit is removed. "5" has
                // European-number directionality, so one unit is removed. For an emoji, the last
                // unit is a low surrogate, which has left-to-right directionality and is not an
                // identifier start, so two units are removed and the whole pair goes.
                if (Character.isUnicodeIdentifierStart(selectedChar) || Character.getDirectionality(selectedChar) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                    currentInputConnection.deleteSurroundingText(1, 0);
                } else {
                    // otherwise remove the last two chars
                    currentInputConnection.deleteSurroundingText(2, 0);
                }
            }

        } else if (primaryCode == Keyboard.KEYCODE_DONE) {

            hidePreview();
            // The mask keeps only the action bits. Only Go, Search and Send run the editor action.
            // Every other action, Done and Next included, sends an Enter key-down and key-up.
            int imeAction = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
            // Passing true makes the framework treat this like an Enter press. If the editor sets
            // IME_FLAG_NO_ENTER_ACTION, no action runs, and no Enter key is sent either.
            if (imeAction == EditorInfo.IME_ACTION_GO
                    || imeAction == EditorInfo.IME_ACTION_SEARCH
                    || imeAction == EditorInfo.IME_ACTION_SEND) {
                sendDefaultEditorAction(true);
            } else {

                // A down and up pair is sent so the editor sees a complete keystroke and not a key
                // that is held down.
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));

            }

        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            // Flipping shiftOn and the keyboard's shift state together keeps the drawn labels and
            // the committed case in step. invalidateAllKeys redraws the labels.
            hidePreview();
            shiftOn = !shiftOn;
            keyboard.setShifted(shiftOn);
            keyboardView.invalidateAllKeys();

        } else {

            char code = (char) primaryCode;
            // Example: code 104 ('h') with shiftOn true becomes 'H'. It then goes to the last
            // branch below and is committed as "H".
            if (Character.isLetter(code) && shiftOn) {
                code = Character.toUpperCase(code);
            }

            // Digit codes 48 to 57 commit nothing here. onRelease decides between the digit and
            // the stored text once the key is let go.
            if (primaryCode >= 48 && primaryCode <= 57) {
                // digits are committed in onRelease
            } else if (primaryCode >= 65 && primaryCode <= 90) { // caps on
                // Codes 65 to 90 ('A' to 'Z') commit only while caps is on. Example: with
                // capsState 1, code 72 commits "H", loads the lowercase qwerty layout and sets
                // capsState to 0. With capsState 0, an uppercase code commits nothing.
                if (capsState == 1) {
                    currentInputConnection.commitText(String.valueOf(code), 1);
                    loadKeyboardLayout(R.xml.qwerty);
                    capsState = 0; // Turn off caps lock
                }
                // With caps lock, capsState 2, the letter is committed and the capital layout
                // stays in place.
                if (capsState == 2) {
                    currentInputConnection.commitText(String.valueOf(code), 1);
                }

            } else {
                // Any other code, space (32) and newline (10) among them, is committed as its
                // single char, after any shift uppercasing done above.
                currentInputConnection.commitText(String.valueOf(code), 1);
            }
        }
        // The preference key is spelled "viberation", and readers of this setting must use that
        // exact spelling. Vibration is on when the key is unset.
        if (prefs.getBoolean("viberation", true)) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // VibrationEffect exists only from API 26. Older devices get the plain 50 ms
            // vibrate(long) call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50);
            }
        }
        // The bundled click plays on top of the system sound effect above. It is on when the key
        // is unset.
        if (prefs.getBoolean("sound", true)) {
            clickSound.start();
        }

    }

    /**
     * Runs on key down, before onKey. Codes 5001 to 5011 and 6011 to 6044 swap the layout at once.
     * Any other key only sets the preview popup from the "preview" preference. Digit keys also
     * start the long-press timer.
     */
    @Override
    public final void onPress(int primaryCode) {
        int digit_resID = 0;

        if ((primaryCode == 6001)
                || (primaryCode == Keyboard.KEYCODE_DONE
                || (primaryCode == Keyboard.KEYCODE_DELETE))) {
            hidePreview();
        } else if (primaryCode == 5001) {
            // This code and the next two also set capsState, which onKey reads when the uppercase
            // letter arrives.
            capsState = 1; // Turn on normal caps lock
            hidePreview();
            digit_resID = R.xml.eng_qwerty_captial;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5002) {
            capsState = 0; // Turn off caps lock
            hidePreview();
            digit_resID = R.xml.qwerty;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5011) {
            capsState = 2; // Turn on full caps lock
            hidePreview();
            digit_resID = R.xml.eng_qwert_cap_lock;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5003) {
            // Codes 5003 and 5006 both load sym_qwerty1. 5005 loads sym_qwerty2.
            hidePreview();
            digit_resID = R.xml.sym_qwerty1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5004) {
            // Returns to the language layout saved in preferences, the same one onStartInputView
            // loads.
            hidePreview();
            loadKeyboardLayout(prefs.getInt("selected_lang_id", R.xml.qwerty));
        } else if (primaryCode == 5005) {
            hidePreview();
            digit_resID = R.xml.sym_qwerty2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5006) {
            hidePreview();
            digit_resID = R.xml.sym_qwerty1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5007) {
            // 5007 and 5008 switch between the two Hindi qwerty pages. 5009 and 5010 do the same
            // for the Gujarati pages.
            hidePreview();
            digit_resID = R.xml.hindi_qwerty1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5008) {
            hidePreview();
            digit_resID = R.xml.hindi_qwerty2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5009) {
            hidePreview();
            digit_resID = R.xml.guj_qwerty2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 5010) {
            hidePreview();
            digit_resID = R.xml.guj_qwerty1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6011) {
            hidePreview();
            digit_resID = R.xml.hindi2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6012) {
            hidePreview();
            digit_resID = R.xml.hindi1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6013) {
            hidePreview();
            digit_resID = R.xml.gujarati2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6014) {
            hidePreview();
            digit_resID = R.xml.gujarati1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6015) {
            hidePreview();
            digit_resID = R.xml.urdu2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6016) {
            hidePreview();
            digit_resID = R.xml.urdu1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6017) {
            hidePreview();
            digit_resID = R.xml.bulgarian2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6018) {
            hidePreview();
            digit_resID = R.xml.bulgarian1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6019) {
            hidePreview();
            digit_resID = R.xml.georgian2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6020) {
            hidePreview();
            digit_resID = R.xml.georgian1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6021) {
            hidePreview();
            digit_resID = R.xml.greek2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6022) {
            hidePreview();
            digit_resID = R.xml.greek1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6023) {
            hidePreview();
            digit_resID = R.xml.japanese2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6024) {
            hidePreview();
            digit_resID = R.xml.japanese1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6025) {
            hidePreview();
            digit_resID = R.xml.korean2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6026) {
            hidePreview();
            digit_resID = R.xml.korean1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6027) {
            hidePreview();
            digit_resID = R.xml.norwegian2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6028) {
            hidePreview();
            digit_resID = R.xml.norwegian1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6029) {
            hidePreview();
            digit_resID = R.xml.russian2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6030) {
            hidePreview();
            digit_resID = R.xml.russian1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6031) {
            hidePreview();
            digit_resID = R.xml.serbian2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6032) {
            hidePreview();
            digit_resID = R.xml.serbian1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6033) {
            hidePreview();
            digit_resID = R.xml.swedish2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6034) {
            hidePreview();
            digit_resID = R.xml.swedish1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6035) {
            hidePreview();
            digit_resID = R.xml.thai2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6036) {
            hidePreview();
            digit_resID = R.xml.thai1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6037) {
            hidePreview();
            digit_resID = R.xml.turkish2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6038) {
            hidePreview();
            digit_resID = R.xml.turkish1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6039) {
            hidePreview();
            digit_resID = R.xml.ukrainian2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6040) {
            hidePreview();
            digit_resID = R.xml.ukrainian1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6041) {
            hidePreview();
            digit_resID = R.xml.azerty2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6042) {
            hidePreview();
            digit_resID = R.xml.azerty1;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6043) {
            hidePreview();
            digit_resID = R.xml.qwertzy2;
            loadKeyboardLayout(digit_resID);
        } else if (primaryCode == 6044) {
            hidePreview();
            digit_resID = R.xml.qwertzy1;
            loadKeyboardLayout(digit_resID);
        } else {
            // The preview popup is on when the "preview" key is unset.
            if (prefs.getBoolean("preview", true)) {
                keyboardView.setPreviewEnabled(true);
            } else {
                hidePreview();
            }

        }

        // A new timer is created on every digit press. The field keeps only the newest one, and
        // that is the one onRelease cancels.
        if ((primaryCode >= 48) && (primaryCode <= 57)) {
            longPressTimer = new ImeCountdownTimer(this);     // digit long press timer create
            longPressTimer.start();

        }
    }


    /**
     * Static so it can be called without a service instance. It does nothing until
     * onCreateInputView has created the view.
     */
    public static void refreshKeyboardViews() {
        if (keyboardView != null) {
            keyboardView.invalidate();
            keyboardView.invalidateAllKeys();
        }
    }

    /**
     * Only digit keys 48 to 57 do anything here, and only once a timer exists. Example: with
     * digitMode 4, releasing code 51 commits "3". With digitMode 1, it commits the "ed3"
     * preference, or "" if that is unset. digitMode is then set back to 4 and the timer is
     * cancelled.
     */
    @Override
    public final void onRelease(int primaryCode) {
        try {

            if ((primaryCode >= 48) && (primaryCode <= 57) && (longPressTimer != null)) {
                // Exactly one of these ten tests matches, because primaryCode is already known to
                // be in 48 to 57.
                if (digitMode <= 1) {
                    if (primaryCode == 48) {
                        currentInputConnection.commitText(prefs.getString("ed0", ""), 1);
                    }
                    if (primaryCode == 49) {
                        currentInputConnection.commitText(prefs.getString("ed1", ""), 1);
                    }
                    if (primaryCode == 50) {
                        currentInputConnection.commitText(prefs.getString("ed2", ""), 1);
                    }
                    if (primaryCode == 51) {
                        currentInputConnection.commitText(prefs.getString("ed3", ""), 1);
                    }
                    if (primaryCode == 52) {
                        currentInputConnection.commitText(prefs.getString("ed4", ""), 1);
                    }
                    if (primaryCode == 53) {
                        currentInputConnection.commitText(prefs.getString("ed5", ""), 1);
                    }
                    if (primaryCode == 54) {
                        currentInputConnection.commitText(prefs.getString("ed6", ""), 1);
                    }
                    if (primaryCode == 55) {
                        currentInputConnection.commitText(prefs.getString("ed7", ""), 1);
                    }
                    if (primaryCode == 56) {
                        currentInputConnection.commitText(prefs.getString("ed8", ""), 1);
                    }
                    if (primaryCode == 57) {
                        currentInputConnection.commitText(prefs.getString("ed9", ""), 1);
                    }
                }
                // Modes 2, 3 and 4 all commit the plain digit, cast from its code, for example 48
                // to "0".
                if (digitMode >= 2) {
                    char code = (char) primaryCode;
                    currentInputConnection.commitText(String.valueOf(code), 1);
                }
                // Resetting here means the stored-text mode lasts for one release only.
                digitMode = 4;
                longPressTimer.cancel();

            }
        } catch (NullPointerException e) {
        }

    }

    public static SelectedLanguageAdapter languageAdapter;


    /**
     * Handles hardware key long presses sent to the service. It is not used for KeyboardView keys.
     * Returning true stops the default InputMethodService handling for every key.
     */
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {

        // Both branches return true, so every long press that reaches this service is consumed.
        if (keyCode != KeyEvent.KEYCODE_META_LEFT) {
            return true;
        } else {
            // The left meta key shows a short toast with empty text.
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
            return true;
        }
    }

    /**
     * Keys that carry output text report it here. Nothing is committed for them.
     */
    @Override
    public final void onText(CharSequence text) {
    }

    /**
     * Swipe gestures on the keyboard view are ignored. This and the three callbacks below have
     * empty bodies.
     */
    @Override
    public final void swipeLeft() {
    }


    @Override
    public final void swipeRight() {

    }

    @Override
    public final void swipeDown() {
    }

    @Override
    public final void swipeUp() {
    }

    /**
     * Runs each time the panel starts input on an editor. It puts the panel back in its default
     * state: keyboard visible, message, settings and emoji panels hidden. Then it reloads the
     * saved layout and the background for the stored orientation.
     */
    @Override
    public final void onStartInputView(EditorInfo info, boolean restarting) {
        // The superclass runs first, so getCurrentInputConnection on the next line returns the
        // connection for this editor.
        super.onStartInputView(info, restarting);


        currentInputConnection = getCurrentInputConnection();
        isDefaultMsgOpen = false;
        isNumberKeyboardOpen = false;
        isMoreSettingOpen = false;
        // Hiding the other panels here means a panel left open in one editor does not appear in
        // the next one.
        moreSettingLayout.setVisibility(View.GONE);
        keyboardLayout.setVisibility(View.VISIBLE);
        customKbdLayout.setVisibility(View.VISIBLE);

        defaultMsgLayout.setVisibility(View.GONE);
        emojiLayout.setVisibility(View.GONE);
        // Any exception in the reload is swallowed. The layout and background then stay as they
        // were before this call.
        try {

            loadKeyboardLayout(prefs.getInt("selected_lang_id", R.xml.qwerty));

            // Written by onConfigurationChanged: 0 for portrait, 1 for landscape. Any other value
            // takes the landscape branch.
            int orientation = prefs.getInt("orientation", 0);
            if (orientation == 0) {
                applyBackground(prefs.getString("bg_uri", ""), prefs.getInt("theme_bg", 0),
                        prefs.getInt("bg_color", 0));
                setDarkOverlay(prefs.getInt("dark_bg_transparancy", 0));
            } else {
                applyBackground(prefs.getString("bg_uri2", ""), prefs.getInt("theme_bg2", 0),
                        prefs.getInt("bg_color2", 0));
                // The landscape overlay defaults to 2, which gives alpha 0.02 through
                // setDarkOverlay. Portrait defaults to 0.
                setDarkOverlay(prefs.getInt("dark_bg_transparancy2", 2));
            }

            // Forces a redraw after the layout and background changes.
            refreshKeyboardViews();

        } catch (Exception e) {


        }
    }


    /**
     * The player is released before super.onDestroy, because it is not used again after this
     * point.
     */
    @Override
    public final void onDestroy() {
        if (clickSound != null) {
            clickSound.release();
        }
        super.onDestroy();
    }

    /**
     * Static, so it holds no reference to the service. Both callbacks are empty.
     */
    public static final class TransitionListener implements KenBurnsView.TransitionListener {
        @Override
        public void onTransitionStart(Transition transition) {
        }

        @Override
        public void onTransitionEnd(Transition transition) {
        }
    }


    /**
     * Order of precedence: a positive themeBgResId loads imageUri through Glide; otherwise a
     * nonzero bgColor is used; otherwise the image at imageUri if one is stored; otherwise the
     * bundled bg2 drawable. A color of 0 counts as no color, so transparent black can't be chosen.
     */
    public final void applyBackground(String imageUri, int themeBgResId, int bgColor) {
        // Removes any resource background from an earlier call, so a color or bundled image does
        // not stay behind the new one.
        background.setBackgroundResource(0);

        // Every call logs its three arguments at error level under the tag "abc".
        Log.e("abc", "==========iv_bg_image=====str==============" + imageUri);
        Log.e("abc", "==========iv_bg_image=====i==============" + themeBgResId);
        Log.e("abc", "==========iv_bg_image=====i2==============" + bgColor);

        // A positive value is used as the placeholder drawable resource while imageUri loads.
        if (themeBgResId > 0) {
            Log.e("abc", "==========iv_bg_image=====1==============");
            // Glide caches both the source and the transformed image on disk, so showing the same
            // URI again can skip decoding.
            Glide.with(this).load(Uri.parse(imageUri)).placeholder(themeBgResId).diskCacheStrategy(DiskCacheStrategy.ALL).into(background);
            background.invalidate();
        } else if (bgColor != 0) {
            Log.e("abc", "==========iv_bg_image====2===============");

            // The image drawable is cleared so the solid color set on the view background is not
            // hidden behind a picture from an earlier load.
            background.setBackgroundResource(0);
            background.setImageDrawable(null);
            background.setBackgroundColor(bgColor);
        } else if (!imageUri.equals("")) {
            Log.e("abc", "===========iv_bg_image====3===============");

            // The bundled bg2 image is the placeholder while the stored image loads.
            Glide.with(this).load(Uri.parse(imageUri)).placeholder(R.mipmap.bg2).diskCacheStrategy(DiskCacheStrategy.ALL).into(background);


        } else {
            Log.e("abc", "===========iv_bg_image====4===============");

            // Only the view background is set here, with the bundled bg2 image.
            background.setBackgroundResource(R.mipmap.bg2);
        }
    }

    /**
     * percent runs from 0 to 100; for example, 40 gives alpha 0.4. The overlay is made
     * visible every time, even at 0.
     */
    public final void setDarkOverlay(int percent) {
        // Made visible on every call, so the alpha below decides how dark the overlay is.
        darkOverlay.setVisibility(View.VISIBLE);
        darkOverlay.setAlpha(((float) percent) / 100.0f);
    }

    /**
     * Replaces keyboard, which is the object onKey calls setShifted on. The new keyboard is drawn
     * unshifted, so shift is turned off with it.
     */
    public final void loadKeyboardLayout(int keyboardLayoutId) {
        shiftOn = false;
        // Building a Keyboard parses the layout XML, so this runs on each layout swap from onPress
        // and onKey.
        keyboard = new Keyboard(this, keyboardLayoutId);
        keyboardView.setKeyboard(keyboard);
        // invalidate redraws the view with the new key set.
        keyboardView.invalidate();
    }

    /**
     * Does the same as loadKeyboardLayout with the saved "selected_lang_id", except that the
     * Keyboard is built with the application context and not this service.
     */
    public final void reloadCurrentKeyboard() {
        shiftOn = false;
        keyboard = new Keyboard(getApplicationContext(), prefs.getInt("selected_lang_id", R.xml.qwerty));

        keyboardView.setKeyboard(keyboard);
        keyboardView.invalidate();
    }

    /**
     * Stores the new orientation and switches to that orientation's background and overlay.
     * onStartInputView uses the same preference keys.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        try {
            // prefs is also set only in onCreateInputView. If this runs first, prefs.edit()
            // throws, the catch swallows it, and nothing changes.
            if (prefsEditor == null) {
                prefsEditor = prefs.edit();
            }
            // Portrait and landscape are stored as 0 and 1, the values onStartInputView tests. Any
            // other orientation value leaves both the preference and the background unchanged.
            if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                prefsEditor.putInt("orientation", 0);
                // commit writes to disk before returning. The in-memory value that
                // onStartInputView reads is updated at once either way.
                prefsEditor.commit();
                applyBackground(prefs.getString("bg_uri", ""), prefs.getInt("theme_bg", 0),
                        prefs.getInt("bg_color", 0));
                setDarkOverlay(prefs.getInt("dark_bg_transparancy", 0));
            } else if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                prefsEditor.putInt("orientation", 1);
                prefsEditor.commit();
                applyBackground(prefs.getString("bg_uri2", ""), prefs.getInt("theme_bg2", 0),
                        prefs.getInt("bg_color2", 0));
                // The landscape keys end in 2, and the overlay default for landscape is 2 where
                // portrait uses 0.
                setDarkOverlay(prefs.getInt("dark_bg_transparancy2", 2));
            }

        } catch (Exception e) {
        }
    }
}
