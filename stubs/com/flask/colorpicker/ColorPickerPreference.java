// Stand-in for the colour-picker library's ColorPickerPreference: only keeps the picked colour.
package com.flask.colorpicker;

public class ColorPickerPreference {

    public int color;

    public void setValue(int color) {
        this.color = color;
    }
}
