package colorpicker;

import android.content.DialogInterface;

import selection.ColorSelection;

/* Stand-in for the colour-wheel picker library's positive-button wrapper: hands the wheel's colour to a ColorSelection. */
public class ColorPickerOkListener implements DialogInterface.OnClickListener {
    private final ColorPickerBuilder picker;
    private final ColorSelection selection;

    public ColorPickerOkListener(ColorPickerBuilder picker, ColorSelection selection) {
        this.picker = picker;
        this.selection = selection;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        selection.onColorSelected(dialog, picker.colorPickerView.selectedColor);
    }
}
