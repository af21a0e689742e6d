/*
 * Saves the tapped theme into the "photo_keyboard" preferences through the adapter's shared
 * editor, then refreshes SimpleIME's keyboard views and shows a notice with a single Okay button.
 * The clicked view's id is the adapter position set in ThemeAdapter.onBindViewHolder, and it is
 * used both to look up the theme resource and as the stored "theme_pos".
 */
package app.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

public final class ThemeSelectListener implements View.OnClickListener {

    public final ThemeAdapter adapter;

    public ThemeSelectListener(ThemeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // For id 3, "theme_bg" gets themeIds.get(3), and "theme_pos" below gets 3.
        adapter.editor.putInt("theme_bg", this.adapter.themeIds.get(id));
        // An empty "bg_uri" and a "bg_color" of 0 are written together with the theme, replacing
        // any stored photo or color background values.
        this.adapter.editor.putString("bg_uri", "");
        this.adapter.editor.putInt("bg_color", 0);
        this.adapter.editor.putInt("theme_pos", id);
        // The commit finishes before refreshKeyboardViews is called, so the values are already
        // stored when that refresh runs.
        this.adapter.editor.commit();
        SimpleIME.refreshKeyboardViews();
        View dialogNotify = LayoutInflater.from(this.adapter.context).inflate(R.layout.dialog_notify, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this.adapter.context).create();
        alertDialog.setView(dialogNotify);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView descText = (TextView) dialogNotify.findViewById(R.id.tvDesc);
        View button = (Button) dialogNotify.findViewById(R.id.btnOkay);
        descText.setText("Set Keyboard SuccessFully");
        button.setOnClickListener(new ThemeNotifyDismissListener(alertDialog));
        alertDialog.show();
    }
}
