/*
 * Feeds accelerometer events straight into a ShakeDetector. Its listener is a
 * GradientShakeListener bound to a started ShowActivity and six presets. The tests read the
 * detector's count and time fields after each event, or call the listener directly to see which
 * preset the stick shows.
 */
package app.show;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import com.rallaza.colorful.armylingting.R;
import com.rallaza.colorful.armylingting.ui.ShowActivity;
import com.rallaza.colorful.armylingting.view.RallaZaView;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class ShakeRulesTest {
    ShowActivity activity;
    ArrayList<int[]> colors = new ArrayList<>();
    ShakeDetector detector = new ShakeDetector();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(ShowActivity.class).setup().get();
        // Preset i is {i, i + 10}, so the applied preset can be told apart.
        for (int i = 0; i < 6; i++) colors.add(new int[] {i, i + 10});
        detector.listener = new GradientShakeListener(activity, colors);
    }

    private void move(float x, float y, float z) {
        detector.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, z}).build());
    }

    @Test
    public void slowMovementResetsCount() {
        move(11, 0, 0);
        // Both times are backdated by 600 ms, so the next reading, too weak to count itself,
        // clears the count and the start time.
        detector.lastShakeTime = detector.firstShakeTime = System.currentTimeMillis() - 600;
        move(0, 0, 0);
        assertEquals(0, detector.shakeCount);
        assertEquals(0, detector.firstShakeTime);
    }

    @Test
    public void smallMovementDoesNotCount() {
        // A reading of 5 on two axes is too small to start a count.
        move(5, 5, 0);
        assertEquals(0, detector.shakeCount);
        assertEquals(0, detector.firstShakeTime);
    }

    @Test
    public void indexWrapsFromFiveToOne() {
        // From index 5 the next shake goes to 1, not 0, and the stick shows that preset's colours.
        ShowActivity.setCurrentIndex(activity, 5);
        ((GradientShakeListener) detector.listener).onShake();
        assertEquals(1, ShowActivity.getCurrentIndex(activity));
        RallaZaView stick = activity.findViewById(R.id.bts_light_stick);
        assertArrayEquals(colors.get(1), stick.getColorDefault());
    }
}
