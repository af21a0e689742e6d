package colorpicker;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/* Stand-in for the colour-wheel picker library's dialog builder: an AlertDialog holding a ColorPickerView. */
public class ColorPickerBuilder {
    public final AlertDialog.Builder builder;
    public final ColorPickerView colorPickerView;

    public ColorPickerBuilder(Context context) {
        builder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
        builder.setView(colorPickerView);
    }

    public ColorPickerBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorPickerBuilder setInitialColor(int color) {
        colorPickerView.selectedColor = color;
        return this;
    }

    public ColorPickerBuilder setOnColorChangedListener(ColorChosenListener listener) {
        colorPickerView.listener = listener;
        return this;
    }

    /**
     * The button text is always "cancel" in this stub, whereas the library's builder takes the
     * button text as an argument.
     */
    public ColorPickerBuilder setNegativeButton(DialogInterface.OnClickListener listener) {
        builder.setNegativeButton("cancel", listener);
        return this;
    }

    public AlertDialog build() {
        return builder.create();
    }
}
