/*
 * Click listener that opens the Photo screen through ActivityLauncher, using the application
 * context of the stored SimpleIME instead of the clicked view's context.
 */
package app.keyboard.settings;

import android.view.View;

import app.keyboard.launcher.ActivityLauncher;

import com.gardatix.keyboard.ui.board.Photo;
import com.gardatix.keyboard.ui.board.SimpleIME;

public final class OpenPhotoListener implements View.OnClickListener {
    public final SimpleIME ime;

    public OpenPhotoListener(SimpleIME ime) {
        this.ime = ime;
    }

    @Override
    public final void onClick(View view) {
        ActivityLauncher.launch(ime.getApplicationContext(), Photo.class);
    }
}
