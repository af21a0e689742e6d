package app.keyboard.settings;

import android.view.View;

/**
 * Dismisses the dialog it was given whenever the view is clicked.
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final androidx.appcompat.app.b_2 dialog;

    public DialogCloseListener(androidx.appcompat.app.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
