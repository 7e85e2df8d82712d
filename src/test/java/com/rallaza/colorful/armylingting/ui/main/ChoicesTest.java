/*
 * Drives the main screen's name and speed choices through their dialogs after a real launch. Each
 * choice opens a dialog with a RecyclerView of text rows. Tapping a row saves the choice to
 * AppPrefs, updates the button label and closes the dialog. The custom-name path opens a second
 * dialog with a text field, and its OK button depends on whether the field is empty.
 */
package com.rallaza.colorful.armylingting.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallaza.colorful.armylingting.Launch;
import com.rallaza.colorful.armylingting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.AdManager;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ChoicesTest {
    private final AppPrefs prefs = AppPrefs.getInstance();
    private MainActivity activity;

    @Before
    public void open() {
        // A new ad manager for each test, so ad gate state does not carry over.
        AdManager.instance = null;
        activity = Launch.app();
    }

    /** Taps the row of the dialog's list that shows the text. */
    private static void tapRow(Dialog dialog, int listId, String text) {
        RecyclerView list = dialog.findViewById(listId);
        // A dialog's list has no rows until it is measured and laid out; the fixed 480 by 800 size
        // gives it room to bind them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows are TextViews; the first whose text matches is clicked, and no match fails the
            // test.
            if (((TextView) row).getText().toString().equals(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingANameSavesIt() {
        activity.findViewById(R.id.btn_choose_name).performClick();
        assertTrue(activity.getNameDialog().isShowing());
        tapRow(activity.getNameDialog(), R.id.rv_bts_name, "Jungkook");
        // The button label gains a Name: prefix, while the preference holds the bare name.
        assertEquals("Name: Jungkook", text(R.id.btn_choose_name));
        assertEquals("Jungkook", prefs.getString("key_name_choose", null));
        assertFalse(activity.getNameDialog().isShowing());
    }

    @Test
    public void customNameNeedsTextAndCanBeCancelled() {
        // The saved name pre-fills the custom field.
        prefs.putString("key_name_choose", "J-Hope");
        activity.findViewById(R.id.btn_choose_name).performClick();
        tapRow(activity.getNameDialog(), R.id.rv_bts_name, "Custom name");
        Dialog custom = activity.getCustomNameDialog();
        assertTrue(custom.isShowing());
        EditText field = custom.findViewById(R.id.et_name);
        assertEquals("J-Hope", field.getText().toString());
        View ok = custom.findViewById(R.id.btn_ok);

        // OK is enabled only while the field has text.
        field.setText("");
        assertFalse(ok.isEnabled());
        field.setText("Suga");
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertFalse(custom.isShowing());
        assertEquals("Suga", prefs.getString("key_name_choose", null));
        // A custom name shows on the button without the prefix.
        assertEquals("Suga", text(R.id.btn_choose_name));

        // Typing RM and then cancelling closes the dialog and leaves the saved name at Suga.
        activity.findViewById(R.id.btn_choose_name).performClick();
        tapRow(activity.getNameDialog(), R.id.rv_bts_name, "Custom name");
        field.setText("RM");
        custom.findViewById(R.id.btn_cancel).performClick();
        assertFalse(custom.isShowing());
        assertEquals("Suga", prefs.getString("key_name_choose", null));
    }

    @Test
    public void choosingASpeedSavesIt() {
        activity.findViewById(R.id.btn_choose_speed).performClick();
        assertTrue(activity.getSpeedDialog().isShowing());
        // Speed works the same way, with a Speed: prefix on its button.
        tapRow(activity.getSpeedDialog(), R.id.rv_speed_name, "Fast");
        assertEquals("Speed: Fast", text(R.id.btn_choose_speed));
        assertEquals("Fast", prefs.getString("key_speed_choose", null));
        assertFalse(activity.getSpeedDialog().isShowing());
    }
}
