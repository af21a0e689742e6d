/*
 * Feeds a list of drawable resource IDs to an AdapterView, showing each as the image of one
 * inflated row that takes its list position as view ID.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gardatix.keyboard.R;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class ImageAdapter extends BaseAdapter {
	public Context context;
	public ArrayList<Integer> images;
	public ImageHolder holder;


	/**
	 * The list is held by reference, so later changes to it show after notifyDataSetChanged.
	 */
	public ImageAdapter(Context context, ArrayList<Integer> images) {
		this.context = context;
		this.images = images;
		this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE).edit();
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		// A recycled convertView is reused; only a null one is inflated from the layout.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.raw_item_key_bg, null);
		}

		holder = new ImageHolder();
		holder.image = (ImageView) v.findViewById(R.id.iv_key_bg);
		holder.image.setImageResource(images.get(position));
		// Row 3 gets ID 3, so code holding the view can recover its position.
		v.setId(position);

		return v;
	}

	public static final class ImageHolder {
		public ImageView image;
	}
}
