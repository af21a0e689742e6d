/*
 * Toggles the saved-message category panel. Opening reads every category from the database,
 * highest id first, into the shared lists in ActivityLauncher and binds the names to the message
 * list; a second click closes the panel and shows the custom keyboard again. The number and
 * more-settings flags are cleared on every click.
 */
package app.keyboard.settings;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.adapter.DefaultMessageAdapter;
import app.keyboard.launcher.ActivityLauncher;
import com.gardatix.keyboard.R;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Toggle category list listener
 */
public final class ToggleCategoryListener implements View.OnClickListener {
    public final SimpleIME ime;

    public ToggleCategoryListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View v) {
        ime.numberToggle.setImageResource(R.mipmap.iv_km_123);
        SimpleIME.isMoreSettingOpen = false;
        SimpleIME.isNumberKeyboardOpen = false;
        // isDefaultMsgOpen picks the branch: false opens the panel and loads categories, true
        // closes it.
        if (!SimpleIME.isDefaultMsgOpen) {
            SimpleIME.isDefaultMsgOpen = true;
            ime.defaultMsgLayout.setVisibility(View.VISIBLE);
            ime.moreSettingLayout.setVisibility(View.GONE);
            // While the category list is shown the custom keyboard layout is hidden, but
            // keyboardLayout stays visible.
            ime.customKbdLayout.setVisibility(View.GONE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.emojiLayout.setVisibility(View.GONE);
            getCategoryList(ime);
        } else {
            SimpleIME.isDefaultMsgOpen = false;
            SimpleIME.isMoreSettingOpen = false;
            SimpleIME.isNumberKeyboardOpen = false;
            ime.defaultMsgLayout.setVisibility(View.GONE);
            ime.moreSettingLayout.setVisibility(View.GONE);
            ime.customKbdLayout.setVisibility(View.VISIBLE);
            ime.keyboardLayout.setVisibility(View.VISIBLE);
            ime.emojiLayout.setVisibility(View.GONE);
        }
    }

    private void getCategoryList(SimpleIME ime) {
        // Columns are read by position, column 0 as the integer id and column 1 as the name, so
        // the table's first two columns must keep that order.
        String selectCategoryQuery = "select * from category order by cat_id desc";
        SQLiteDatabase db = ime.msgHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectCategoryQuery, null);

        // Both lists are cleared before filling so that repeated openings don't duplicate entries;
        // one id and one name are added per row, keeping them index-aligned.
        ActivityLauncher.categoryNames.clear();
        ActivityLauncher.categoryIds.clear();
        while (cursor.moveToNext()) {
            ActivityLauncher.categoryIds.add(Integer.valueOf(cursor.getInt(0)));
            ActivityLauncher.categoryNames.add(cursor.getString(1));
            // A new adapter is set after each row, so after the loop the list shows all names.
            // With no rows no adapter is set and the list keeps its earlier one.
            DefaultMessageAdapter mDefaultMessageAdapter = new DefaultMessageAdapter(ime, ActivityLauncher.categoryNames);
            ActivityLauncher.categoryAdapter = mDefaultMessageAdapter;
            ime.defaultMsgList.setAdapter(mDefaultMessageAdapter);
        }
        cursor.close();
    }
}
