package app.keyboard.settings;

import android.view.View;

import app.keyboard.colorpicker.ColorPickerBuilder;
import app.keyboard.colorpicker.ColorRendererFactory;
import app.keyboard.colorpicker.ColorWheelRenderer;
import app.keyboard.resources.ColorResources;
import com.gardatix.keyboard.R;

/**
 * Open dialog for color picker listener
 */
public final class BackgroundColorPickerListener implements View.OnClickListener {
    public final KeyboardThemeFragment fragment;

    public BackgroundColorPickerListener(KeyboardThemeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens a colour wheel for the keyboard background, starting at white. The chosen colour goes
     * to BackgroundColorListener, and cancelling does nothing.
     */
    @Override
    public final void onClick(View v) {

        /* Create the ColorPickerBuilder */
        ColorPickerBuilder colorPickerBuilder = new ColorPickerBuilder(fragment.h());
                colorPickerBuilder.setTitle("Choose Background color");
                colorPickerBuilder.setSelectedColor(ColorResources.getColor(fragment.h(), R.color.white));

                // Renderer type 1 and density 12 are the same as in KeyColorPickerListener, so
                // both pickers look alike.
                final ColorWheelRenderer colorWheelRenderer = ColorRendererFactory.createRenderer(1);
                colorPickerBuilder.colorPicker.setRenderer(colorWheelRenderer);
                colorPickerBuilder.colorPicker.setDensity(12);
                colorPickerBuilder.setOnColorChangedListener(new BackgroundColorListener(fragment));
                colorPickerBuilder.setOnCancelListener(new NoOpDialogClickListener());
                colorPickerBuilder.build().show();
    }
}
