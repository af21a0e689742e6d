package com.gardatix.keyboard.ui.board;

import z5.d_2;
import z5.i;

/**
 * Completion listener that ignores the task outcome.
 */
public final class NoOpCompletionListener implements d_2<Void> {
    @Override
    public final void h(i<Void> task) {
    }
}
