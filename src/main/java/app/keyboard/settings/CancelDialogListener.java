/*
 * Dialog button handler that does nothing when clicked; it only fills the listener slot.
 */
package app.keyboard.settings;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
