/*
 * Shows a dialog with a grid of the fragment's key images so the user can pick a background image.
 * A tap on a grid item goes to KeyBackgroundClickListener, which gets both the fragment and the
 * dialog; the save and cancel rows each get their own listener holding the dialog.
 */
package app.keyboard.settings;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.adapter.ImageAdapter;
import com.gardatix.keyboard.R;

/**
 * Open background image picker dialog listener
 */
public final class BackgroundPickerListener implements View.OnClickListener {
    public final KeyboardThemeFragment fragment;

    public BackgroundPickerListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        final Dialog dialog = new Dialog(fragment.getActivity());
        // Android needs window features requested before setContentView, so the title bar is
        // removed first; the title set below is then not shown.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        GridView gridView = (GridView) dialog.findViewById(R.id.grid_key_bg);
        // The adapter is built from fragment.keyImages at click time, so the grid shows what that
        // list holds then.
        gridView.setAdapter(new ImageAdapter(fragment.getActivity(), fragment.keyImages));
        gridView.setOnItemClickListener(new KeyBackgroundClickListener(fragment, dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_save)).setOnClickListener(new DismissDialogClickListener(dialog));
        ((LinearLayout) dialog.findViewById(R.id.ll_cancle)).setOnClickListener(new CloseDialogClickListener(dialog));
        dialog.show();

    }

}
