package app.keyboard.settings;

import android.view.View;

import androidx.appcompat.app.b_2;

/**
 * Closes the given AppCompat dialog when the bound view is clicked.
 */
public final class DismissAppCompatDialogListener implements View.OnClickListener {
    public final b_2 dialog;

    public DismissAppCompatDialogListener(b_2 dialog) {
        this.dialog= dialog;
    }

    @Override
    public final void onClick(View view) {

        dialog.dismiss();
    }
}
