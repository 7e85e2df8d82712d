package app.colorpicker.util;

import android.graphics.Paint;

/**
 * An anti-aliased paint that the swatch drawable styles for each of its layers.
 */
public final class PaintHolder {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
}
