package start;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.gardatix.keyboard.Host;
import com.gardatix.keyboard.ui.board.SimpleIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start commands (not part of the test run):
 * app: the launcher intent, as Android sends it, then each screen that opens and what it shows;
 * keyboard: SimpleIME on an editor, typing the keys given in -Dkeys, then the editor's text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void app() throws Exception {
        String state = System.getProperty("keyboard", "");
        Host.keyboardState(state.contains("enabled"), state.contains("default"));
        Host.media();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.gardatix.keyboard");
        Activity screen = null;
        for (int i = 0; intent != null && i < 5; i++) {
            screen = Host.start(intent);
            Host.run(3000);
            System.out.println("== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
            System.out.println(Host.texts(screen.getWindow().getDecorView()));
            intent = Host.next(screen);
        }
    }

    @Test
    public void keyboard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText editor = new EditText(activity);
        activity.setContentView(editor);
        editor.requestFocus();
        SimpleIME ime = Host.keyboardOn(editor);
        for (String key : System.getProperty("keys", "").trim().split("\\s+")) {
            if (!key.isEmpty()) {
                Host.type(ime, key, 0);
            }
        }
        System.out.println("== editor: " + editor.getText());
    }
}
