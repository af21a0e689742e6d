package app.keyboard.settings;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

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
        // Action 0 is ACTION_DOWN. The first action fires at once, and the runnable then
        // reschedules itself.
        if (action == 0) {
            Runnable repeatAction = new Runnable() {
                @Override
                public final void run() {
                    // Masking with 255 keeps the IME action. GO (2), SEARCH (3) and SEND (4) are
                    // sent as an editor action, and any other value is sent as an Enter key-down
                    // and key-up (keycode 66).
                    int i = RepeatKeyTouchListener.this.simpleIme.getCurrentInputEditorInfo().imeOptions & 255;
                    if (i == 2 || i == 3 || i == 4) {
                        RepeatKeyTouchListener.this.simpleIme.sendDefaultEditorAction(true);
                    } else {
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(0, 66));
                        SimpleIME.currentInputConnection.sendKeyEvent(new KeyEvent(1, 66));
                    }
                    RepeatKeyTouchListener.this.simpleIme.handler.postDelayed(this, 100L);
                }
            };
            // The runnable is stored on the IME so that the ACTION_UP and ACTION_CANCEL branch can
            // remove this exact instance.
            this.simpleIme.runnable = repeatAction;
            repeatAction.run();
            return true;
        } else if (action != 1 && action != 3) {
            return false;
        } else {
            SimpleIME simpleIME = this.simpleIme;
            simpleIME.handler.removeCallbacks(simpleIME.runnable);
            return true;
        }
    }
}
