package app.ui.list;

import android.view.View;

import app.dialog.SpeedDialog;

/**
 * Bound to the speed text of one row. Passes that text on when the row is tapped.
 */
public final class SpeedClickHandler implements View.OnClickListener {

    public final SpeedAdapter adapter;
    public final String speed;

    public SpeedClickHandler(SpeedAdapter adapter, String speed) {
        this.adapter = adapter;
        this.speed = speed;
    }

    @Override
    public final void onClick(View v) {
        SpeedAdapter.OnSpeedSelectedListener listener = adapter.listener;
        // With no listener, a tap does nothing.
        if (listener != null) {
            String selected = speed;
            // The listener is always the speed dialog, which forwards the choice to its own callback
            SpeedDialog dialog = (SpeedDialog) listener;
            dialog.listener.onSpeedSelected(selected);
        }
    }
}
