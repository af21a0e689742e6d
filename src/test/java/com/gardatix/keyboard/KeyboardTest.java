/*
 * Drives the SimpleIME keyboard under Robolectric against a real EditText, typing keys by label
 * and tapping bar and settings views, then checks the editor's text, the layout shown, stored
 * preferences and the screens started. Each test calls on(), which builds a fresh activity and
 * editor, attaches the keyboard's input view beside it, and stores both in the fields editor and
 * ime. The counters actions and enterUps and the before hook are fields that on() does not reset,
 * so a test calling on() twice keeps its counts across both fields. Settings live in the
 * "photo_keyboard" preferences file, and several tests seed it before on().
 */
package com.gardatix.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Vibrator;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gardatix.keyboard.ui.board.AddStatus;
import com.gardatix.keyboard.ui.board.GoogleSearch;
import com.gardatix.keyboard.ui.board.HotKeys;
import com.gardatix.keyboard.ui.board.KeyIcon;
import com.gardatix.keyboard.ui.board.KeyboardSetting;
import com.gardatix.keyboard.ui.board.Languages;
import com.gardatix.keyboard.ui.board.Photo;
import com.gardatix.keyboard.ui.board.SimpleIME;
import com.gardatix.keyboard.ui.board.Theme;
import com.gardatix.keyboard.ui.board.VoiceSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Function;

import app.keyboard.launcher.ActivityLauncher;
import database.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    private EditText editor;
    private SimpleIME ime;
    /**
     * Counts search actions delivered to the editor; it is never reset between on() calls.
     */
    private int actions;
    /**
     * Counts Enter key-up events the editor's key listener sees, across every field a test opens.
     */
    private int enterUps;
    /**
     * Filter applied to the text before the cursor that the editor's connection hands out;
     * identity by default, swapped by a test to return null or a SpannableString.
     */
    private Function<CharSequence, CharSequence> before = text -> text;

    /**
     * The keyboard on a field, both in a window as on a device (a search field is one line); the
     * field's connection hands the text before the cursor through {@code before}.
     */
    private void on(int imeOptions) throws Exception {
        // The activity is set up and told its window has focus before the editor is added, so the
        // editor's requestFocus below can give the keyboard a focused field.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        editor = new EditText(activity) {
            @Override
            public InputConnection onCreateInputConnection(EditorInfo info) {
                // With mutable set to false, the wrapper passes every call through to the editor's
                // own connection except getTextBeforeCursor.
                return new InputConnectionWrapper(super.onCreateInputConnection(info), false) {
                    @Override
                    public CharSequence getTextBeforeCursor(int n, int flags) {
                        // The filter sees the real text first, so returning null models a
                        // connection that gives no text.
                        return before.apply(super.getTextBeforeCursor(n, flags));
                    }
                };
            }
        };
        editor.setImeOptions(imeOptions);
        // Any non-zero option makes the field one line, as the search field tests use; with 0 the
        // field is multi-line and Enter inserts a newline.
        editor.setSingleLine(imeOptions != 0);
        // Only IME_ACTION_SEARCH is counted; the pre-increment makes the result true once counted,
        // so the action is reported handled.
        editor.setOnEditorActionListener((v, id, e) -> id == EditorInfo.IME_ACTION_SEARCH && ++actions > 0);
        // Counts each Enter key-up, but ++enterUps < 0 is false for any non-negative count, so the
        // listener never consumes the key and the editor still inserts its newline.
        editor.setOnKeyListener((v, code, e) -> code == KeyEvent.KEYCODE_ENTER && e.getAction() == KeyEvent.ACTION_UP && ++enterUps < 0);
        root.addView(editor);
        activity.setContentView(root);
        editor.requestFocus();
        // Host.keyboardOn returns the keyboard bound to this editor; its input view joins the same
        // root so findViewById and clicks reach the bar views.
        ime = Host.keyboardOn(editor);
        root.addView(ime.inputView);
        // Every step that touches the keyboard is followed by Host.run, so work the keyboard posts
        // has run before anything is asserted.
        Host.run(10);
    }

    private String text() {
        return editor.getText().toString();
    }

    private void type(String labels) {
        // Labels are split on single spaces, so the space key cannot be typed here; tests reach it
        // through hold(R.id.iv_space, ...).
        for (String label : labels.split(" ")) {
            // Zero is the plain tap; heldDigitTypesHotKeyText passes larger values for held
            // presses.
            Host.type(ime, label, 0);
        }
    }

    private void tap(int id) {
        // Clicks the view inside the keyboard's input view, so the id must exist in the panel
        // showing at that moment.
        ime.inputView.findViewById(id).performClick();
        Host.run(10);
    }

    private SharedPreferences prefs() {
        // Same file the keyboard and the Photo screen read their settings from.
        return Host.app().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
    }

    /**
     * Fingerprint of a layout: the first code and label of every key in order, so a key with code
     * 97 and label "a" adds "97a ". LayoutsTest reuses it.
     */
    static String keys(Keyboard keyboard) {
        StringBuilder sb = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) {
            sb.append(key.codes[0]).append(key.label).append(' ');
        }
        return sb.toString();
    }

    private void showing(int xml) {
        // Compares a freshly inflated layout with what the static keyboardView is showing now, key
        // by key.
        assertEquals(keys(new Keyboard(Host.app(), xml)), keys(SimpleIME.keyboardView.getKeyboard()));
    }

    @Test
    public void typesWord() throws Exception {
        on(0);
        type("h e l l o");
        assertEquals("hello", text());
    }

    @Test
    public void shiftTypesOneCapitalAndCapsLockKeepsThem() throws Exception {
        // Trace: one shift capitalises only "A", so "a" stays lower case; a double shift locks
        // caps for "B C"; the caps-lock key then returns to lower case for "d", giving "AaBCd".
        on(0);
        type("⇧");
        type("A a");
        type("⇧");
        type("⇧");
        type("B C");
        type("⇪");
        type("d");
        assertEquals("AaBCd", text());
    }

    @Test
    public void typesDigitOnSymbols() throws Exception {
        on(0);
        type("?123");
        type("1");
        assertEquals("1", text());
    }

    @Test
    public void heldDigitTypesHotKeyText() throws Exception {
        // Text stored under "ed3" is the hot key text for digit 3.
        prefs().edit().putString("ed3", "see you").commit();
        on(0);
        type("?123");
        // The 500 press types the digit itself; the 2500 press types the stored text, giving "3see
        // you".
        Host.type(ime, "3", 500);
        Host.type(ime, "3", 2500);
        assertEquals("3see you", text());
    }

    @Test
    public void deleteRemovesAChar() throws Exception {
        on(0);
        type("a b ⌫");
        assertEquals("a", text());
    }

    /** Editors may give styled text before the cursor, or none once their connection is stale. */
    @Test
    public void deleteTakesStyledOrNoTextFromTheEditor() throws Exception {
        on(0);
        type("a b");
        // With no text before the cursor, neither a tap nor a held delete removes anything, so
        // "ab" stays.
        before = text -> null;
        type("⌫");
        hold(R.id.iv_delete, MotionEvent.ACTION_UP);
        assertEquals("ab", text());
        // Styled text must be handled like plain text: one tap removes "b", and the held delete
        // clears the rest.
        before = SpannableString::new;
        type("⌫");
        assertEquals("a", text());
        hold(R.id.iv_delete, MotionEvent.ACTION_UP);
        assertEquals("", text());
    }

    @Test
    public void deleteRemovesAWholeEmojiAndNothingAtTheStart() throws Exception {
        on(0);
        // Delete on an empty field must leave it empty and not fail.
        type("⌫");
        editor.append("a\uD83D\uDE00");
        // The emoji takes two UTF-16 units, so the cursor at 3 sits after it; one delete must drop
        // both units and leave "a".
        editor.setSelection(3);
        type("⌫");
        assertEquals("a", text());
    }

    @Test
    public void enterRunsTheSearchActionElseSendsEnter() throws Exception {
        on(EditorInfo.IME_ACTION_SEARCH);
        type("a ⏎");
        assertEquals(1, actions);
        assertEquals("a", text());
        // A new field replaces the search field, but actions and enterUps carry over, so enterUps
        // counts only this field's Enter.
        on(0);
        type("a ⏎ b");
        assertEquals("a\nb", text());
        assertEquals(1, enterUps);
    }

    @Test
    public void emojiTabAndGridTapTypesEmoji() throws Exception {
        on(0);
        tap(R.id.iv_emoji);
        // Opens the emoji panel, then the tab whose first cell the assertion below expects.
        tap(R.id.ll_e2);
        ViewGroup pager = ime.emojiPager;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Pager pages lie side by side, so the shown page is the child whose left edge equals
            // the current item times the pager width.
            if (pager.getChildAt(i).getLeft() == ime.emojiPager.getCurrentItem() * pager.getWidth()) {
                ((ViewGroup) pager.getChildAt(i)).getChildAt(0).performClick();
            }
        }
        assertEquals(new String(Character.toChars(0x1F48B)), text());
    }

    @Test
    public void savedTextShowsAndTapTypesIt() throws Exception {
        on(0);
        // A row in the category table is what the keyboard lists as saved text.
        new DatabaseHelper(Host.app()).getWritableDatabase().execSQL("insert into category(cat_name) values ('On my way')");
        tap(R.id.iv_status);
        ListView list = ime.defaultMsgList;
        // Host.texts lists each row as its text followed by " |".
        assertEquals("On my way |", Host.texts(list));
        list.getChildAt(0).performClick();
        assertEquals("On my way", text());
        // After the launcher's adapter is told its data changed, the keyboard's list must still
        // show the row.
        ActivityLauncher.categoryAdapter.notifyDataSetChanged();
        Host.run(10);
        assertEquals("On my way |", Host.texts(list));
    }

    @Test
    public void chosenLanguageOpensOnBackAndOnNextField() throws Exception {
        // Seeds the database so the language picker lists a second language after English.
        new DatabaseHelper(Host.app()).updateLanguage(32, 1);
        on(0);
        tap(R.id.iv_more_setting);
        tap(R.id.iv_s_language);
        ListView list = ime.selectedLanguageList;
        assertEquals("English | Russian |", Host.texts(list));
        // Picking a row stores both the language name and its layout XML id.
        list.getChildAt(1).performClick();
        assertEquals("Russian", prefs().getString("selected_language", ""));
        assertEquals(R.xml.russian1, prefs().getInt("selected_lang_id", 0));
        tap(R.id.iv_show_more_setting);
        showing(R.xml.russian1);
        // Moves to symbols, then restarts input on the same field; the chosen language layout, not
        // symbols, must come back.
        type("?123");
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        showing(R.xml.russian1);
    }

    @Test
    public void themeOrColourIsTheBackgroundPerOrientation() throws Exception {
        // Both an image theme and a colour are stored; the image theme wins while it is non-zero.
        prefs().edit().putInt("theme_bg", R.mipmap.themes1).putInt("bg_color", 0xff112233).commit();
        on(0);
        assertTrue(((BitmapDrawable) ime.background.getDrawable()).getBitmap()
                .sameAs(BitmapFactory.decodeResource(Host.app().getResources(), R.mipmap.themes1)));
        // Clearing theme_bg to 0 makes the colour the background and removes the image.
        prefs().edit().putInt("theme_bg", 0).commit();
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        assertEquals(0xff112233, ((ColorDrawable) ime.background.getBackground()).getColor());
        assertNull(ime.background.getDrawable());
        // Orientation 1 makes the keyboard read the "2" keys, so bg_color2 replaces bg_color.
        prefs().edit().putInt("orientation", 1).putInt("bg_color2", 0xff445566).commit();
        ime.onStartInputView(ime.getCurrentInputEditorInfo(), false);
        assertEquals(0xff445566, ((ColorDrawable) ime.background.getBackground()).getColor());
    }

    @Test
    public void eachSettingsButtonStartsItsScreen() throws Exception {
        on(0);
        tap(R.id.iv_more_setting);
        // Ids and screens pair by index; two ids open Theme and two open KeyboardSetting.
        int[] ids = {R.id.iv_theme, R.id.ll_themes, R.id.ll_set_image, R.id.ll_hot_keys, R.id.ll_set_icon,
                R.id.iv_s_setting, R.id.iv_home_setting, R.id.iv_s_add_languages, R.id.iv_add_msg,
                R.id.iv_voice_search, R.id.iv_google_search};
        Class<?>[] screens = {Theme.class, Theme.class, Photo.class, HotKeys.class, KeyIcon.class,
                KeyboardSetting.class, KeyboardSetting.class, Languages.class, AddStatus.class,
                VoiceSearch.class, GoogleSearch.class};
        for (int i = 0; i < ids.length; i++) {
            // The settings panel is opened once, so each button must still be reachable after the
            // previous one started its screen.
            tap(ids[i]);
            Intent intent = Host.next(null);
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // The keyboard starts screens from a service context, which needs
            // FLAG_ACTIVITY_NEW_TASK.
            assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    /** Holds a bar key for four repeats, then lifts the finger or has the touch cancelled. */
    private void hold(int id, int end) {
        View view = ime.inputView.findViewById(id);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Wait while held; per the doc comment this gives four repeats.
        Host.run(350);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, end, 0, 0, 0));
        // The second wait checks that nothing more repeats after the finger lifts or the touch is
        // cancelled.
        Host.run(350);
    }

    @Test
    public void barKeysRepeatWhileHeld() throws Exception {
        on(EditorInfo.IME_ACTION_SEARCH);
        hold(R.id.iv_space, MotionEvent.ACTION_UP);
        // Four repeats of space, then four deletes clear them, then four Enters each fire the
        // search action.
        assertEquals("    ", text());
        hold(R.id.iv_delete, MotionEvent.ACTION_UP);
        assertEquals("", text());
        hold(R.id.iv_enter, MotionEvent.ACTION_UP);
        assertEquals(4, actions);
    }

    @Test
    public void barKeysStopWhenTheTouchIsCancelled() throws Exception {
        on(0);
        hold(R.id.iv_space, MotionEvent.ACTION_CANCEL);
        assertEquals("    ", text());
        hold(R.id.iv_delete, MotionEvent.ACTION_CANCEL);
        assertEquals("", text());
        hold(R.id.iv_enter, MotionEvent.ACTION_CANCEL);
        // On a multi-line field the cancelled Enter still gave four newlines and four key-ups
        // before stopping.
        assertEquals("\n\n\n\n", text());
        assertEquals(4, enterUps);
    }

    @Test
    public void vibratesAndClicksOnlyWhenOn() throws Exception {
        on(0);
        Vibrator vibrator = (Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE);
        type("a");
        // A key press vibrates for 50 ms and starts the click sound while both settings are on by
        // default.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        assertTrue(ime.clickSound.isPlaying());
        // Keys are spelled as stored; turning both off must silence the next press.
        prefs().edit().putBoolean("viberation", false).putBoolean("sound", false).commit();
        // The sound is paused by hand so isPlaying below reflects only the next key.
        ime.clickSound.pause();
        Host.run(100);
        type("b");
        assertTrue(!shadowOf(vibrator).isVibrating());
        assertTrue(!ime.clickSound.isPlaying());
    }
}
