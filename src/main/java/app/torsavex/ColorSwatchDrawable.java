/*
 * Draws the drawable's color as a disc over an alpha-pattern disc of the same size, with a white
 * stroked ring around both. Sizes are recomputed on every draw from the canvas width, and setColor
 * schedules a redraw.
 */
package app.torsavex;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;

import app.colorpicker.util.PaintHolder;

import com.flask.colorpicker.builder.PaintBuilder;

public class ColorSwatchDrawable extends ColorDrawable {
    public float strokeWidth;
    public Paint strokePaint;
    public Paint fillPaint;
    public Paint gradientPaint;

    public ColorSwatchDrawable(int color) {
        super(color);
        PaintHolder strokeHolder = PaintBuilder.newPaint();
        strokeHolder.paint.setStyle(Paint.Style.STROKE);
        // strokeWidth is still its default 0 at this point, so the real width is only set inside
        // draw.
        strokeHolder.paint.setStrokeWidth(this.strokeWidth);
        strokeHolder.paint.setColor(Color.WHITE);
        this.strokePaint = strokeHolder.paint;
        PaintHolder fillHolder = PaintBuilder.newPaint();
        fillHolder.paint.setStyle(Paint.Style.FILL);
        fillHolder.paint.setColor(Color.TRANSPARENT);
        this.fillPaint = fillHolder.paint;
        PaintHolder gradientHolder = PaintBuilder.newPaint();
        gradientHolder.paint.setShader(PaintBuilder.createAlphaPatternShader(16));
        this.gradientPaint = gradientHolder.paint;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        // Half the canvas width is both the center on each axis and the outer radius, so only the
        // width sets the size and a square canvas is assumed.
        float width = canvas.getWidth() / 2.0f;
        this.strokeWidth = width / 12.0f;
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.fillPaint.setColor(getColor());
        // With a 120 px wide canvas, width is 60 and strokeWidth is 5. The pattern and fill discs
        // get radius 52.5, and the ring is drawn at radius 55, so its 5 px stroke covers 52.5 to
        // 57.5 and meets the discs' edge.
        canvas.drawCircle(width, width, width - (this.strokeWidth * 1.5f), this.gradientPaint);
        canvas.drawCircle(width, width, width - (this.strokeWidth * 1.5f), this.fillPaint);
        canvas.drawCircle(width, width, width - this.strokeWidth, this.strokePaint);
    }

    @Override
    public void setColor(int color) {
        super.setColor(color);
        // Invalidating makes the host redraw, so the new color appears on screen.
        invalidateSelf();
    }
}
