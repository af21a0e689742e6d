/*
 * Lists status categories by name, and each row has buttons to rename or delete the category in
 * the "category" database table. catIds and catNames are parallel lists: the entry at a given
 * index in each describes the same row. Renaming opens a dialog whose OK button passes the work to
 * StatusUpdateListener. Deleting removes the database row, shows a notice, removes the entries at
 * the same position from ActivityLauncher's category lists and refreshes the adapters that display
 * them. showMessage builds the shared notice dialog, and both this class and StatusUpdateListener
 * use it.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.AddStatus;

import java.util.ArrayList;

import database.DatabaseHelper;
import app.keyboard.launcher.ActivityLauncher;

@SuppressLint("WrongConstant")
public final class StatusListAdapter extends BaseAdapter {

    /**
     * The database helper is static and is replaced by each new adapter. StatusUpdateListener
     * reaches it through this class, so an adapter must have been built before that listener runs.
     */
    public static DatabaseHelper dbHelper;
    public Context context;
    public ArrayList<String> catNames;
    public ArrayList<Integer> catIds;

    /**
     * ids and catNames must be the same length and in matching order, because getView looks both
     * up by the same position.
     */
    public StatusListAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> catNames) {
        this.context = context;
        this.catNames = catNames;
        this.catIds = ids;
        dbHelper = new DatabaseHelper(this.context);
    }

    /**
     * Builds a dialog_notify dialog with the given text that can only be closed with its Okay
     * button, and shows it at once using the adapter's context.
     */
    public static void showMessage(StatusListAdapter adapter, String message) {
        View dialogNotify = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_notify, null);
        AlertDialog alertDialog = new AlertDialog.Builder(adapter.context).create();
        alertDialog.setView(dialogNotify);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        // A transparent window background keeps the default dialog frame from being drawn around
        // the custom layout.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvDesc = (TextView) dialogNotify.findViewById(R.id.tvDesc);
        View btnOkay = (Button) dialogNotify.findViewById(R.id.btnOkay);
        tvDesc.setText(message);
        btnOkay.setOnClickListener(new NotifyDismissListener(alertDialog));
        alertDialog.show();
    }

    @Override
    public final int getCount() {
        return this.catNames.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.catNames.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled row is reused, and a new one is inflated only when none is passed in.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_add_status, null);
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        View ivUpdate = (ImageView) view.findViewById(R.id.iv_update);
        View ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        tvTitle.setText(this.catNames.get(position));
        // The row position is stored as the view id, and the listeners below capture it too.
        view.setId(position);
        ivUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StatusListAdapter statusListAdapter = StatusListAdapter.this;
                // The id is read from catIds when the button is tapped, using the position
                // captured at bind time.
                int catId = statusListAdapter.catIds.get(position);
                // A plain Dialog is used here, not the AlertDialog that showMessage builds.
                final Dialog dialog = new Dialog(statusListAdapter.context);
                // The feature has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_status);
                dialog.setTitle("Pick Background Image");
                EditText editText = (EditText) dialog.findViewById(R.id.edt_status);
                ((Button) dialog.findViewById(R.id.yes)).setOnClickListener(new StatusUpdateListener(statusListAdapter, dialog, editText, catId, position));
                ((Button) dialog.findViewById(R.id.no)).setOnClickListener(new CancelDialogListener(dialog));
                dialog.show();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                int catId = StatusListAdapter.this.catIds.get(position);
                // delete returns the number of rows removed, so any count above zero counts as
                // success. For catId 7 the where clause is "cat_id=7".
                boolean deleted = dbHelper.getWritableDatabase().delete("category", "cat_id=" + catId, null) > 0;
                if (deleted) {
                    // The notice is built before the entries are removed below, while the name at
                    // this position can still be read.
                    StatusListAdapter.showMessage(StatusListAdapter.this, "Delete " + StatusListAdapter.this.catNames.get(position) + " Successfully.");
                    // Removes the row's name and id by position, so both lists stay aligned.
                    ActivityLauncher.categoryNames.remove(position);
                    ActivityLauncher.categoryIds.remove(position);
                    // The launcher's adapter may not exist yet, so it is refreshed only when it is
                    // set.
                    if (ActivityLauncher.categoryAdapter != null) {
                        ActivityLauncher.categoryAdapter.notifyDataSetChanged();
                    }
                    // Only ActivityLauncher.categoryAdapter is null-checked. AddStatus.adapter must
                    // already be set here.
                    AddStatus.adapter.notifyDataSetChanged();
                }
            }
        });
        return view;
    }
}
