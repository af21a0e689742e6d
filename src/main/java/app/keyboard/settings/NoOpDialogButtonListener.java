/*
 * Dialog button listener whose onClick does nothing, whichever button is pressed.
 */
package app.keyboard.settings;

import android.content.DialogInterface;

public final class NoOpDialogButtonListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
