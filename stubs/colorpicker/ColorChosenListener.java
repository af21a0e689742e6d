package colorpicker;

/* Stand-in for the colour-wheel picker library's colour listener: told each colour the wheel moves to. */
public interface ColorChosenListener {
    void onColorChosen(int color);
}
