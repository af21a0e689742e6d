/*
 * Handles a tap in the key-background picker. It closes the picker dialog, saves the chosen image
 * id under "key_bg" through the theme fragment's shared editor, and shows a "Key Set Successfully"
 * notice. It then refreshes the keyboard views and the fragment's own previews, all in that order
 * within one onItemClick call.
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

public final class KeyBackgroundClickListener implements AdapterView.OnItemClickListener {
    public final KeyboardThemeFragment themeFragment;
    public final Dialog dialog;

    public KeyBackgroundClickListener(KeyboardThemeFragment keyboardThemeFragment, Dialog dialog) {
        this.themeFragment = keyboardThemeFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.dialog.dismiss();
        // The position indexes keyImages directly, so the dialog's grid must list items in the same
        // order as that list.
        this.themeFragment.editor.putInt("key_bg", this.themeFragment.keyImages.get(position).intValue());
        // commit writes synchronously, so the new value is stored before the keyboard views and
        // the theme previews are refreshed below.
        this.themeFragment.editor.commit();
        View dialogView = LayoutInflater.from(this.themeFragment.getActivity()).inflate(R.layout.dialog_notify, null);
        AlertDialog notificationDialog = new AlertDialog.Builder(this.themeFragment.getActivity()).create();
        notificationDialog.setView(dialogView);
        // With both cancel paths turned off, back and outside taps do nothing, and only the okay
        // button closes the notice.
        notificationDialog.setCancelable(false);
        notificationDialog.setCanceledOnTouchOutside(false);
        // A transparent window background removes the default dialog frame, leaving only what the
        // inflated layout draws.
        notificationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView descText = (TextView) dialogView.findViewById(R.id.tvDesc);
        View okayButton = (Button) dialogView.findViewById(R.id.btnOkay);
        descText.setText("Key Set Successfully");
        okayButton.setOnClickListener(new DismissAlertButtonListener(notificationDialog));
        notificationDialog.show();
        // Both refreshes run after the commit and while the notice is still showing.
        SimpleIME.refreshKeyboardViews();
        this.themeFragment.refreshTheme();
    }
}
