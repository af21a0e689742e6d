/*
 * Opens a color wheel dialog for picking the keyboard background color when the bound view is
 * clicked. A new builder is made on each click, and each picked color goes to a
 * BackgroundColorListener holding the same fragment, which applies it.
 */
package app.keyboard.settings;

import android.view.View;

import androidx.core.content.ContextCompat;

import colorpicker.ColorPickerBuilder;
import renderer.ColorWheelRenderer;
import wheel.ColorRendererFactory;
import com.gardatix.keyboard.R;

/**
 * Open dialog for color picker listener
 */
public final class BackgroundColorPickerListener implements View.OnClickListener {
    /**
     * Fragment whose activity hosts the dialog and which receives the chosen color.
     */
    public final KeyboardThemeFragment fragment;

    public BackgroundColorPickerListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        /* Create the ColorPickerBuilder */
        ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(fragment.getActivity());
                colorPickerBuilder.setTitle("Choose Background color");
                // The wheel always starts at the white color resource, not at any color chosen
                // earlier.
                colorPickerBuilder.setInitialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));

                final ColorWheelRenderer colorWheelRenderer = ColorRendererFactory.createRenderer(1);
                // The renderer and density are set on the builder's picker view before build(), so
                // the shown dialog uses them.
                colorPickerBuilder.colorPickerView.setRenderer(colorWheelRenderer);
                colorPickerBuilder.colorPickerView.setDensity(12);
                colorPickerBuilder.setOnColorChangedListener(new BackgroundColorListener(fragment));
                colorPickerBuilder.setNegativeButton(new NoOpDialogClickListener());
                colorPickerBuilder.build().show();
    }
}
