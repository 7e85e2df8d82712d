// Stand-in for the colour-picker library's paint factory and checkerboard alpha-pattern shader.
package com.flask.colorpicker.builder;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import app.colorpicker.util.PaintHolder;

public final class PaintBuilder {

    private PaintBuilder() {
    }

    public static PaintHolder newPaint() {
        return new PaintHolder();
    }

    // A 2size x 2size bitmap of two light greys in a 2x2 checker, repeated both ways.
    public static Shader createAlphaPatternShader(int size) {
        Bitmap bitmap = Bitmap.createBitmap(size * 2, size * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(0xFFF0F0F0);
        canvas.drawRect(0, 0, size, size, paint);
        canvas.drawRect(size, size, size * 2, size * 2, paint);
        paint.setColor(0xFFC8C8C8);
        canvas.drawRect(size, 0, size * 2, size, paint);
        canvas.drawRect(0, size, size, size * 2, paint);
        return new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }
}
