/*
 * Empty click handler, used as the color picker dialog's negative button, so that button adds no
 * action.
 */
package app.keyboard.settings;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
