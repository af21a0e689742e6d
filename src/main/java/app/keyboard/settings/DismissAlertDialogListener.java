/*
 * Closes the framework AlertDialog it was built with whenever the view it is attached to is
 * clicked.
 */
package app.keyboard.settings;

import android.app.AlertDialog;
import android.view.View;

public final class DismissAlertDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissAlertDialogListener(AlertDialog alertDialog) {
        this.dialog= alertDialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismiss();
    }
}
