/*
 * Dialog button handler with an empty body, so its clicks have no effect.
 */
package app.keyboard.settings;

import android.content.DialogInterface;

public  final class NoOpDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
