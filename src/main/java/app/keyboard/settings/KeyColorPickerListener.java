/*
 * Opens a color wheel dialog for picking the key color when the bound view is clicked. It is built
 * the same way as the background color picker, differing only in title, in the color listener and
 * in the negative-button listener. Each picked color goes to a TextColorListener holding the same
 * fragment.
 */
package app.keyboard.settings;

import android.view.View;

import androidx.core.content.ContextCompat;

import colorpicker.ColorPickerBuilder;
import renderer.ColorWheelRenderer;
import wheel.ColorRendererFactory;
import com.gardatix.keyboard.R;

/**
 * Key color picker listener
 */
public final class KeyColorPickerListener implements View.OnClickListener {
    public final KeyboardThemeFragment fragment;
    public KeyColorPickerListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

        /* Create the ColorPickerBuilder */
        ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(fragment.getActivity());
                colorPickerBuilder.setTitle("Choose Key's color");
                // The wheel always starts at the white color resource, not at any color chosen
                // earlier.
                colorPickerBuilder.setInitialColor(ContextCompat.getColor(fragment.getActivity(), R.color.white));

                final ColorWheelRenderer colorWheelRenderer = ColorRendererFactory.createRenderer(1);
                // Renderer and density are set on the builder's picker view before build() so the
                // shown dialog uses them.
                colorPickerBuilder.colorPickerView.setRenderer(colorWheelRenderer);
                colorPickerBuilder.colorPickerView.setDensity(12);
                colorPickerBuilder.setOnColorChangedListener(new TextColorListener(fragment));
                colorPickerBuilder.setNegativeButton(new NoOpDialogButtonListener());
                colorPickerBuilder.build().show();
    }

}
