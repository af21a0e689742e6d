/*
 * Handles a tap on an entry in the key background picker. It closes the picker dialog, saves the
 * icon id at the tapped position under key_bg2, and commits it. It then shows a confirmation that
 * can only be closed with its button, and redraws the keyboard and the theme screen.
 */
package app.keyboard.settings;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

public final class KeyBackgroundItemClickListener implements AdapterView.OnItemClickListener {
    public final ThemeCustomizeFragment settings;
    public final Dialog dialog;

    public KeyBackgroundItemClickListener(ThemeCustomizeFragment settings, Dialog dialog) {
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        dialog.dismiss();
        // position indexes straight into keyIconIds, so that list must be in the same order as the
        // picker's items; a position past its end throws.
        this.settings.editor.putInt("key_bg2", this.settings.keyIconIds.get(position).intValue());
        this.settings.editor.commit();

        // The parent is null because the layout becomes the dialog's content through setView
        // rather than being attached to a view group.
        View view = LayoutInflater.from(this.settings.getActivity()).inflate(R.layout.dialog_notify, null);
        AlertDialog alert = new AlertDialog.Builder(this.settings.getActivity()).create();
        alert.setView(view);
        // With both back-press and outside-touch cancelling off, the Okay button wired below is
        // the only way to close the dialog.
        alert.setCancelable(false);
        alert.setCanceledOnTouchOutside(false);
        // A transparent window background lets the inflated layout draw its own shape instead of
        // sitting on the default dialog frame.
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView descText = (TextView) view.findViewById(R.id.tvDesc);
        Button btn = (Button) view.findViewById(R.id.btnOkay);
        descText.setText("Key Set Successfully");
        btn.setOnClickListener(new DismissAlertClickListener(alert));
        alert.show();

        SimpleIME.refreshKeyboardViews();
        this.settings.refreshTheme();
    }
}
