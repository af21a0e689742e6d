package app.keyboard.settings;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * While the key is held, this repeats the editor action, or Enter, every 100 ms. It stops when the
 * finger lifts or the touch is cancelled.
 */
public final class RepeatKeyTouchListener implements View.OnTouchListener {
    public final SimpleIME simpleIme;

    public RepeatKeyTouchListener(SimpleIME simpleIME) {
        this.simpleIme = simpleIME;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // The first action fires at once, and the runnable then reschedules itself.
        if (action == MotionEvent.ACTION_DOWN) {
            Runnable repeatAction = new Runnable() {
                @Override
                public final void run() {
                    // Masking keeps the IME action. GO, SEARCH and SEND are sent as an editor
                    // action, and any other value is sent as an Enter key-down and key-up.
                    int imeAction = RepeatKeyTouchListener.this.simpleIme.getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
                    if (imeAction == EditorInfo.IME_ACTION_GO || imeAction == EditorInfo.IME_ACTION_SEARCH
                            || imeAction == EditorInfo.IME_ACTION_SEND) {
                        RepeatKeyTouchListener.this.simpleIme.sendDefaultEditorAction(true);
                    } else {
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                    }
                    RepeatKeyTouchListener.this.simpleIme.handler.postDelayed(this, 100L);
                }
            };
            // The runnable is stored on the IME so that the ACTION_UP and ACTION_CANCEL branch can
            // remove this exact instance.
            this.simpleIme.runnable = repeatAction;
            repeatAction.run();
            return true;
        } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            return false;
        } else {
            this.simpleIme.handler.removeCallbacks(this.simpleIme.runnable);
            return true;
        }
    }
}
