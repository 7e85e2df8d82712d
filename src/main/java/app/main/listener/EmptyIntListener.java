/*
 * Color-change listener that ignores every color, exposed as one shared static instance.
 */
package app.main.listener;

import app.colorpicker.OnColorChangedListener;

public final class EmptyIntListener implements OnColorChangedListener {
    public static final EmptyIntListener instance = new EmptyIntListener();

    public final void onColorChanged(int color) {
    }
}
