/*
 * Lists language names and marks the one stored under selected_language in the photo_keyboard
 * preferences with a select image. Tapping a row stores that name plus a keyboard layout resource
 * ID under selected_lang_id, commits both, and asks SimpleIME.languageAdapter to redraw. The
 * preferences are the only selection state: getView reads them again for every row, so a redraw
 * moves the mark.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

import java.util.ArrayList;

@SuppressLint("WrongConstant")
public final class SelectedLanguageAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<String> languages;
    public SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused for every click; each click commits it.
     */
    public SharedPreferences.Editor editor;
    public SelectedHolder holder;


    public SelectedLanguageAdapter(Context context, ArrayList<String> languages) {
        this.context = context;
        // The list is held by reference; its order fixes each row's position and so its view ID.
        this.languages = languages;
        // The same photo_keyboard file is opened by ThemeListAdapter, so both work on one store of
        // keys.
        prefs = this.context.getSharedPreferences("photo_keyboard", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v = convertView;
        // Only a missing convertView is inflated; a recycled one is rebound, and its click
        // listener replaced, for the new position.
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.raw_item_languages_selected, null);
        }

        holder = new SelectedHolder();

        holder.title = (TextView) v.findViewById(R.id.tv_title);
        holder.image = (ImageView) v.findViewById(R.id.iv_lang_selected);
        holder.title.setText(languages.get(position));
        v.setId(position);

        // With nothing stored, "LANG 1" is compared, so only a row titled exactly that is marked;
        // e.g. after tapping "Hindi", only the Hindi row gets the select image.
        if (prefs.getString("selected_language", "LANG 1").equals(languages.get(position))) {
            holder.image.setImageResource(R.mipmap.iv_r_select);
        } else {
            holder.image.setImageResource(R.mipmap.iv_r_unselect);
        }

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // view is the tapped row, whose ID was set to its position when it was last bound.
                int id = view.getId();
                // The name is stored as shown, and the chain below matches it by exact,
                // case-sensitive equals. For example "Catalan" stores R.xml.qwerty and "Parsian"
                // stores R.xml.arabic1, while a name absent from the chain, such as "Latvian",
                // stores 0.
                editor.putString("selected_language", languages.get(id));

                // Keyboard layout for the chosen language, 0 when no language matches
                editor.putInt("selected_lang_id", languages.get(id).equals("English") ? R.xml.qwerty : languages.get(id).equals("English(AZERTY)") ? R.xml.azerty1 :
                        languages.get(id).equals("English(QWERTZ)") ? R.xml.qwertzy1 : languages.get(id).equals("LANG 2") ? R.xml.eng_qwerty_captial : languages.get(id).equals("LANG 3") ? R.xml.sym_qwerty1 :
                                languages.get(id).equals("Arabic") ? R.xml.arabic1 :languages.get(id).equals("Hindi") ? R.xml.hindi1 :
                                        languages.get(id).equals("Gujarati") ? R.xml.gujarati1 : languages.get(id).equals("Urdu") ? R.xml.urdu1 : languages.get(id).equals("Bulgarian") ? R.xml.bulgarian1 :
                                                languages.get(id).equals("Catalan") ? R.xml.qwerty : languages.get(id).equals("Croatian") ? R.xml.qwerty : languages.get(id).equals("Czech") ? R.xml.qwerty : languages.get(id).equals("Danish") ? R.xml.qwerty :
                                                        languages.get(id).equals("Dutch") ? R.xml.qwerty : languages.get(id).equals("French") ? R.xml.qwerty :languages.get(id).equals("Finnish") ? R.xml.qwerty:
                                                        languages.get(id).equals("Georgian") ? R.xml.georgian1 : languages.get(id).equals("German") ? R.xml.qwerty :
                                                                languages.get(id).equals("Greek") ? R.xml.greek1 : languages.get(id).equals("Hebrew") ? R.xml.hebrew1 : languages.get(id).equals("Hungarian") ? R.xml.qwerty :
                                                                        languages.get(id).equals("Indonesian") ? R.xml.qwerty : languages.get(id).equals("Italian") ? R.xml.qwerty : languages.get(id).equals("Japanese") ? R.xml.japanese1 :
                                                                                languages.get(id).equals("Korean") ? R.xml.korean1 : languages.get(id).equals("Lithuanian") ? R.xml.qwerty : languages.get(id).equals("Malay") ? R.xml.qwerty :
                                                                                        languages.get(id).equals("Norwegian") ? R.xml.norwegian1 : languages.get(id).equals("Parsian") ? R.xml.arabic1 : languages.get(id).equals("Polish") ? R.xml.qwerty :
                                                                                                languages.get(id).equals("Portuguese") ? R.xml.qwerty : languages.get(id).equals("Romenian") ? R.xml.qwerty : languages.get(id).equals("Russian") ? R.xml.russian1 :
                                                                                                        languages.get(id).equals("Serbian") ? R.xml.serbian2 : languages.get(id).equals("Spanish") ? R.xml.qwerty : languages.get(id).equals("Slovak") ? R.xml.qwerty :
                                                                                                                languages.get(id).equals("Swedish") ? R.xml.swedish1 : languages.get(id).equals("Tagalog") ? R.xml.qwerty : languages.get(id).equals("Thai") ? R.xml.thai1 :
                                                                                                                        languages.get(id).equals("Turkish") ? R.xml.turkish1 : languages.get(id).equals("Ukrainian") ? R.xml.ukrainian1 : languages.get(id).equals("Vietnam") ? R.xml.qwerty : 0);

                // commit writes both values synchronously, so they are stored before the redraw
                // below runs.
                editor.commit();
                // The refresh runs only while SimpleIME.languageAdapter is set; otherwise only the
                // stored preferences change.
                if (SimpleIME.languageAdapter != null)
                    SimpleIME.languageAdapter.notifyDataSetChanged();
            }
        });
        return v;
    }

    public static final class SelectedHolder {
        public ImageView image;
        public TextView title;
    }
}
