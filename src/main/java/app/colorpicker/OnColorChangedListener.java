package app.colorpicker;

/**
 * Told the colour under the picker's wheel each time it changes.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
