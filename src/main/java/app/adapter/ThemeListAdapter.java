/*
 * Shows keyboard background images as numbered theme rows, marking the row whose position is
 * stored under theme_pos. A click bumps the shared AdManager click counter; on every third click,
 * when the ad flag string is "1" and an interstitial is loaded, the theme is applied from the ad
 * callbacks, otherwise at once. applyTheme writes the choice into the photo_keyboard preferences,
 * refreshes the keyboard views and confirms with a dialog.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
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
import com.gardatix.keyboard.ui.board.Theme;

import java.util.ArrayList;

import ads.AdManager;

@SuppressLint("WrongConstant")
public final class ThemeListAdapter extends BaseAdapter {
	/**
	 * Overwritten by every getView call, so it holds one more than the last bound position, not
	 * the selected theme.
	 */
	public int themeNumber = 0;
	public ArrayList<Integer> backgrounds;
	public Context context;
	public SharedPreferences prefs;
	public SharedPreferences.Editor editor;

	public ThemeListAdapter(Context context, ArrayList<Integer> backgrounds) {
		this.context = context;
		this.backgrounds = backgrounds;
		prefs = this.context.getSharedPreferences("photo_keyboard",Context.MODE_PRIVATE);
		editor=prefs.edit();
	}

	@Override
	public int getCount() {
		return backgrounds.size();
	}

	@Override
	public Object getItem(int position) {
		return backgrounds.get(position);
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
			v = inflater.inflate(R.layout.raw_item_theme_bg, null);
		}
		ImageView iv = (ImageView) v.findViewById(R.id.iv_key_bg);
		iv.setImageResource(backgrounds.get(position));

		TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
		ImageView iv_title_image = (ImageView) v.findViewById(R.id.iv_title_image);
		ImageView iv_theme_selected = (ImageView) v.findViewById(R.id.iv_theme_selected);

		// theme_pos defaults to 0, so with nothing stored the first row shows as selected.
		if(prefs.getInt("theme_pos",0)==position){
			iv_theme_selected.setVisibility(View.VISIBLE);
		}else {
			iv_theme_selected.setVisibility(View.GONE);
		}

		// Titles count from 1: position 0 reads "Theme : 1".
		this.themeNumber =position+1;
		String title = "Theme : "+this.themeNumber;
		tv_title.setText(title);
		iv_title_image.setAlpha(255);

		// The position becomes the view ID, which the click listener passes to applyTheme as the
		// index into backgrounds.
		v.setId(position);
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {

				Log.e("abc","=============AppAdOrganizer.getInstance().getClick() ================"+ AdManager.getInstance().clickCount);
				// The counter lives in the AdManager instance, so it keeps counting across rows
				// and rebinding; e.g. going from 5 to 6 takes the ad path, while 6 to 7 applies at
				// once.
				AdManager.getInstance().clickCount++;
				Log.e("abc","=============AppAdOrganizer.getInstance().getClick() ================"+ AdManager.getInstance().clickCount);
				// Every third click shows an interstitial ad before the theme is applied
				if (AdManager.getInstance().clickCount%3 == 0) {
					// The ad path runs only when this string resource is exactly "1"; any other
					// value applies the theme directly.
					if (context.getResources().getString(R.string.setGoogle_inter_home_btn).equals("1")) {
						if (AdManager.getInstance().interstitialAd != null) {
							AdManager.getInstance().interstitialAd.e(((Activity) context));
							// On this path the theme is applied from g(), or from j() when the ad
							// fails to show; the other callbacks just log.
							AdManager.getInstance().interstitialAd.c(new androidx.fragment.app.r_2() {
								@Override
								public void l() {
									Log.d("abc", "Ad showed fullscreen content.");
								}

								@Override
								public void g() {
									Log.d("abc", "Ad dismissed fullscreen content.");
									applyTheme(view.getId());
								}

								@Override
								public void j() {
									Log.e("abc", "Ad failed to show fullscreen content.");
									applyTheme(view.getId());
								}

								@Override
								public void f() {
									Log.d("abc", "Ad was clicked.");
								}

								@Override
								public void k() {
									Log.d("abc", "Ad recorded an impression.");
								}
							});
						}
						else
							applyTheme(view.getId());
					} else {

						applyTheme(view.getId());
					}
				} else
					applyTheme(view.getId());
			}
		});

		return v;
	}

	/**
	 * id must be a valid index into backgrounds. Besides the background resource and theme_pos,
	 * bg_uri and bg_color are overwritten, so any earlier values for them are gone.
	 */
	public void applyTheme(int id)
	{
		editor.putInt("theme_bg", backgrounds.get(id));
		editor.putString("bg_uri", "");
		editor.putInt("bg_color", 0);
		editor.putInt("theme_pos",id);
		editor.commit();
		// commit finishes writing before the keyboard views are refreshed.
		SimpleIME.refreshKeyboardViews();

		// For id 2 this reads "Theme 3 Set Successfully".
		String notify = "Theme "+(id+1)+" Set Successfully";

		View view = LayoutInflater.from(context).inflate(R.layout.dialog_notify, null);

		AlertDialog dialog = new AlertDialog.Builder(context).create();

		dialog.setView(view);
		// Back presses and outside touches do not close the dialog; only the Okay button, through
		// DialogDismissListener, does.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		TextView tvDesc = (TextView) view.findViewById(R.id.tvDesc);
		Button btnOkay = (Button) view.findViewById(R.id.btnOkay);
		tvDesc.setText(notify);

		btnOkay.setOnClickListener(new DialogDismissListener(dialog));
		dialog.show();
		// Redraws the adapter held in Theme.themeAdapter; this class's getView reads theme_pos
		// again, so its selected mark follows the new id.
		Theme.themeAdapter.notifyDataSetChanged();
	}
}
