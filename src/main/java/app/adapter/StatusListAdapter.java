package app.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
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
import com.gardatix.keyboard.ui.board.SimpleIME;

import java.util.ArrayList;

import database.DatabaseHelper;
import app.keyboard.launcher.ActivityLauncher;

@SuppressLint("WrongConstant")
public final class StatusListAdapter extends BaseAdapter {

    /**
     * Static and replaced by every constructor, so all listeners use the helper of the newest
     * adapter.
     */
    public static DatabaseHelper dbHelper;
    public Context context;
    public ArrayList<String> catNames;
    public ArrayList<Integer> catIds;

    /**
     * ids and catNames run in parallel: catIds.get(i) is the database key of catNames.get(i).
     */
    public StatusListAdapter(Context context, ArrayList<Integer> ids, ArrayList<String> catNames) {
        this.context = context;
        this.catNames = catNames;
        this.catIds = ids;
        dbHelper = new DatabaseHelper(this.context);
    }

    /**
     * Not cancelable and not closed by an outside touch, so only the Okay button dismisses it. The
     * transparent window background leaves only the layout's own shape visible.
     */
    public static void showMessage(StatusListAdapter adapter, String message) {
        View dialogNotify = LayoutInflater.from(adapter.context).inflate(R.layout.dialog_notify, null);
        AlertDialog alertDialog = new AlertDialog.Builder(adapter.context).create();
        alertDialog.setView(dialogNotify);
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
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
    public final Object getItem(int i) {
        return this.catNames.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_add_status, null);
        }
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        View ivUpdate = (ImageView) view.findViewById(R.id.iv_update);
        View ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
        tvTitle.setText(this.catNames.get(i));
        // The row position is stored as the view id. The listeners below capture the same position
        // i.
        view.setId(i);
        ivUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StatusListAdapter statusListAdapter = StatusListAdapter.this;
                int intValue = ((Integer) statusListAdapter.catIds.get(i)).intValue();
                final int position = i;
                final Dialog dialog = new Dialog(statusListAdapter.context);
                // The feature has to be requested before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_update_status);
                dialog.setTitle("Pick Background Image");
                EditText editText = (EditText) dialog.findViewById(R.id.edt_status);
                ((Button) dialog.findViewById(R.id.yes)).setOnClickListener(new StatusUpdateListener(statusListAdapter, dialog, editText, intValue, position));
                ((Button) dialog.findViewById(R.id.no)).setOnClickListener(new CancelDialogListener(dialog));
                dialog.show();
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SQLiteOpenHelper helper = StatusListAdapter.dbHelper;
                int intValue = ((Integer) StatusListAdapter.this.catIds.get(i)).intValue();
                // delete returns the affected row count. Zero means no row had that id, so nothing
                // is shown and no list changes.
                boolean deleted = helper.getWritableDatabase().delete("category", "cat_id=" + intValue, null) > 0;
                if (deleted) {
                    StatusListAdapter.showMessage(StatusListAdapter.this, "Delete " + StatusListAdapter.this.catNames.get(i) + " Successfully.");
                    // Removes the row's name and id by position, so both lists stay aligned.
                    ActivityLauncher.categoryNames.remove(i);
                    ActivityLauncher.categoryIds.remove(i);
                    boolean moreSettingOpen = SimpleIME.isNumberKeyboardOpen;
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
