/*
 * Reacts to each shake by stepping the activity's current index, painting the matching int[] from
 * colorList onto the bts_light_stick view and, if the activity has a sound player, playing its
 * sound. Any exception along the way is printed and that shake is dropped.
 */
package app.show;

import com.rallaza.colorful.armylingting.ui.ShowActivity;
import com.rallaza.colorful.armylingting.view.RallaZaView;

import app.resources.ids.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class GradientShakeListener implements ShakeDetector.ShakeListener {
    public final ArrayList colorList;
    public final ShowActivity activity;

    public final void onShake() {

        try {
            // The index runs from 1 through 5: at 5 it is reset to 0 and then incremented, so 5
            // becomes 1. colorList therefore needs at least six entries, or get throws into the
            // catch.
            if (ShowActivity.getCurrentIndex(activity) >= 5) {
                ShowActivity.setCurrentIndex(activity, 0);
            }

            ShowActivity.setCurrentIndex(
                    activity, ShowActivity.getCurrentIndex(activity) + 1
            );
            RallaZaView torsaVex = (RallaZaView)activity._$_findCachedViewById(ResourceIds.bts_light_stick);

            Object colors = this.colorList.get(ShowActivity.getCurrentIndex(activity));
            Intrinsics.checkNotNullExpressionValue(colors, "arrayList[position]");
            torsaVex.setGradientColors((int[])colors);
            SoundPlayer soundPlayer = ShowActivity.getSoundPlayer(activity);
            if (soundPlayer != null) {
                // Plays the loaded sound once at 0.99 volume on both channels, with priority 0, no
                // loop and normal rate.
                soundPlayer.pool.play(soundPlayer.soundId, 0.99F, 0.99F, 0, 0, 1.0f);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public GradientShakeListener(ShowActivity activity, ArrayList colorList) {
        this.activity = activity;
        this.colorList = colorList;
    }
}
