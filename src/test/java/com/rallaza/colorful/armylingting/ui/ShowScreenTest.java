/*
 * Runs the real launch path, in which the show button on the launcher activity starts
 * ShowActivity. The test checks the light stick by drawing it into bitmaps with native graphics.
 * Saved preferences decide what the stick shows. Sensor events sent through the shadow
 * SensorManager drive shakes while the show screen is resumed.
 */
package com.rallaza.colorful.armylingting.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.rallaza.colorful.armylingting.Launch;
import com.rallaza.colorful.armylingting.R;
import com.rallaza.colorful.armylingting.ui.main.MainActivity;
import com.rallaza.colorful.armylingting.view.RallaZaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import app.ads.AdManager;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreenTest {
    private final AppPrefs prefs = AppPrefs.getInstance();
    private MainActivity main;

    @Before
    public void open() {
        // A new ad manager for each launch keeps ad state from one test out of the next.
        AdManager.instance = null;
        main = Launch.app();
    }

    private RallaZaView showStick() {
        // The click only records an intent; Launch.next checks that it targets ShowActivity and
        // then starts it.
        main.findViewById(R.id.btn_show).performClick();
        return Launch.next(ShowActivity.class).findViewById(R.id.bts_light_stick);
    }

    private static Bitmap frame(RallaZaView stick) {
        Bitmap bitmap = Bitmap.createBitmap(stick.getWidth(), stick.getHeight(), Bitmap.Config.ARGB_8888);
        stick.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void stickDrawsTheSavedChoicesWithTheHaloOnlyWhenShaderIsOn() {
        // The two saved colours are repeated to four on the stick, and the speed name Fast maps to
        // 6.
        prefs.putString("key_list_colors_gradient", "-65536/-16776961");
        prefs.putString("key_name_choose", "Jungkook");
        prefs.putString("key_speed_choose", "Fast");
        RallaZaView stick = showStick();
        assertArrayEquals(new int[] {-65536, -16776961, -65536, -16776961}, stick.colors);
        assertEquals("Jungkook", stick.text);
        assertEquals(6, stick.speed);

        // Each draw advances the scroll offset by the speed, 6.
        Bitmap first = frame(stick);
        int offset = stick.scrollOffset;
        frame(stick);
        assertEquals(offset + 6, stick.scrollOffset);
        // The halo is sampled 3 px left of the outer rect at its middle, with a second point 20 px
        // below the rect; with the shader on, neither is black.
        int haloX = (int) stick.outerRect.left - 3;
        int ringY = (int) stick.outerRect.centerY();
        assertNotEquals(Color.BLACK, first.getPixel(haloX, ringY));
        assertNotEquals(Color.BLACK, first.getPixel(stick.getWidth() / 2, (int) stick.outerRect.bottom + 20));

        // Toggling the shader button and reopening gives a stick with the shader off, whose halo
        // pixel is plain black.
        main.findViewById(R.id.btn_choose_shader).performClick();
        RallaZaView plain = showStick();
        assertFalse(plain.shaderEnabled);
        assertEquals(Color.BLACK, frame(plain).getPixel(haloX, ringY));
    }

    @Test
    public void threeQuickMovesSwitchToTheNextPresetWithASoundWhileInFront() {
        // The accelerometer is registered before ShowActivity starts, so the screen has one to
        // listen to.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        main.findViewById(R.id.btn_show).performClick();
        // A controller is kept instead of using Launch.next, so the test can pause the activity
        // later.
        ActivityController<ShowActivity> show = Robolectric.buildActivity(ShowActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RallaZaView stick = show.get().findViewById(R.id.bts_light_stick);

        // Three quick readings (strong, still, strong) switch the stick to the next preset and
        // play the sound.
        for (float x : new float[] {11f, 0f, 11f}) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[] {x, 0f, 0f}).build());
        }
        assertArrayEquals(new int[] {-2752771, -9437219}, stick.colors);
        assertTrue(shadowOf(ShowActivity.getSoundPlayer(show.get()).pool).wasResourcePlayed(R.raw.sound_torsavex));

        // Pausing unregisters every sensor listener.
        show.pause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }
}
