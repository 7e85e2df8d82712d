/*
 * Passes a color chosen in a picker dialog straight to the wrapped ColorPickerPreference by
 * storing it as that preference's value.
 */
package app.colorpicker;

import android.content.DialogInterface;

import app.colorpicker.util.ColorSelectListener;

import com.flask.colorpicker.ColorPickerPreference;

public class PreferenceColorListener implements ColorSelectListener {
    public final ColorPickerPreference preference;

    public PreferenceColorListener(ColorPickerPreference colorPickerPreference) {
        this.preference = colorPickerPreference;
    }

    @Override
    public void onColorSelected(DialogInterface dialog, int color, Integer[] colors) {
        this.preference.setValue(color);
    }
}
