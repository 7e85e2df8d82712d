// Stand-in for the colour-picker library's colour-chosen callback (short name c.d.a.a.a).
package c.d.a.a;

import android.content.DialogInterface;

public interface a_2 {

    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
