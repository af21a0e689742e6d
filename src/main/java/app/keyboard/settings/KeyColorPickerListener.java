package app.keyboard.settings;

import android.view.View;

import app.keyboard.colorpicker.ColorPickerBuilder;
import app.keyboard.colorpicker.ColorRendererFactory;
import app.keyboard.colorpicker.ColorWheelRenderer;
import app.keyboard.resources.ColorResources;
import com.gardatix.keyboard.R;

/**
 * Key color picker listener
 */
public final class KeyColorPickerListener implements View.OnClickListener {
    public final KeyboardThemeFragment fragment;
    public KeyColorPickerListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens a colour wheel for the keys, starting at white. The chosen colour is passed to
     * TextColorListener, and cancelling does nothing.
     */
    @Override
    public final void onClick(View v) {

        /* Create the ColorPickerBuilder */
        ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(fragment.h());
                colorPickerBuilder.setTitle("Choose Key's color");
                colorPickerBuilder.setSelectedColor(ColorResources.getColor(fragment.h(), R.color.white));

                // Renderer type 1 and density 12 are the same as in BackgroundColorPickerListener,
                // so both pickers look alike.
                final ColorWheelRenderer colorWheelRenderer = ColorRendererFactory.createRenderer(1);
                colorPickerBuilder.colorPicker.setRenderer(colorWheelRenderer);
                colorPickerBuilder.colorPicker.setDensity(12);
                colorPickerBuilder.setOnColorChangedListener(new TextColorListener(fragment));
                colorPickerBuilder.setOnCancelListener(new NoOpDialogButtonListener());
                colorPickerBuilder.build().show();
    }

}
