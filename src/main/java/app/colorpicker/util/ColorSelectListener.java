/*
 * Receives a chosen colour with its dialog and an array of colours.
 */
package app.colorpicker.util;

import android.content.DialogInterface;

public interface ColorSelectListener {
    void onColorSelected(DialogInterface dialog, int color, Integer[] colors);
}
