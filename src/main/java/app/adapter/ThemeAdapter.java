/*
 * Binds theme thumbnails into a RecyclerView from a list of drawable resource ids. Each bind
 * stores the position as the image's view id and attaches a ThemeSelectListener that holds this
 * adapter. On a tap, that listener reads the position back, writes the theme choice through the
 * adapter's editor field and refreshes the keyboard, so the editor field and themeIds are shared
 * state between the two classes.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardatix.keyboard.R;

import java.util.ArrayList;

public final class ThemeAdapter extends RecyclerView.Adapter {

    /**
     * ThemeSelectListener writes through this field, so onBindViewHolder must run at least once
     * before any tap.
     */
    public SharedPreferences.Editor editor;
    public ArrayList<Integer> themeIds;
    public Context context;

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ThemeViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.hor_image_item);
        }
    }

    public ThemeAdapter(ArrayList<Integer> themeIds, Context context) {
        this.themeIds = themeIds;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return themeIds.size();
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ThemeViewHolder themeViewHolder = (ThemeViewHolder) viewHolder;
        // The editor is rebuilt on every bind, and the latest one serves all clicks.
        this.editor = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
        // ThemeSelectListener reads this id as an index into themeIds, so position 2 selects
        // themeIds.get(2).
        themeViewHolder.image.setId(position);
        themeViewHolder.image.setImageResource(this.themeIds.get(position));
        // Visibility is set back to VISIBLE on every bind, so a recycled holder always shows its
        // image.
        themeViewHolder.image.setVisibility(View.VISIBLE);
        // A new listener is created on every bind, but each one only holds this adapter, so all of
        // them behave the same way.
        themeViewHolder.image.setOnClickListener(new ThemeSelectListener(ThemeAdapter.this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the item its layout params from the
        // RecyclerView without adding it to the parent; the RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.backstorelistview, viewGroup, false);
        return new ThemeViewHolder(view);
    }

}
