/*
 * Click listener that closes the AlertDialog it was given in its constructor, whichever view it is
 * attached to.
 */
package app.keyboard.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissAlertButtonListener implements View.OnClickListener {
    public final AlertDialog alert;

    public DismissAlertButtonListener(AlertDialog alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(View view) {
        alert.dismiss();
    }
}
