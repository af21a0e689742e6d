/*
 * Starts an image picker for the keyboard background, or asks for storage permission instead.
 * Below Android M it picks at once; from M on it picks only when the first_time_permission
 * preference is true, otherwise it calls Photo.requestStoragePermission and starts nothing.
 */
package app.keyboard.settings;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.gardatix.keyboard.ui.board.Photo;

/**
 * Photo pick listener
 */
public final class PickPhotoListener implements View.OnClickListener {
    public final KeyboardThemeFragment fragment;

    public PickPhotoListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        Intent photoPickerIntent;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            // The fragment's onActivityResult receives the chosen image under request code 1.
            this.fragment.startActivityForResult(photoPickerIntent, 1);
        } else if (fragment.prefs.getBoolean("first_time_permission", false)) {

            photoPickerIntent = new Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            this.fragment.startActivityForResult(photoPickerIntent, 1);
        } else {
            // The preference defaults to false, so this branch runs until something stores true.
            Photo.requestStoragePermission();
        }

    }
}
