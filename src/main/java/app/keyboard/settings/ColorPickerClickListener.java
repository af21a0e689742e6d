/*
 * On click, opens a color wheel dialog for the key text color. The choice goes to
 * TextColorListener2, which saves and applies it, and the negative button does nothing.
 */
package app.keyboard.settings;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.gardatix.keyboard.R;

import colorpicker.ColorPickerBuilder;
import renderer.ColorWheelRenderer;
import wheel.ColorRendererFactory;

public final class ColorPickerClickListener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    @Override
    public final void onClick(View view) {

        ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(fragment.getActivity());
        colorPickerBuilder.setTitle("Choose Key's color");
        // The wheel starts at the app's white resource, not at the currently saved text color.
        colorPickerBuilder.setInitialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));
        ColorWheelRenderer colorWheelRenderer = ColorRendererFactory.createRenderer(1);
        colorPickerBuilder.colorPickerView.setRenderer(colorWheelRenderer);
        colorPickerBuilder.colorPickerView.setDensity(12);
        // Each click builds a new dialog and a new listener, so nothing carries over between
        // openings.
        colorPickerBuilder.setOnColorChangedListener(new TextColorListener2(fragment));
        colorPickerBuilder.setNegativeButton(new CloseDialogListener());
        // build() must come after every setter, because the dialog is created from the builder's
        // state at that point.
        colorPickerBuilder.build().show();
    }

    public ColorPickerClickListener(ThemeCustomizeFragment themeCustomizeFragment) {
        this.fragment = themeCustomizeFragment;
    }
}
