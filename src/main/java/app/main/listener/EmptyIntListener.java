package app.main.listener;

import app.colorpicker.g;

public final class EmptyIntListener implements g {
    /**
     * Shared instance whose callback ignores the value.
     */
    public static final EmptyIntListener instance = new EmptyIntListener();

    public final void a(int color) {
    }
}
