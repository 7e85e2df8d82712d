/*
 * Checks the main screen's two colour swatches, a preset button and the ad gate in front of swatch
 * taps, after a real launch. A swatch tap opens an AlertDialog holding a colour wheel. The test
 * finds the wheel in the dialog's views, lays it out at a fixed size and presses it at chosen
 * points. Confirming saves both colours as first/second and repaints the swatch; cancelling writes
 * nothing.
 */
package com.rallaza.colorful.armylingting.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.flask.colorpicker.ColorPickerView;
import com.rallaza.colorful.armylingting.Launch;
import com.rallaza.colorful.armylingting.R;
import com.rallaza.colorful.armylingting.ui.ShowActivity;
import com.rallaza.colorful.armylingting.view.RallaZaView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ColorsAndAdsTest {
    private final AppPrefs prefs = AppPrefs.getInstance();
    private MainActivity activity;

    @Before
    public void open() {
        AdManager.instance = null;
        activity = Launch.app();
    }

    /**
     * Swatch backgrounds are ColorDrawables, so their colour can be read directly.
     */
    private int swatch(int id) {
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    private static ColorPickerView wheel(AlertDialog picker) {
        ColorPickerView wheel = (ColorPickerView) findWheel(picker.getWindow().getDecorView());
        // Measured and laid out at 400 by 400, so the touch coordinates below fall at known places
        // on the wheel.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 400, 400);
        return wheel;
    }

    /**
     * Searches the view tree depth-first for the first ColorPickerView, returning null if there is
     * none.
     */
    private static View findWheel(View view) {
        if (view instanceof ColorPickerView) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = findWheel(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void presetSavesItsGradientAndShowsIt() {
        // The second preset saves its two colours as first/second and starts ShowActivity, whose
        // stick begins with the first colour.
        activity.findViewById(R.id.btn_choose_color_two).performClick();
        assertEquals("-16580612/-13107290", prefs.getString("key_list_colors_gradient", null));
        ShowActivity show = Launch.next(ShowActivity.class);
        assertEquals(-16580612, ((RallaZaView) show.findViewById(R.id.bts_light_stick)).colors[0]);
    }

    @Test
    public void pickedColourPaintsTheSwatchAndIsSaved() {
        int before = swatch(R.id.img_color_one);
        activity.findViewById(R.id.img_color_one).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ColorPickerView wheel = wheel(picker);
        // The wheel opens on the swatch's current colour.
        assertEquals(before, wheel.getSelectedColor());
        long now = SystemClock.uptimeMillis();
        // A press near the right edge of the 400 px wheel selects a different colour.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 390, 200, 0));
        int picked = wheel.getSelectedColor();
        assertNotEquals(before, picked);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted before the swatch and preference are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(picked, swatch(R.id.img_color_one));
        // The saved gradient pairs the picked colour with the untouched second colour, and the
        // activity keeps the picked value.
        assertEquals(picked + "/" + activity.getColorTwo(), prefs.getString("key_list_colors_gradient", null));
        assertEquals(picked, activity.getColorOne());
    }

    @Test
    public void cancelledPickChangesNothing() {
        activity.findViewById(R.id.img_color_two).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        long now = SystemClock.uptimeMillis();
        // A press near the left edge, followed by cancel.
        wheel(picker).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 200, 0));
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(picker.isShowing());
        // The second swatch keeps its starting colour, and no gradient preference is written.
        assertEquals(-9437219, swatch(R.id.img_color_two));
        assertEquals(null, prefs.getString("key_list_colors_gradient", null));
    }

    @Test
    public void everyGatedTapRunsItsActionOnceAndNeverShowsAnAd() {
        View swatchTwo = activity.findViewById(R.id.img_color_two);
        // Each of four taps opens exactly one more picker dialog, which is dismissed before the
        // next tap.
        for (int tap = 1; tap <= 4; tap++) {
            swatchTwo.performClick();
            assertEquals(tap, ShadowDialog.getShownDialogs().size());
            ShadowDialog.getLatestDialog().dismiss();
        }
        // The check flag shows that phase one of the ad gate ran out within these taps.
        assertTrue(prefs.getBoolean("KEY_VALUE_NUMBER_ADMOB_CHECK", false));
        // The fourth tap reached the show branch (counter back to 1): no ad, the picker opened all the same.
        assertEquals(1, prefs.getInt("KEY_VALUE_NUMBER_ADMOB", 0));
        // No interstitial was loaded, so the gate never showed one, yet every tap still opened its
        // picker.
        assertFalse(AdManager.instance.interstitialAd.isLoaded());
    }
}
