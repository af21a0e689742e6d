/*
 * Dialog button listener with an empty onClick, ignoring the dialog and button passed in.
 */
package app.keyboard.settings;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
