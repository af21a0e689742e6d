/*
 * Click handler that shows a dialog with a grid of key background images taken from
 * ThemeCustomizeFragment.keyIconIds. Taps on the grid, the save row and the cancel row each get
 * their own listener, and each of those listeners is built with the dialog it serves.
 */
package app.keyboard.settings;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.adapter.ImageAdapter;

import com.gardatix.keyboard.R;

public final class BgImagePickerOpener implements View.OnClickListener {
    /**
     * This gives the handler the activity and the image list, and it is passed on to the grid's
     * item listener.
     */
    public final ThemeCustomizeFragment fragment;

    public BgImagePickerOpener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each click builds a new dialog whose grid lists fragment.keyIconIds. Taps on the grid go to
     * KeyBackgroundItemClickListener, which also receives the dialog.
     */
    @Override
    public final void onClick(View view) {
        Dialog dialog = new Dialog(this.fragment.getActivity());
        // Window features must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_for_key_selection);
        dialog.setTitle("Pick Background Image");
        GridView bgGrid = (GridView) dialog.findViewById(R.id.grid_key_bg);
        // keyIconIds is read here, when the dialog is built, so the grid lists whatever the
        // fragment holds at that click.
        ImageAdapter bgAdapter = new ImageAdapter(this.fragment.getActivity(), this.fragment.keyIconIds);
        bgGrid.setAdapter(bgAdapter);
        KeyBackgroundItemClickListener bgItemClickListener = new KeyBackgroundItemClickListener(this.fragment, dialog);
        bgGrid.setOnItemClickListener(bgItemClickListener);
        // Save and cancel are handled by two different listener classes, each holding the same
        // dialog.
        LinearLayout ll_save = (LinearLayout) dialog.findViewById(R.id.ll_save);
        DismissDialogListener dismissDialogListener = new DismissDialogListener(dialog);
        ll_save.setOnClickListener(dismissDialogListener);
        // The id R.id.ll_cancle must match the layout exactly. A wrong id gives null here, and the
        // next line then throws NullPointerException.
        LinearLayout ll_cancel = (LinearLayout) dialog.findViewById(R.id.ll_cancle);
        DismissDialogOnClickListener cancelClickListener = new DismissDialogOnClickListener(dialog);
        ll_cancel.setOnClickListener(cancelClickListener);
        dialog.show();
    }
}
