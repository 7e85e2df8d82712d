// Stand-in for the colour-picker library's ColorPickerView: a hue/saturation wheel of dots in
// density rings; a touch selects the dot colour under the finger and tells every listener.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.colorpicker.OnColorChangedListener;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE } // wheel types; they differ only in dot size

    private final List<OnColorChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void addOnColorChangedListener(OnColorChangedListener listener) {
        listeners.add(listener);
    }

    public void setWheelType(WHEEL_TYPE type) {
        this.wheelType = type;
        invalidate();
    }

    public void setInitialColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    // Distance between rings: the outer ring's dots end at the edge of the smaller side.
    private float ringStep() {
        return Math.min(getWidth(), getHeight()) / 2f / (density - 0.5f);
    }

    // Ring 0 is the single white centre dot; ring i has 6 * i dots, hues evenly spaced.
    private static int dotCount(int ring) {
        return ring == 0 ? 1 : 6 * ring;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, step = ringStep();
        float[] hsv = {0f, 0f, 1f};
        paint.setStyle(Paint.Style.FILL);
        for (int ring = 0; ring < density; ring++) {
            hsv[1] = ring / (float) (density - 1);
            float dot = wheelType == WHEEL_TYPE.CIRCLE ? step * 0.45f : step * (0.2f + 0.25f * hsv[1]);
            int count = dotCount(ring);
            for (int k = 0; k < count; k++) {
                hsv[0] = 360f * k / count;
                double angle = Math.toRadians(hsv[0]);
                paint.setColor(Color.HSVToColor(hsv));
                canvas.drawCircle(cx + (float) Math.cos(angle) * ring * step,
                        cy + (float) Math.sin(angle) * ring * step, dot, paint);
            }
        }
        // Ring the selected colour where its hue and saturation put it on the wheel.
        Color.colorToHSV(selectedColor, hsv);
        double angle = Math.toRadians(hsv[0]);
        float distance = hsv[1] * (density - 1) * step;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, step * 0.1f));
        paint.setColor(Color.BLACK);
        canvas.drawCircle(cx + (float) Math.cos(angle) * distance,
                cy + (float) Math.sin(angle) * distance, step * 0.5f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        float step = ringStep();
        if (action > MotionEvent.ACTION_MOVE || step <= 0f) { // DOWN, UP, MOVE are 0..2
            return super.onTouchEvent(event);
        }
        // Saturation comes from the distance, snapped to the nearest ring; hue from the angle,
        // snapped to the nearest dot of that ring. Value is always 1.
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(density - 1, Math.round((float) Math.hypot(dx, dy) / step));
        int count = dotCount(ring);
        double degrees = (Math.toDegrees(Math.atan2(dy, dx)) + 360.0) % 360.0;
        int k = (int) Math.round(degrees * count / 360.0) % count;
        float[] hsv = {360f * k / count, ring / (float) (density - 1), 1f};
        selectedColor = Color.HSVToColor(hsv);
        invalidate();
        for (OnColorChangedListener listener : listeners) {
            listener.onColorChanged(selectedColor);
        }
        return true;
    }
}
