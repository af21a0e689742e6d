/*
 * Robolectric tests that open each settings screen of the keyboard app and tap its rows and
 * buttons. Each test then checks what landed in the shared "photo_keyboard" preferences, in the
 * SQLite tables behind DatabaseHelper, in the notice text and in the next started Intent. Screens
 * are launched through Host. Database rows are read directly so they can be compared with what a
 * list shows. Where a test presets preferences, it does so before starting the screen, so the
 * screen reads those values when it is created.
 */
package com.gardatix.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.r_2;
import androidx.recyclerview.widget.RecyclerView;

import com.gardatix.keyboard.ui.board.AddStatus;
import com.gardatix.keyboard.ui.board.Backgroundstore;
import com.gardatix.keyboard.ui.board.GoogleSearch;
import com.gardatix.keyboard.ui.board.HotKeys;
import com.gardatix.keyboard.ui.board.KeyIcon;
import com.gardatix.keyboard.ui.board.KeyboardSetting;
import com.gardatix.keyboard.ui.board.Languages;
import com.gardatix.keyboard.ui.board.MainPage;
import com.gardatix.keyboard.ui.board.Photo;
import com.gardatix.keyboard.ui.board.Theme;
import com.gardatix.keyboard.ui.board.VoiceSearch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import ads.AdManager;
import colorpicker.ColorPickerView;
import database.DatabaseHelper;
import k4.a_2;

import static com.gardatix.keyboard.PhotoTest.find;
import static com.gardatix.keyboard.PhotoTest.notice;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * This is the same preference file the screens write to, so each test can read back what a tap
     * saved.
     */
    private final SharedPreferences p = Host.app().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);

    /**
     * The cast is unchecked because Host.start hands back a plain Activity; a wrong class argument
     * would only fail where the result is used.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Class<T> type) throws Exception {
        return (T) Host.start(new Intent(Host.app(), type));
    }

    /**
     * Joins the first column of every result row with a trailing comma, so two rows "English" and
     * "English(AZERTY)" give "English,English(AZERTY)," and no rows give "". The cursor is closed
     * before returning.
     */
    static String column(String sql) {
        Cursor c = new DatabaseHelper(Host.app()).getReadableDatabase().rawQuery(sql, null);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) {
            sb.append(c.getString(0)).append(',');
        }
        c.close();
        return sb.toString();
    }

    /**
     * Reads tv_title from the list's child views only, that is the rows currently laid out, not
     * every adapter item (compare join). Host.run(50) comes first so that the rows reflect the
     * latest change before they are read.
     */
    static String shown(ListView lv) {
        Host.run(50);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getChildCount(); i++) {
            sb.append(((TextView) lv.getChildAt(i).findViewById(R.id.tv_title)).getText()).append(',');
        }
        return sb.toString();
    }

    @Test
    public void themeTapsSetTheThemeAndTheThirdGoesThroughTheAdPath() throws Exception {
        // bg_uri and bg_color are preset to non-default values so that the assertions prove a
        // theme tap resets them to "" and 0.
        p.edit().putString("bg_uri", "x").putInt("bg_color", 5).commit();
        // clickCount lives on the AdManager singleton and carries over between taps and tests, so
        // it is reset before counting.
        AdManager.getInstance().clickCount = 0;
        Theme t = start(Theme.class);
        ListView lv = t.findViewById(R.id.lv_theme);
        // The adapter holds 60 themes, but only the first three rows are tapped.
        assertEquals(60, lv.getAdapter().getCount());
        int[] themes = {R.mipmap.themes1, R.mipmap.themes2, R.mipmap.themes3};
        // Rows are tapped in the order 2, 0, 1 so the selection marker has to move backward as
        // well as forward.
        for (int n : new int[]{2, 0, 1}) {
            lv.getChildAt(n).performClick();
            assertEquals(themes[n], p.getInt("theme_bg", 0));
            assertEquals("", p.getString("bg_uri", null));
            assertEquals(0, p.getInt("bg_color", -1));
            assertEquals(n, p.getInt("theme_pos", -1));
            assertEquals("Theme " + (n + 1) + " Set Successfully", notice());
            Host.run(50);
            // Exactly one row shows iv_theme_selected: the one just tapped.
            for (int i = 0; i < 3; i++) {
                assertEquals(i == n ? View.VISIBLE : View.GONE, lv.getChildAt(i).findViewById(R.id.iv_theme_selected).getVisibility());
            }
        }
        // Each of the three taps increments clickCount.
        assertEquals(3, AdManager.getInstance().clickCount);
        r_2[] callback = new r_2[1];
        // A fake interstitial captures the callback the screen hands to c() instead of showing
        // anything, so the test can fire that callback itself.
        AdManager.interstitialAd = new a_2() {
            @Override
            public void e(Activity activity) {
            }

            @Override
            public void c(r_2 c) {
                callback[0] = c;
            }
        };
        // With clickCount at 5, the next tap hands its work to the ad callback. The theme
        // assertions after callback[0].j() show the theme is still applied on that path.
        AdManager.getInstance().clickCount = 5;
        lv.getChildAt(2).performClick();
        // interstitialAd is a static field, so it is cleared before the callback runs to keep the
        // fake from staying in place for other tests.
        AdManager.interstitialAd = null;
        callback[0].j();
        assertEquals(themes[2], p.getInt("theme_bg", 0));
        assertEquals("Theme 3 Set Successfully", notice());
    }

    @Test
    public void backgroundStoreTapSetsTheBackground() throws Exception {
        p.edit().putString("bg_uri", "x").putInt("bg_color", 5).commit();
        RecyclerView rv = start(Backgroundstore.class).findViewById(R.id.recyclerview);
        assertEquals(60, rv.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out. Without these
        // two calls, getChildAt(1) would be null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // Item 1 corresponds to themes2, the second background.
        rv.getChildAt(1).performClick();
        assertEquals(R.mipmap.themes2, p.getInt("theme_bg", 0));
        assertEquals("", p.getString("bg_uri", null));
        assertEquals(0, p.getInt("bg_color", -1));
        assertEquals("Set Keyboard SuccessFully", notice());
    }

    @Test
    public void keyIconTapSetsKeyBg() throws Exception {
        GridView g = start(KeyIcon.class).findViewById(R.id.grid_key_bg);
        assertEquals(69, g.getAdapter().getCount());
        // Index 4 is the fifth item, which corresponds to k05.
        g.getChildAt(4).performClick();
        assertEquals(R.mipmap.k05, p.getInt("key_bg", 0));
        assertEquals("Key Set Successfully", notice());
    }

    @Test
    public void languagesRowTapFlipsAndSaveKeepsOneOn() throws Exception {
        Languages l = start(Languages.class);
        ListView lv = l.findViewById(R.id.lv_languages);
        // The list's items must match every lang_name row in table order.
        assertEquals(column("select lang_name from language"), join(lv));
        lv.getChildAt(1).performClick();
        Host.run(50);
        assertTrue(((Switch) lv.getChildAt(1).findViewById(R.id.switchView)).isChecked());
        l.findViewById(R.id.ll_save).performClick();
        assertEquals("Save language Successfully", notice());
        // Row 0 (English) starts selected, so turning row 1 on and saving leaves two selected
        // languages.
        assertEquals("English,English(AZERTY),", column("select lang_name from language where lang_selected=1"));
        // Both rows are switched off here. The save still keeps English selected, so at least one
        // language always stays on.
        lv.getChildAt(0).performClick();
        lv.getChildAt(1).performClick();
        l.findViewById(R.id.ll_save).performClick();
        assertEquals("English,", column("select lang_name from language where lang_selected=1"));
        Host.run(50);
        assertTrue(((Switch) lv.getChildAt(0).findViewById(R.id.switchView)).isChecked());
    }

    static String join(ListView lv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            sb.append(lv.getAdapter().getItem(i)).append(',');
        }
        return sb.toString();
    }

    @Test
    public void hotKeysLoadAndSave() throws Exception {
        // ed9 is preset to "old" so that clearing the field shows an empty string is saved rather
        // than the old value being kept.
        p.edit().putString("ed3", "hi").putString("ed9", "old").commit();
        HotKeys h = start(HotKeys.class);
        assertEquals("hi", ((EditText) h.findViewById(R.id.ed3)).getText().toString());
        ((EditText) h.findViewById(R.id.ed0)).setText("yo");
        ((EditText) h.findViewById(R.id.ed9)).setText("");
        h.findViewById(R.id.ll_save).performClick();
        assertEquals("yo", p.getString("ed0", null));
        assertEquals("hi", p.getString("ed3", null));
        assertEquals("", p.getString("ed9", null));
        assertEquals("Hot Keys are save successfully..", notice());
    }

    @Test
    public void addStatusAddsEditsAndDeletesTheRightRows() throws Exception {
        AddStatus a = start(AddStatus.class);
        ListView lv = a.findViewById(R.id.lv_status);
        EditText in = a.findViewById(R.id.ed_status);
        // Tapping add with an empty box only shows a notice and adds nothing, since the later list
        // holds just c, b and a.
        a.findViewById(R.id.iv_add_status).performClick();
        assertEquals("Please Enter Text into Edit box.", notice());
        for (String s : new String[]{"a", "b", "c"}) {
            in.setText(s);
            a.findViewById(R.id.iv_add_status).performClick();
            assertEquals("Text Add Successfull", notice());
        }
        // The list shows the newest entry first, while ordering by cat_id gives insertion order.
        // That is why the same rows read "c,b,a," here and "a,b,C2," from the database.
        assertEquals("c,b,a,", shown(lv));
        update(lv, 0, "C2");
        assertEquals("Update Successfull", notice());
        assertEquals("C2,b,a,", shown(lv));
        assertEquals("a,b,C2,", column("select cat_name from category order by cat_id"));
        // Row 0 is C2 at this point, so the delete removes the most recently added row.
        lv.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("Delete C2 Successfully.", notice());
        assertEquals("b,a,", shown(lv));
        // the rows below a deleted one still act on their own ids
        update(lv, 0, "B2");
        assertEquals("a,B2,", column("select cat_name from category order by cat_id"));
        // After the two deletes and the update, row 1 is "a", so only B2 remains.
        lv.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        assertEquals("B2,", column("select cat_name from category order by cat_id"));
        assertEquals("B2,", shown(lv));
    }

    /**
     * Opens the edit dialog for one row, types the new text, confirms with yes, and requires the
     * dialog to be closed afterwards.
     */
    static void update(ListView lv, int row, String text) {
        lv.getChildAt(row).findViewById(R.id.iv_update).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edt_status)).setText(text);
        d.findViewById(R.id.yes).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void keyboardSettingTogglesColourAndLinks() throws Exception {
        KeyboardSetting k = start(KeyboardSetting.class);
        int[][] rows = {{R.id.rl_key_viberation, R.id.viberation}, {R.id.rl_key_sound, R.id.sound}, {R.id.rl_key_preview, R.id.preview}};
        String[] keys = {"viberation", "sound", "preview"};
        for (int i = 0; i < 3; i++) {
            Switch sw = k.findViewById(rows[i][1]);
            // All three switches start on.
            assertTrue(sw.isChecked());
            // The tap goes to the surrounding row, not the switch, and must flip both the stored
            // flag and the switch.
            k.findViewById(rows[i][0]).performClick();
            // The default passed to getBoolean is the opposite of the expected value here and at
            // the second read, so only a stored key can pass each assertion.
            assertFalse(p.getBoolean(keys[i], true));
            assertFalse(sw.isChecked());
            k.findViewById(rows[i][0]).performClick();
            assertTrue(p.getBoolean(keys[i], false));
            assertTrue(sw.isChecked());
        }
        k.findViewById(R.id.key_color).performClick();
        // A touch at (10, 10) on the picker inside the latest dialog must store a non-zero
        // text_color. The swatch iv_key_color then shows that same colour.
        PhotoTest.touch(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ColorPickerView.class), 10, 10);
        int color = p.getInt("text_color", 0);
        assertNotEquals(0, color);
        assertEquals(color, ((ColorDrawable) k.findViewById(R.id.iv_key_color).getBackground()).getColor());

        k.findViewById(R.id.key_icon).performClick();
        assertEquals(KeyIcon.class.getName(), Host.next(k).getComponent().getClassName());
        k.findViewById(R.id.ll_modification_layout).performClick();
        assertEquals(Photo.class.getName(), Host.next(k).getComponent().getClassName());
        k.findViewById(R.id.ll_feedback).performClick();
        Intent i = Host.next(k);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("mailto:" + k.getString(R.string.email)), i.getData());
        k.findViewById(R.id.ll_share_app).performClick();
        i = Host.next(k);
        assertEquals(Intent.ACTION_CHOOSER, i.getAction());
        Intent send = i.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The share text must end with this store link, and the rate row must open exactly this
        // link.
        String play = "https://play.google.com/store/apps/details?id=com.gardatix.keyboard";
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(play));
        k.findViewById(R.id.ll_rate_setting).performClick();
        assertEquals(Uri.parse(play), Host.next(k).getData());
        k.findViewById(R.id.ll_policy).performClick();
        i = Host.next(k);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse(k.getString(R.string.setPolicy_link)), i.getData());
    }

    @Test
    public void googleSearchOpensTheEncodedWordsAndMainPage() throws Exception {
        GoogleSearch g = start(GoogleSearch.class);
        ((EditText) g.findViewById(R.id.editTextInput)).setText("photo keys & more");
        g.findViewById(R.id.btn_search).performClick();
        Intent i = Host.next(g);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // Only the end of the URL is checked: spaces become %20 and "&" becomes %26, so the
        // ampersand cannot split the query.
        assertTrue(i.getDataString().endsWith("/search?q=photo%20keys%20%26%20more"));
        g.findViewById(R.id.ll_custom_kbd).performClick();
        // MainPage is read with Host.next(null) rather than from g, and it must carry
        // FLAG_ACTIVITY_NEW_TASK.
        i = Host.next(null);
        assertEquals(MainPage.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void voiceSearchAsksTheRecognizerOrSaysItIsMissing() throws Exception {
        VoiceSearch v = start(VoiceSearch.class);
        // The speak button is found by type as the first Button in the window.
        Button speak = find(v.getWindow().getDecorView(), Button.class);
        speak.performClick();
        assertEquals("Your Device Don't Support Speech Input", notice());
        // With nothing registered for ACTION_RECOGNIZE_SPEECH, the tap shows a notice and starts
        // nothing.
        assertNull(Host.next(v));

        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "com.example.speech";
        ri.activityInfo.name = "com.example.speech.Recognizer";
        // Registering a resolver for the recognizer intent makes the same tap start it instead.
        shadowOf(v.getPackageManager()).addResolveInfoForIntent(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), ri);
        speak.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(v).getNextStartedActivityForResult();
        // Request code 10 is the code the result is returned under through receiveResult.
        assertEquals(10, r.requestCode);
        assertSame(r.intent, Host.next(v));
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, r.intent.getAction());
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, r.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL));
        TextView result = v.findViewById(R.id.txvResult);
        // A cancelled result leaves the text empty and opens no search.
        shadowOf(v).receiveResult(r.intent, Activity.RESULT_CANCELED, null);
        assertEquals("", result.getText().toString());
        assertNull(Host.next(v));
        // From two candidates, only the first ("hello world") is shown and searched, encoded as
        // hello%20world.
        shadowOf(v).receiveResult(r.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("hello world", "yellow"))));
        assertEquals("hello world", result.getText().toString());
        Intent i = Host.next(v);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(i.getDataString().endsWith("/search?q=hello%20world"));
        v.findViewById(R.id.ll_custom_kbd).performClick();
        assertEquals(MainPage.class.getName(), Host.next(null).getComponent().getClassName());
    }
}
