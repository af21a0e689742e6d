/*
 * Fills a grid or list with single characters drawn in a font loaded from the app's assets, one
 * cell for each code point in the given list. Tapping a cell turns its code point back into text
 * and commits it through SimpleIME's static input connection. As in the other adapters, the row
 * index is kept as the view id so the click handler can look the code point up again.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class FontCharAdapter extends BaseAdapter {

    public FontCharHolder holder;
    public Context context;
    public ArrayList<Integer> codePoints;

    public static final class FontCharHolder {

        public TextView text;
    }

    public FontCharAdapter(Context context, ArrayList<Integer> codePoints) {
        this.context = context;
        this.codePoints = codePoints;
        context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
    }

    @Override
    public final int getCount() {
        return this.codePoints.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.codePoints.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A new row is inflated only when the list offers no recycled view.
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.upb_row_item_sticker, null);
        }
        this.holder = new FontCharHolder();
        this.holder.text = (TextView) view.findViewById(R.id.tv_title);
        // The typeface is loaded from the asset file again on every bind.
        this.holder.text.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/TAU_BHON.TTF"));
        // Character.toChars gives one char for code points up to 0xFFFF and a surrogate pair above
        // that, so 65 gives "A" and 0x1F600 gives a two-char string.
        this.holder.text.setText(new String(Character.toChars(this.codePoints.get(position))));
        view.setId(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The index comes from the clicked view's id, set during binding, not from the
                // position captured at bind time.
                String emoji = new String(Character.toChars(FontCharAdapter.this.codePoints.get(view.getId())));
                SimpleIME.currentInputConnection.commitText(emoji, 1);
            }
        });
        return view;
    }

}
