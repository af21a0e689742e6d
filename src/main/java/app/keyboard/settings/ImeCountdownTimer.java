/*
 * Runs a three-second countdown with one-second ticks and, on each tick, writes the whole seconds
 * left into the IME's digitMode field; 2950 ms left gives 2. Finishing does nothing.
 */
package app.keyboard.settings;

import android.os.CountDownTimer;

import com.gardatix.keyboard.ui.board.SimpleIME;

public final class ImeCountdownTimer extends CountDownTimer {
    public final SimpleIME ime;

    public ImeCountdownTimer(SimpleIME simpleIME) {
        super(3000L, 1000L);
        this.ime = simpleIME;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int secondsLeft = (int) (millisUntilFinished / 1000L);
        this.ime.digitMode = secondsLeft % 60;
    }

    @Override
    public final void onFinish() {
    }
}
