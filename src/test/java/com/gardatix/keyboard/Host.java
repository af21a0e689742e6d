package com.gardatix.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import com.gardatix.keyboard.ui.board.SimpleIME;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What Android would do around the app under Robolectric: settings, media, binding the keyboard to an editor. */
public final class Host {
    private Host() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The keyboard's state in Settings.Secure, as the system keeps it. */
    public static void keyboardState(boolean enabled, boolean isDefault) {
        String ime = "com.gardatix.keyboard/.ui.board.SimpleIME";
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ENABLED_INPUT_METHODS, enabled ? ime : "");
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, isDefault ? ime : "");
    }

    /** Lets the main looper run for the given time. */
    public static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Media info for the click sound, which a device reads from the file. */
    public static void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30, 0));
    }

    /** Starts the activity that the intent names, as Android would, and lets it settle. */
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        run(500);
        return activity;
    }

    /** The next screen the activity (or the application, for the keyboard) asked to start. */
    public static Intent next(Activity from) {
        return from == null ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : shadowOf(from).getNextStartedActivity();
    }

    /** The texts a screen shows, in view order. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(view instanceof EditText ? "[" : "").append(((TextView) view).getText())
                    .append(view instanceof EditText ? "]" : "").append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Starts the keyboard service and binds it to the editor, as the system does when a field gets focus. */
    public static SimpleIME keyboardOn(EditText editor) throws Exception {
        media();
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.onCreateInputView();
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        Method start = InputMethodService.class.getDeclaredMethod("doStartInput", InputConnection.class, EditorInfo.class, boolean.class);
        start.setAccessible(true);
        start.invoke(ime, connection, info, false);
        ime.onStartInputView(info, false);
        return ime;
    }

    /** Presses and releases the key of the current layout whose label is given, as KeyboardView does. */
    public static void type(SimpleIME ime, String label, long holdMillis) {
        Keyboard.Key key = key(label);
        KeyboardView.OnKeyboardActionListener listener = ime;
        Keyboard before = SimpleIME.keyboardView.getKeyboard();
        listener.onPress(key.codes[0]);
        if (holdMillis > 0) {
            run(holdMillis);
        }
        // As KeyboardView does: a layout switched in onPress aborts the pending key.
        if (SimpleIME.keyboardView.getKeyboard() == before) {
            listener.onKey(key.codes[0], key.codes);
            listener.onRelease(key.codes[0]);
        }
        run(10);
    }

    public static Keyboard.Key key(String label) {
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.label != null && label.contentEquals(key.label)) {
                return key;
            }
        }
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            if (key.label != null && label.equalsIgnoreCase(key.label.toString())) {
                return key;
            }
        }
        throw new IllegalArgumentException("no key " + label);
    }
}
