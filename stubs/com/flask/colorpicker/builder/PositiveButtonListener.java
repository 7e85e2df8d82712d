// Stand-in for the colour-picker library's dialog button listener: hands the picker's selected
// colour to the colour-chosen callback.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public class PositiveButtonListener implements DialogInterface.OnClickListener {

    private final ColorPickerDialogBuilder builder;
    private final ColorPickerClickListener listener;

    public PositiveButtonListener(ColorPickerDialogBuilder builder, ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selected = builder.colorPickerView.getSelectedColor();
        // The initial colours, with the first replaced by the selected one.
        Integer[] colors = builder.initialColor.clone();
        colors[0] = selected;
        listener.onClick(dialog, selected, colors);
    }
}
