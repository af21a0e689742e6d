package app.keyboard.settings;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.adapter.SelectedLanguageAdapter;
import app.keyboard.launcher.ActivityLauncher;
import com.gardatix.keyboard.ui.board.SimpleIME;

/**
 * Shows the list of selected languages
 */
public final class OpenLanguageListListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenLanguageListListener(SimpleIME ime) {
        this.ime = ime;
    }

    /**
     * Swaps moreSettingLayout for the selected language list and rebuilds that list from rows
     * where lang_selected is 1.
     */
    @Override
    public final void onClick(View v) {
        ime.moreSettingLayout.setVisibility(View.GONE);
        ime.selectedLanguageLayout.setVisibility(View.VISIBLE);

        // load the selected languages
        ActivityLauncher.selectedLanguageNames.clear();
        // Only selectedLanguageNames is refilled below. languageIds and languageStates are left
        // empty after this click.
        ActivityLauncher.languageIds.clear();
        ActivityLauncher.languageStates.clear();

        String selectedLanguageQuery = "select lang_name from language where lang_selected=1";
        SQLiteDatabase db = ime.msgHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectedLanguageQuery, null);
        while (cursor.moveToNext()) {
            ActivityLauncher.selectedLanguageNames.add(cursor.getString(0));
        }
        cursor.close();

        // The adapter is kept in the static languageAdapter and is replaced on every click.
        SimpleIME.languageAdapter = new SelectedLanguageAdapter(ime, ActivityLauncher.selectedLanguageNames);
        ime.selectedLanguageList.setAdapter(SimpleIME.languageAdapter);
    }
}
