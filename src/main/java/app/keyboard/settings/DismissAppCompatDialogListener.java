/*
 * Dismisses an AndroidX AppCompat AlertDialog on click, which is a different class from the
 * framework AlertDialog.
 */
package app.keyboard.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissAppCompatDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissAppCompatDialogListener(AlertDialog dialog) {
        this.dialog= dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismiss();
    }
}
