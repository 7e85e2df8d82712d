/*
 * Turns three-axis sensor readings into shake events for a GradientShakeListener. The timing
 * fields and the last x, y and z values persist across onSensorChanged calls and are zeroed
 * whenever a burst fires or a pause breaks it. The listener field must hold a
 * GradientShakeListener before events arrive because it is cast to that type; a null or other
 * listener fails there and the catch prints the error.
 */
package app.show;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener {
    public ShakeListener listener;

    public long firstShakeTime;
    public int shakeCount;
    public long lastShakeTime;

    public float lastX;
    public float lastY;
    public float lastZ;

    public interface ShakeListener {
    }

    public ShakeDetector() {
        firstShakeTime = 0;
        shakeCount = 0;
        lastX = 0;
        lastY = 0;
        lastZ = 0;
    }

    // Three movements, each under 500 ms apart and all within 500 ms of the first, count as a shake.
    @Override
    public void onSensorChanged(SensorEvent event) {
        try {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // A reading counts as movement when its axis sum differs from the last kept sum by
            // more than 10; from a reset state, (2, 9, 1) sums to 12 and counts.
            if (Math.abs(x + y + z - lastX - lastY - lastZ) > 10) {

                long currentTime = System.currentTimeMillis();
                // The first movement sets both times to now, so the gap test below passes and the
                // movement becomes count 1.
                if (firstShakeTime == 0) {
                    firstShakeTime = currentTime;
                    lastShakeTime = currentTime;
                }

                if ((currentTime - lastShakeTime) < 500) {
                    lastShakeTime = currentTime;
                    shakeCount++;
                    lastX = x;
                    lastY = y;
                    lastZ = z;
                } else {
                    firstShakeTime = 0;
                    shakeCount = 0;
                    lastShakeTime = 0;
                    lastX = 0;
                    lastY = 0;
                    lastZ = 0;
                    return;
                }

                if (shakeCount >= 3) {

                    // If three movements took 500 ms or longer, nothing fires and the state is
                    // kept. Because firstShakeTime stays fixed, no shake fires until a gap resets
                    // it.
                    if ((currentTime - firstShakeTime) < 500) {
                        ((GradientShakeListener) listener).onShake();

                        firstShakeTime = 0;
                        shakeCount = 0;
                        lastShakeTime = 0;
                        lastX = 0;
                        lastY = 0;
                        lastZ = 0;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
