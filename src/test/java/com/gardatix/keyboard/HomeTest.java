/*
 * Robolectric tests that drive the splash, enable, and main screens through Host. Host sets the
 * keyboard's Settings.Secure state, starts activities, advances the main looper, and reads the
 * next started intent. Each test asserts which screen or system action follows a click or a start,
 * plus dialog and preference effects.
 */
package com.gardatix.keyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.Settings;

import com.gardatix.keyboard.ui.board.Backgroundstore;
import com.gardatix.keyboard.ui.board.EnableActivity;
import com.gardatix.keyboard.ui.board.KeyboardSetting;
import com.gardatix.keyboard.ui.board.Languages;
import com.gardatix.keyboard.ui.board.MainPage;
import com.gardatix.keyboard.ui.board.Photo;
import com.gardatix.keyboard.ui.board.SplashActivity;
import com.gardatix.keyboard.ui.board.Theme;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Same preference file the app writes, so the test reads MainPage's stored values directly.
     */
    private final SharedPreferences p = Host.app().getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);

    static Activity open(Class<?> type) throws Exception {
        return Host.start(new Intent(Host.app(), type));
    }

    /**
     * Gives the class name of the next started activity, or the intent's action when it names no
     * component (for example a settings action), or null when nothing was started.
     */
    static String next(Activity a) {
        Intent i = Host.next(a);
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void splashGoesOnByKeyboardState() throws Exception {
        // Each pair is {enabled, default}; only both true leads to MainPage, while enabled but not
        // default still goes to EnableActivity.
        boolean[][] states = {{false, false}, {true, true}, {true, false}};
        Class<?>[] to = {EnableActivity.class, MainPage.class, EnableActivity.class};
        for (int s = 0; s < 3; s++) {
            Host.keyboardState(states[s][0], states[s][1]);
            Activity a = Host.start(Host.app().getPackageManager().getLaunchIntentForPackage("com.gardatix.keyboard"));
            assertTrue(a instanceof SplashActivity);
            // Lets 3000 ms of main-looper time pass before checking that the splash has finished
            // and moved on.
            Host.run(3000);
            assertTrue(a.isFinishing());
            assertEquals(1, ((SplashActivity) a).bannerContainer.getChildCount());
            assertEquals(to[s].getName(), next(a));
        }
    }

    @Test
    public void enableNextStepsThroughSettingsPickerAndMainPage() throws Exception {
        Class<?> invoker = Class.forName("android.view.inputmethod.IInputMethodManagerGlobalInvoker");
        final Object real = ReflectionHelpers.callStaticMethod(invoker, "getService");
        final int[] picker = {0};
        Class<?> service = Class.forName("com.android.internal.view.IInputMethodManager");
        // Swaps the cached input-method service for a proxy that counts calls named
        // showInputMethodPicker… and forwards every call to the real service.
        ReflectionHelpers.setStaticField(invoker, "sServiceCache", Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[]{service}, (proxy, m, args) -> {
                    picker[0] += m.getName().startsWith("showInputMethodPicker") ? 1 : 0;
                    return m.invoke(real, args);
                }));

        // Not enabled: the button opens input-method settings and no picker is shown.
        Host.keyboardState(false, false);
        Activity a = open(EnableActivity.class);
        a.findViewById(R.id.nextbtn).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next(a));
        assertEquals(0, picker[0]);

        // Enabled but not default: the picker is shown once, nothing is started, and the screen
        // stays open.
        Host.keyboardState(true, false);
        a.findViewById(R.id.nextbtn).performClick();
        assertEquals(1, picker[0]);
        assertNull(Host.next(a));
        assertFalse(a.isFinishing());

        // Enabled and default: MainPage opens, this screen finishes, and the picker count stays at
        // 1.
        Host.keyboardState(true, true);
        a.findViewById(R.id.nextbtn).performClick();
        assertEquals(MainPage.class.getName(), next(a));
        assertTrue(a.isFinishing());
        assertEquals(1, picker[0]);
    }

    @Test
    public void enablePolicyOpensLink() throws Exception {
        Activity a = open(EnableActivity.class);
        a.findViewById(R.id.tvPolicy).performClick();
        Intent i = Host.next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse(a.getString(R.string.setPolicy_link)), i.getData());
    }

    @Test
    public void tilesOpenTheirScreens() throws Exception {
        Activity a = open(MainPage.class);
        int[] tiles = {R.id.cl_background, R.id.cl_keyboard_background_store, R.id.cl_language, R.id.cl_theme, R.id.cl_setting};
        // Paired with tiles by index, so tile t must open to[t].
        Class<?>[] to = {Photo.class, Backgroundstore.class, Languages.class, Theme.class, KeyboardSetting.class};
        for (int t = 0; t < tiles.length; t++) {
            a.findViewById(tiles[t]).performClick();
            Host.run(100);
            assertEquals(to[t].getName(), next(a));
        }
        assertFalse(a.isFinishing());
    }

    @Test
    public void rateOpensOwnStorePage() throws Exception {
        Activity a = open(MainPage.class);
        a.findViewById(R.id.btnProceed).performClick();
        Intent i = Host.next(a);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        // The URL must point to the Play Store with this app's package id.
        assertTrue(i.getDataString(), i.getDataString().matches("https://play\\.google\\.com/.*id=com\\.gardatix\\.keyboard"));
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Activity a = open(MainPage.class);
        a.onBackPressed();
        Host.run(100);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tvNo).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());

        // A second back press must build a fresh dialog; its Yes button finishes the page.
        a.onBackPressed();
        Host.run(100);
        Dialog d2 = ShadowDialog.getLatestDialog();
        assertNotSame(d, d2);
        d2.findViewById(R.id.tvYes).performClick();
        assertFalse(d2.isShowing());
        assertTrue(a.isFinishing());
    }

    @Test
    public void firstLaunchDefaultsWrittenOnce() throws Exception {
        open(MainPage.class);
        // Each fallback is the opposite of the expected value, so the check only passes if the
        // first launch actually wrote viberation false, sound false, and preview true.
        assertFalse(p.getBoolean("viberation", true));
        assertFalse(p.getBoolean("sound", true));
        assertTrue(p.getBoolean("preview", false));

        // After flipping the values, a second launch must keep them, which shows the defaults are
        // written once.
        p.edit().putBoolean("viberation", true).putBoolean("sound", true).putBoolean("preview", false).commit();
        open(MainPage.class);
        assertTrue(p.getBoolean("viberation", false));
        assertTrue(p.getBoolean("sound", false));
        assertFalse(p.getBoolean("preview", true));
    }

    @Test
    public void reviewAndNativeAdEndQuietly() throws Exception {
        Activity a = open(MainPage.class);
        // Runs 5000 ms of queued work; the page must neither finish nor start another screen.
        Host.run(5000);
        assertFalse(a.isFinishing());
        assertNull(Host.next(a));
    }
}
