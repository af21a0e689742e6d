/*
 * Completion listener that ignores its task; MainPage attaches it to the review-flow result.
 */
package com.gardatix.keyboard.ui.board;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class NoOpCompletionListener implements OnCompleteListener<Void> {
    @Override
    public final void onComplete(Task<Void> task) {
    }
}
