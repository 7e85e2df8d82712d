// Stand-in for the colour-picker library's dialog button listener (short name c.d.a.a.b): hands
// the picker's selected colour to the colour-chosen callback.
package c.d.a.a;

import android.content.DialogInterface;

public class b implements DialogInterface.OnClickListener {

    private final c builder;
    private final a_2 listener;

    public b(c builder, a_2 listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int selected = builder.c.getSelectedColor();
        // The initial colours, with the first replaced by the selected one.
        Integer[] colors = builder.n.clone();
        colors[0] = selected;
        listener.a(dialog, selected, colors);
    }
}
