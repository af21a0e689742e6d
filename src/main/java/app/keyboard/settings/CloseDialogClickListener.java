/*
 * Closes the dialog it was built with, by calling dismiss, whenever the view it is attached to is
 * clicked.
 */
package app.keyboard.settings;

import android.app.Dialog;
import android.view.View;

public final class CloseDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
