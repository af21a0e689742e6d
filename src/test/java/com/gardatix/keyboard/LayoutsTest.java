/*
 * Checks every keyboard XML layout: each parses, holds delete, space and done keys, carries no
 * popups and maps every label to one code; each switch key reaches its paired layout; every
 * character key types its own label. LAYOUTS is a fixed list extended in the static block with a
 * "1" and "2" layout for each name in PAIRS. The tests read the layout showing from SimpleIME's
 * static keyboardView and reuse KeyboardTest.keys as the layout fingerprint.
 */
package com.gardatix.keyboard;

import android.inputmethodservice.Keyboard;
import android.widget.EditText;

import com.gardatix.keyboard.ui.board.SimpleIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Order matters: the pair at index i is expected to switch with codes 6011 + 2i and 6012 + 2i,
     * so "greek" at index 5 uses 6021 and 6022.
     */
    private static final String[] PAIRS = {"hindi", "gujarati", "urdu", "bulgarian", "georgian", "greek", "japanese",
            "korean", "norwegian", "russian", "serbian", "swedish", "thai", "turkish", "ukrainian", "azerty", "qwertzy"};

    /**
     * Kept in a mutable list so the static block can append the paired layouts.
     */
    private static final List<String> LAYOUTS = new ArrayList<>(Arrays.asList("qwerty", "qwerty_123",
            "eng_qwerty_captial", "eng_qwert_cap_lock", "sym_qwerty1", "sym_qwerty2", "hindi_qwerty1", "hindi_qwerty2",
            "guj_qwerty1", "guj_qwerty2", "arabic1", "hebrew1"));

    static {
        for (String pair : PAIRS) {
            LAYOUTS.add(pair + "1");
            LAYOUTS.add(pair + "2");
        }
    }

    private static int xml(String name) throws Exception {
        // Resolves an R.xml field by name through reflection; a missing layout throws and fails
        // the test.
        return R.xml.class.getField(name).getInt(null);
    }

    private static List<Integer> codes(Keyboard keyboard) {
        List<Integer> codes = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            codes.add(key.codes[0]);
        }
        return codes;
    }

    /** Presses a switch key of the showing layout and checks the layout it leaves showing. */
    private static void switches(SimpleIME ime, int code, String to) throws Exception {
        // The code must be on the showing layout first, so a switch cannot pass through a key that
        // isn't there.
        assertTrue(code + " missing", codes(SimpleIME.keyboardView.getKeyboard()).contains(code));
        // onPress alone performs the switch; the layout it leaves must match the named one key by
        // key.
        ime.onPress(code);
        assertEquals(to, KeyboardTest.keys(new Keyboard(Host.app(), xml(to))),
                KeyboardTest.keys(SimpleIME.keyboardView.getKeyboard()));
    }

    @Test
    public void everyLayoutLoadsWithTheCommonKeysAndNoPopups() throws Exception {
        for (String name : LAYOUTS) {
            Keyboard keyboard = new Keyboard(Host.app(), xml(name));
            List<Integer> codes = codes(keyboard);
            // Code 32 is space; every layout except symbols and qwerty_123 also needs 5003, the
            // code that leads to sym_qwerty1.
            assertTrue(name, codes.contains(Keyboard.KEYCODE_DELETE) && codes.contains(32) && codes.contains(Keyboard.KEYCODE_DONE)
                    && (codes.contains(5003) || name.startsWith("sym") || name.equals("qwerty_123")));
            Map<String, Integer> labels = new HashMap<>();
            for (Keyboard.Key key : keyboard.getKeys()) {
                assertTrue(name, key.popupResId == 0 && key.popupCharacters == null && key.label.length() > 0);
                // A repeated label passes only with the same code; the Integer is unboxed against
                // the int, so values are compared.
                Integer other = labels.put(key.label.toString(), key.codes[0]);
                assertTrue(name + " " + key.label, other == null || other == key.codes[0]);
            }
        }
    }

    @Test
    public void eachSwitchKeyReachesItsLayout() throws Exception {
        // Each switch starts from the layout the previous one left, beginning with the default
        // layout.
        SimpleIME ime = Host.keyboardOn(new EditText(Host.app()));
        switches(ime, 5001, "eng_qwerty_captial");
        switches(ime, 5011, "eng_qwert_cap_lock");
        switches(ime, 5002, "qwerty");
        switches(ime, 5003, "sym_qwerty1");
        switches(ime, 5005, "sym_qwerty2");
        switches(ime, 5006, "sym_qwerty1");
        switches(ime, 5004, "qwerty");
        // Hindi, Gujarati and the PAIRS layouts are loaded directly before their switch keys are
        // tried.
        ime.loadKeyboardLayout(R.xml.hindi_qwerty1);
        switches(ime, 5008, "hindi_qwerty2");
        switches(ime, 5007, "hindi_qwerty1");
        ime.loadKeyboardLayout(R.xml.guj_qwerty1);
        switches(ime, 5009, "guj_qwerty2");
        switches(ime, 5010, "guj_qwerty1");
        for (int i = 0; i < PAIRS.length; i++) {
            ime.loadKeyboardLayout(xml(PAIRS[i] + "1"));
            switches(ime, 6011 + 2 * i, PAIRS[i] + "2");
            switches(ime, 6012 + 2 * i, PAIRS[i] + "1");
        }
    }

    @Test
    public void everyKeyTypesItsLabel() throws Exception {
        EditText editor = new EditText(Host.app());
        SimpleIME ime = Host.keyboardOn(editor);
        // One caps state is set before the loop and holds for every layout.
        ime.capsState = 2;
        for (String name : LAYOUTS) {
            editor.setText("");
            StringBuilder labels = new StringBuilder();
            for (Keyboard.Key key : new Keyboard(Host.app(), xml(name)).getKeys()) {
                int code = key.codes[0];
                // Only codes from 33 to 4999 are typed; space, negative action codes and switch
                // codes from 5000 up are skipped.
                if (code > 32 && code < 5000) {
                    // Each key goes through press, key and release as a keyboard view would send
                    // them.
                    ime.onPress(code);
                    ime.onKey(code, key.codes);
                    ime.onRelease(code);
                    labels.append(key.label);
                }
            }
            assertEquals(name, labels.toString(), editor.getText().toString());
        }
    }
}
