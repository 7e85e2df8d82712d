/*
 * Builds a horizontal linear gradient as wide as the view and sets it as the shader of the view's
 * text paint, then asks the view to redraw. The width is read when run executes, so it reflects
 * the size at that moment.
 */
package app.torsavex;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;

import com.rallaza.colorful.armylingting.view.TorsaVexTextView;

public final class TextGradientRunner implements Runnable {
    public final TorsaVexTextView view;
    public final int[] colors;

    public TextGradientRunner(TorsaVexTextView torsaVexTextView, int[] colorArray) {
        this.view = torsaVexTextView;
        this.colors = colorArray;
    }

    @Override
    public final void run() {
        // With null positions the colors are spread evenly from x 0 to the view width, and REPEAT
        // tiles them past that width. LinearGradient needs at least two colors.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, this.view.getWidth(), 0.0f, this.colors, null, Shader.TileMode.REPEAT);
        TextPaint paint = this.view.getPaint();
        paint.setShader(linearGradient);
        this.view.invalidate();
    }
}
