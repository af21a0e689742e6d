package renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/* Stand-in for the colour-wheel picker library's wheel renderer: rings of dots, ring i of (density - 1) at that
   fraction of the radius and of full saturation, round(2 pi i) dots over the hues, full brightness. */
public class ColorWheelRenderer {
    private final float[] hsv = {0f, 0f, 1f};

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, Paint paint) {
        int rings = density - 1;
        float dot = radius / rings * 0.45f;
        for (int i = 0; i <= rings; i++) {
            int dots = Math.max(1, Math.round(2 * (float) Math.PI * i));
            float r = radius * i / rings;
            for (int j = 0; j < dots; j++) {
                double a = 2 * Math.PI * j / dots;
                paint.setColor(colorOf(i, rings, j, dots));
                canvas.drawCircle(cx + r * (float) Math.cos(a), cy - r * (float) Math.sin(a), dot, paint);
            }
        }
    }

    /* The colour of the dot nearest to the point (dx, dy) from the centre. */
    public int colorAt(float dx, float dy, float radius, int density) {
        int rings = density - 1;
        int i = Math.round(Math.min(1f, (float) Math.hypot(dx, dy) / radius) * rings);
        int dots = Math.max(1, Math.round(2 * (float) Math.PI * i));
        double a = Math.atan2(-dy, dx);
        if (a < 0) {
            a += 2 * Math.PI;
        }
        return colorOf(i, rings, (int) Math.round(a / (2 * Math.PI) * dots) % dots, dots);
    }

    private int colorOf(int ring, int rings, int dot, int dots) {
        hsv[0] = 360f * dot / dots;
        hsv[1] = (float) ring / rings;
        return Color.HSVToColor(hsv);
    }
}
