/*
 * Wraps a call to RallaZaView.updateView for one held view so that call can be passed around and
 * run as a task.
 */
package app.torsavex;

import com.rallaza.colorful.armylingting.view.RallaZaView;

public final class TorsaVexRunner implements Runnable {
    public final RallaZaView view;

    public TorsaVexRunner(RallaZaView rallaZaView) {
        this.view = rallaZaView;
    }

    @Override
    public final void run() {
        RallaZaView.updateView(this.view);
    }
}
