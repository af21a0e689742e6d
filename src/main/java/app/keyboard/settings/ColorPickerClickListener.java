package app.keyboard.settings;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.gardatix.keyboard.R;

import colorpicker.ColorPickerBuilder;
import renderer.ColorWheelRenderer;
import wheel.ColorRendererFactory;

/**
 * Opens a color-wheel dialog from the customize screen; the chosen color is saved under
 * "text_color2" by TextColorListener2.
 */
public final class ColorPickerClickListener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    @Override
    public final void onClick(View view2) {

        ThemeCustomizeFragment themeCustomizeFragment = this.fragment;
        FragmentActivity activity = themeCustomizeFragment.getActivity();
        ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(activity);
        colorPickerBuilder.setTitle("Choose Key's color");
        // Always starts at white, not at the currently saved color.
        colorPickerBuilder.setInitialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        ColorWheelRenderer colorWheelPickerView = ColorRendererFactory.createRenderer(1);
        colorPickerBuilder.colorPickerView.setRenderer(colorWheelPickerView);
        colorPickerBuilder.colorPickerView.setDensity(12);
        colorPickerBuilder.setOnColorChangedListener(new TextColorListener2(fragment));
        // Closing the dialog triggers a no-op listener, so nothing is saved on cancel.
        colorPickerBuilder.setNegativeButton(new CloseDialogListener());
        AlertDialog dialog = colorPickerBuilder.build();
        dialog.show();
    }

    public ColorPickerClickListener(ThemeCustomizeFragment themeCustomizeFragment) {
        this.fragment = themeCustomizeFragment;
    }
}
