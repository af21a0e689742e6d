package selection;

import android.content.DialogInterface;

/* Stand-in for the colour-wheel picker library's positive-button callback. Every wheel change has already been
   reported to the colour listener, so the final choice needs nothing more; the dialog closes itself. */
public class ColorSelection {
    public void onColorSelected(DialogInterface dialog, int color) {
    }
}
