/*
 * Creates keyboard.db at version 1 with a category table and a language table seeded from
 * LANGUAGES, and sets a language's selected flag by id. onCreate runs only when the database is
 * first created, and onUpgrade makes no changes.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Saved quick texts (category) and keyboard languages (language). The language names are the ones
 * SelectedLanguageAdapter maps to layouts; English (id 1) starts selected.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Array order fixes the ids: index i is stored as lang_id i + 1, so the first entry is 1 and
     * the 41st entry is 41.
     */
    private static final String[] LANGUAGES = {"English", "English(AZERTY)", "English(QWERTZ)", "Arabic",
            "Hindi", "Gujarati", "Urdu", "Bulgarian", "Catalan", "Croatian", "Czech", "Danish", "Dutch", "French",
            "Finnish", "Georgian", "German", "Greek", "Hebrew", "Hungarian", "Indonesian", "Italian", "Japanese",
            "Korean", "Lithuanian", "Malay", "Norwegian", "Parsian", "Polish", "Portuguese", "Romenian", "Russian",
            "Serbian", "Spanish", "Slovak", "Swedish", "Tagalog", "Thai", "Turkish", "Ukrainian", "Vietnam"};

    public DatabaseHelper(Context context) {
        super(context, "keyboard.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE category(cat_id INTEGER PRIMARY KEY AUTOINCREMENT, cat_name TEXT)");
        // lang_id is not autoincrement; its values come from the seeding loop below.
        db.execSQL("CREATE TABLE language(lang_id INTEGER PRIMARY KEY, lang_name TEXT, lang_selected INTEGER)");
        for (int i = 0; i < LANGUAGES.length; i++) {
            ContentValues values = new ContentValues();
            values.put("lang_id", i + 1);
            values.put("lang_name", LANGUAGES[i]);
            // Only index 0 gets 1, so a new database starts with exactly one selected language.
            values.put("lang_selected", i == 0 ? 1 : 0);
            db.insert("language", null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The id is bound as a string argument to lang_id=?. An id with no row changes nothing.
     */
    public void updateLanguage(int id, int selected) {
        ContentValues values = new ContentValues();
        values.put("lang_selected", selected);
        getWritableDatabase().update("language", values, "lang_id=?", new String[]{String.valueOf(id)});
    }
}
