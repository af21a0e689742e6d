/*
 * Handles the OK button of the category rename dialog opened by StatusListAdapter. It closes the
 * dialog, writes a non-empty name to the "category" table for the captured category id, updates
 * the name at the captured position in ActivityLauncher.categoryNames, and refreshes the adapters
 * that show that list. If the field is empty, nothing is stored and a prompt is shown.
 */
package app.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;

import com.gardatix.keyboard.ui.board.AddStatus;

import app.keyboard.launcher.ActivityLauncher;

public final class StatusUpdateListener implements View.OnClickListener {

    public final StatusListAdapter adapter;
    public final Dialog dialog;
    public final EditText input;
    public final int catId;
    public final int position;

    public StatusUpdateListener(StatusListAdapter adapter, Dialog dialog, EditText input, int catId, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.input = input;
        this.catId = catId;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before the input is checked, so an empty entry also closes it,
        // and the user has to reopen it to try again.
        this.dialog.dismiss();
        String name = this.input.getText().toString();
        if (!name.isEmpty()) {
            // The name is bound as an argument so quotes in it cannot break the statement
            StatusListAdapter.dbHelper.getWritableDatabase().execSQL("UPDATE category SET cat_name=? WHERE cat_id=" + this.catId, new Object[]{name});
            StatusListAdapter.showMessage(this.adapter, "Update Successfull");
            // The field is cleared after a save so the dialog's EditText is empty if it is used
            // again.
            this.input.setText("");
            // position must be a valid index in ActivityLauncher.categoryNames, or set throws.
            ActivityLauncher.categoryNames.set(this.position, name);
            // AddStatus.adapter is used without a null check, so it must already be set.
            AddStatus.adapter.notifyDataSetChanged();
            BaseAdapter baseAdapter = ActivityLauncher.categoryAdapter;
            if (baseAdapter != null) {
                baseAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Reached only when the trimmed-free text is exactly empty; a name made of spaces is still
        // saved.
        StatusListAdapter.showMessage(this.adapter, "Please Enter Text into Edit box.");
    }
}
