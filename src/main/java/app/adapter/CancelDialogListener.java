/*
 * Click handler that dismisses the dialog given at construction; StatusListAdapter attaches it to
 * the cancel button of its rename dialog.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;

public final class CancelDialogListener implements View.OnClickListener {

    public final Dialog dialog;

    public CancelDialogListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
