/*
 * Draws sample keys for a keyboard preview, using the key background and text color last saved in
 * the "photo_keyboard" preferences. The "key_bg" value is the drawable resource id that
 * KeyBgPickerAdapter writes, and the preferences are read again on every bind, so rows rebound
 * after a change show the new choice. Taps on the sample keys are given a listener that does
 * nothing.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatix.keyboard.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class KeyBgDemoAdapter extends BaseAdapter {

    public KeyBgDemoHolder holder;
    public Context context;
    public ArrayList<String> labels;
    public SharedPreferences sharedPreferences;

    public static final class KeyBgDemoHolder {

        public ImageView background;
        public TextView label;
    }

    public KeyBgDemoAdapter(Context context, ArrayList<String> labels) {
        this.context = context;
        this.labels = labels;
        // This is the same preferences file that KeyBgPickerAdapter and ThemeAdapter write to.
        this.sharedPreferences = context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        this.sharedPreferences.edit();
    }

    @Override
    public final int getCount() {
        return this.labels.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.labels.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.raw_item_demo_keyboard, null);
        }

        this.holder = new KeyBgDemoHolder();
        this.holder.label = (TextView) view.findViewById(R.id.tv_title);
        this.holder.background = (ImageView) view.findViewById(R.id.iv_key_bg);
        // Resource id 0 clears any background left on a recycled row, so only the image below is
        // shown.
        this.holder.background.setBackgroundResource(0);
        // 0 is both the default and the "nothing chosen" value, and in that case the key_b1
        // drawable is shown.
        if (this.sharedPreferences.getInt("key_bg", 0) == 0) {
            this.holder.background.setImageResource(R.drawable.key_b1);
        } else {
            // The stored int is used directly as a drawable resource id.
            this.holder.background.setImageResource(this.sharedPreferences.getInt("key_bg", 0));
        }
        if (this.sharedPreferences.getInt("text_color", 0) == 0) {
            // A stored color of 0 also lands here, so fully
            // transparent text cannot be shown.
            this.holder.label.setTextColor(Color.WHITE);
        } else {
            // The stored int is a packed ARGB color, so 0xFFFF0000 gives opaque red text.
            this.holder.label.setTextColor(this.sharedPreferences.getInt("text_color", 0));
        }
        this.holder.label.setText(this.labels.get(position));
        view.setId(position);
        // Each key gets a listener, but the listener only reads the view's id and acts on nothing.
        view.setOnClickListener(new NoOpClickListener());
        return view;
    }

}
