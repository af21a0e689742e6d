/*
 * Lists language titles, each row with a check image and a read-only switch showing whether the
 * parallel selected list holds 1 at that position. Tapping a row flips that entry between 1 and 0
 * and asks the adapter in Languages.adapter to redraw, so the state lives in the selected list,
 * not in the views.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.Languages;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class LanguageAdapter extends BaseAdapter {
    public ArrayList<String> titles;
    public Context context;
    public ArrayList<Integer> selected;
    public LanguageHolder holder;

    /**
     * titles and selected are parallel lists and need the same size; a shorter selected list makes
     * getView throw IndexOutOfBoundsException.
     */
    public LanguageAdapter(Context context, ArrayList titles, ArrayList selected) {
        this.context = context;
        this.titles = titles;
        this.selected = selected;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.raw_item_languages, null);
        }

        holder = new LanguageHolder();

        holder.title = (TextView) v.findViewById(R.id.tv_title);
        holder.toggle = (Switch) v.findViewById(R.id.switchView);
        holder.image = (ImageView) v.findViewById(R.id.iv_lang_selected);
        holder.title.setText(titles.get(position));
        v.setId(position);
        // Any value other than 1, such as 0, draws the unchecked image and an off switch.
        if (selected.get(position) == 1) {
            holder.image.setImageResource(R.mipmap.iv_c_check);
            holder.toggle.setChecked(true);
        } else {
            holder.image.setImageResource(R.mipmap.iv_c_uncheck);
            holder.toggle.setChecked(false);
        }
        // The switch ignores taps, so a touch reaches the row's click listener and the switch only
        // mirrors the selected list.
        holder.toggle.setClickable(false);
        holder.toggle.setOnCheckedChangeListener(new SwitchListener());
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ID set above equals the position, e.g. tapping row 2 flips selected[2] from
                // 1 to 0, or from any other value to 1.
                int id = view.getId();
                int check = selected.get(id);
                if (check == 1) {
                    selected.set(id, 0);
                } else {
                    selected.set(id, 1);
                }

                Languages.adapter.notifyDataSetChanged();
            }
        });
        return v;
    }

    public static final class LanguageHolder {
        public ImageView image;
        public TextView title;
        public Switch toggle;
    }
}
