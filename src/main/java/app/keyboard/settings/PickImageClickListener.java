/*
 * Opens the system content picker for any image type and returns the result to the fragment with
 * request code 1. On Android 6.0 or later, if first_time_permission is still false, it asks for
 * storage permission instead and opens no picker.
 */
package app.keyboard.settings;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gardatix.keyboard.ui.board.Photo;

import java.util.Objects;

public final class PickImageClickListener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    @Override
    public final void onClick(View view) {
        // Below API 23 permissions are granted at install, so the picker opens directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Fragment target = this.fragment;
            Objects.requireNonNull(target);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The fragment's result handler must match request code 1 to receive the chosen image.
            target.startActivityForResult(intent, 1);
        } else if (!this.fragment.prefs.getBoolean("first_time_permission", false)) {
            // The flag defaults to false, so a fresh install takes this path; this listener never
            // sets it.
            Photo.requestStoragePermission();
        } else {
            Fragment target2 = this.fragment;
            Objects.requireNonNull(target2);
            Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
            intent2.setType("image/*");
            target2.startActivityForResult(intent2, 1);
        }
    }

    public PickImageClickListener(ThemeCustomizeFragment themeCustomizeFragment) {
        this.fragment = themeCustomizeFragment;

    }
}
