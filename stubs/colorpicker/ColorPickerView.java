package colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import renderer.ColorWheelRenderer;

/* Stand-in for the colour-wheel picker library's wheel view: draws the wheel through its renderer with a ring
   around the selected colour; a touch selects the dot under the finger and reports each new colour. */
public class ColorPickerView extends View {
    int selectedColor = Color.WHITE;
    ColorChosenListener listener;
    private ColorWheelRenderer renderer;
    private int density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setRenderer(ColorWheelRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = resolveSize((int) (280 * getResources().getDisplayMetrics().density), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.45f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = radius();
        paint.setStyle(Paint.Style.FILL);
        renderer.draw(canvas, cx, cy, radius, density, paint);
        Color.colorToHSV(selectedColor, hsv);
        double a = Math.toRadians(hsv[0]);
        float r = hsv[1] * radius;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 60f);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx + r * (float) Math.cos(a), cy - r * (float) Math.sin(a), radius / density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            int color = renderer.colorAt(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, radius(), density);
            if (color != selectedColor) {
                selectedColor = color;
                invalidate();
                // With no listener set, a colour change throws NullPointerException here, whereas
                // the library's view keeps a list of listeners and calls none when the list is
                // empty.
                listener.onColorChosen(color);
            }
        }
        return true;
    }
}
