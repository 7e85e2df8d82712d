// Stand-in for the colour-picker library's dialog builder: an AlertDialog builder holding a
// ColorPickerView and the initial colours.
package com.flask.colorpicker.builder;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class ColorPickerDialogBuilder {

    public final AlertDialog.Builder builder;
    public final ColorPickerView colorPickerView;
    // Initial colours; initialColor[0] is the one shown first.
    public final Integer[] initialColor = new Integer[5];

    public ColorPickerDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
        this.colorPickerView = new ColorPickerView(context);
    }

    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        colorPickerView.setWheelType(wheelType);
        return this;
    }

    public AlertDialog build() {
        if (initialColor[0] != null) {
            colorPickerView.setInitialColor(initialColor[0]);
        }
        builder.setView(colorPickerView);
        return builder.create();
    }
}
