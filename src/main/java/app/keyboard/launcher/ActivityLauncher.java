package app.keyboard.launcher;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * Starts app screens from any context (the keyboard passes its application context) and holds the
 * lists shared by the settings screens and the keyboard.
 */
public final class ActivityLauncher {
    public static ArrayList<String> categoryNames = new ArrayList<>();
    public static ArrayList<Integer> categoryIds = new ArrayList<>();
    public static BaseAdapter categoryAdapter;
    public static ArrayList<String> selectedLanguageNames = new ArrayList<>();
    public static ArrayList<Integer> languageIds = new ArrayList<>();
    public static ArrayList<String> languageNames = new ArrayList<>();
    public static ArrayList<Integer> languageStates = new ArrayList<>();
    public static String folderName;

    public static void launch(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
