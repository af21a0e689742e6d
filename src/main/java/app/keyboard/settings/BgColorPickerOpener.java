/*
 * Click handler that opens a color picker for the background color in ThemeCustomizeFragment. A
 * chosen color goes to BackgroundColorListener2, and the negative button goes to
 * CancelDialogListener.
 */
package app.keyboard.settings;

import android.view.View;

import com.gardatix.keyboard.R;

public final class BgColorPickerOpener implements View.OnClickListener {
    public final ThemeCustomizeFragment fragment;

    @Override
    public final void onClick(View v) {
        colorpicker.ColorPickerBuilder builder = new colorpicker.ColorPickerBuilder(
                fragment.getActivity());
        builder.setTitle("Choose Background color");
        // The picker always starts at the white color resource, not at a saved color.
        builder.setInitialColor(androidx.core.content.ContextCompat.getColor(fragment.getActivity(), R.color.white));
        renderer.ColorWheelRenderer renderer = wheel.ColorRendererFactory.createRenderer(1);
        builder.colorPickerView.setRenderer(renderer);
        builder.colorPickerView.setDensity(12);
        builder.setOnColorChangedListener(new BackgroundColorListener2(
                fragment));
        builder.setNegativeButton(new CancelDialogListener());
        // Every setting has to be made before build(). Each click builds and shows a new dialog.
        builder.build().show();
    }

    public BgColorPickerOpener(ThemeCustomizeFragment fragment) {
        this.fragment = fragment;
    }
}
