package app.ui.list;

import android.view.View;

import app.dialog.NameDialog;

/**
 * Bound to the name of one row. Passes that name on when the row is tapped.
 */
public final class NameClickHandler implements View.OnClickListener {
    public final NameAdapter adapter;
    public final String name;

    public NameClickHandler(NameAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
    }

    @Override
    public final void onClick(View v) {
        NameAdapter.OnNameSelectedListener listener = adapter.listener;
        // With no listener, a tap does nothing.
        if (listener != null) {
            String selected = name;
            // The listener is always the name dialog, which forwards the choice to its own callback
            NameDialog dialog = (NameDialog) listener;
            dialog.listener.onNameSelected(selected);
        }
    }
}
