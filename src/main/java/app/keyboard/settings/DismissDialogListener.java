/*
 * Click listener that dismisses the plain Dialog it was built with when the view it is set on is
 * clicked.
 */
package app.keyboard.settings;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
