package wheel;

import renderer.ColorWheelRenderer;

/* Stand-in for the colour-wheel picker library's renderer factory. Only the dotted circle wheel is stood in for,
   so every wheel type (the app always asks for 1) gets it. */
public final class ColorRendererFactory {
    private ColorRendererFactory() {
    }

    public static ColorWheelRenderer createRenderer(int wheelType) {
        return new ColorWheelRenderer();
    }
}
