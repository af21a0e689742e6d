/*
 * Click handler that closes a framework AlertDialog and then ends the MainPage activity, so one
 * tap leaves the screen.
 */
package app.keyboard.settings;

import android.app.AlertDialog;
import android.view.View;

import com.gardatix.keyboard.ui.board.MainPage;

public final class DismissAndFinishListener implements View.OnClickListener {
    public final MainPage page;
    public final AlertDialog dialog;

    public DismissAndFinishListener(MainPage MainPage, AlertDialog alertDialog) {
        this.page = MainPage;
        this.dialog= alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before finish, so it is not left showing on a closing activity.
        dialog.dismiss();
        page.finish();
    }
}
