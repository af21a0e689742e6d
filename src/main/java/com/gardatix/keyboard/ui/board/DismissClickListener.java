/*
 * Click listener that dismisses the dialog it was given; Photo's notify dialog uses it for its
 * Okay button.
 */
package com.gardatix.keyboard.ui.board;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
