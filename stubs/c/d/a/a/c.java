// Stand-in for the colour-picker library's dialog builder (short name c.d.a.a.c): an AlertDialog
// builder holding a ColorPickerView and the initial colours.
package c.d.a.a;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;

public class c {

    public final AlertDialog.Builder a;
    public final ColorPickerView c;
    // Initial colours; n[0] is the one shown first.
    public final Integer[] n = new Integer[5];

    public c(Context context) {
        this.a = new AlertDialog.Builder(context);
        this.c = new ColorPickerView(context);
    }

    public c a(ColorPickerView.a wheelType) {
        c.setWheelType(wheelType);
        return this;
    }

    public AlertDialog a() {
        if (n[0] != null) {
            c.setInitialColor(n[0]);
        }
        a.setView(c);
        return a.create();
    }
}
