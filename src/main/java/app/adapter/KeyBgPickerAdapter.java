/*
 * Shows a grid of key background drawables, and tapping one saves its resource id under "key_bg"
 * in the "photo_keyboard" preferences. The save is committed, then a notice with a single Okay
 * button is shown, and finally SimpleIME is asked to refresh its keyboard views. KeyBgDemoAdapter
 * reads the same key, so the preview and the keyboard pick up the choice through the shared
 * preferences.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class KeyBgPickerAdapter extends BaseAdapter {

    public KeyBgPickerHolder holder;
    public Context context;
    public ArrayList<Integer> keyBgIds;
    public SharedPreferences.Editor editor;

    public static final class KeyBgPickerHolder {

        public ImageView image;
    }

    public KeyBgPickerAdapter(Context context, ArrayList<Integer> keyBgIds) {
        this.context = context;
        this.keyBgIds = keyBgIds;
        // One editor is created in the constructor and reused for every tap for as long as the
        // adapter lives.
        this.editor = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    @Override
    public final int getCount() {
        return this.keyBgIds.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.keyBgIds.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_key_bg, null);
        }

        this.holder = new KeyBgPickerHolder();
        this.holder.image = (ImageView) view.findViewById(R.id.iv_key_bg);
        // Each id in keyBgIds must be a drawable resource id, because it is set as the cell
        // background here and stored as one on tap.
        this.holder.image.setBackgroundResource(this.keyBgIds.get(position));
        // The position is kept as the view id so the click handler below can find the matching
        // entry in keyBgIds.
        view.setId(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                KeyBgPickerAdapter.this.editor.putInt("key_bg", KeyBgPickerAdapter.this.keyBgIds.get(view.getId()));
                // commit writes synchronously, so the new value is already stored when
                // refreshKeyboardViews runs below.
                KeyBgPickerAdapter.this.editor.commit();
                View dialogNotify = LayoutInflater.from(context).inflate(R.layout.dialog_notify, null);
                AlertDialog alertDialog = new AlertDialog.Builder(context).create();
                alertDialog.setView(dialogNotify);
                // With cancel and outside touches turned off, only the Okay button, through
                // KeyNotifyDismissListener, closes the notice.
                alertDialog.setCancelable(false);
                alertDialog.setCanceledOnTouchOutside(false);
                // A transparent window background lets the dialog_notify layout draw its own shape
                // with no default frame around it.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                TextView descText = (TextView) dialogNotify.findViewById(R.id.tvDesc);
                View button = (Button) dialogNotify.findViewById(R.id.btnOkay);
                descText.setText("Key Set Successfully");
                button.setOnClickListener(new KeyNotifyDismissListener(alertDialog));
                alertDialog.show();
                SimpleIME.refreshKeyboardViews();
            }
        });
        return view;
    }

}
