/*
 * Checks that a saved speed name the ring view does not know, here Turbo, leaves its speed at 0.
 */
package com.rallaza.colorful.armylingting.view;

import static org.junit.Assert.assertEquals;

import app.prefs.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeedRulesTest {
    @Test
    public void unknownSpeedStopsTheRings() {
        AppPrefs.getInstance().putString("key_speed_choose", "Turbo");
        RallaZaView view = new RallaZaView(RuntimeEnvironment.getApplication(), null);
        // Gives the view a 300 by 600 size before the speed is updated.
        view.layout(0, 0, 300, 600);
        view.updateSpeedAndShadow();
        assertEquals(0, view.speed);
    }
}
