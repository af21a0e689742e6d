/*
 * Dismisses the alert dialog given at construction; KeyBgPickerAdapter attaches it to the Okay
 * button of its "Key Set" notice.
 */
package app.adapter;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class KeyNotifyDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public KeyNotifyDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
