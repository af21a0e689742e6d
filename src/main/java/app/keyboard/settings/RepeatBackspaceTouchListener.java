package app.keyboard.settings;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Repeats backspace while the key is held, deleting about ten times per second.
 */
public final class RepeatBackspaceTouchListener implements View.OnTouchListener {
    public final SimpleIME ime;

    public RepeatBackspaceTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // One deletion runs right away before the delayed repeats.
        if (action == MotionEvent.ACTION_DOWN) {
            // Deletes now and again every 100 ms until the key is released
            ime.runnable = new Runnable() {
                @Override
                public final void run() {
                    CharSequence textBeforeCursor = SimpleIME.currentInputConnection.getTextBeforeCursor(1, 0);
                    // With nothing before the cursor, or no text from the editor, nothing is
                    // deleted, but the repeat keeps being posted.
                    if (!TextUtils.isEmpty(textBeforeCursor)) {
                        char lastChar = textBeforeCursor.charAt(0);
                        // Left-to-right characters that cannot start an identifier are removed two chars at a time
                        if (Character.isUnicodeIdentifierStart(lastChar) || Character.getDirectionality(lastChar) != Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                            SimpleIME.currentInputConnection.deleteSurroundingText(1, 0);
                        } else {
                            SimpleIME.currentInputConnection.deleteSurroundingText(2, 0);
                        }
                    }
                    RepeatBackspaceTouchListener.this.ime.handler.postDelayed(this, 100);
                }
            };
            ime.runnable.run();
            return true;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            ime.handler.removeCallbacks(ime.runnable);
            return true;
        }
    }
}
