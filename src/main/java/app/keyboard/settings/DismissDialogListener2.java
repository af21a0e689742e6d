/*
 * Dismisses the given AppCompat AlertDialog when the bound view is clicked; it holds no other
 * state.
 */
package app.keyboard.settings;

import android.view.View;

/**
 * Dismiss dialog listener
 */
public final class DismissDialogListener2 implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;

    public DismissDialogListener2(androidx.appcompat.app.AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
