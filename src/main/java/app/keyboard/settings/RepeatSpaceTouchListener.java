package app.keyboard.settings;

import android.view.MotionEvent;
import android.view.View;

import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Repeats spaces while the key is held.
 */
public final class RepeatSpaceTouchListener implements View.OnTouchListener {
    public final SimpleIME ime;

    public RepeatSpaceTouchListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // The first space is typed right away, then about ten per second.
        if (action == MotionEvent.ACTION_DOWN) {
            // Types a space now and again every 100 ms until the key is released
            ime.runnable = new Runnable() {
                @Override
                public final void run() {
                    SimpleIME.currentInputConnection.commitText(" ", 1);
                    RepeatSpaceTouchListener.this.ime.handler.postDelayed(this, 100);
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
