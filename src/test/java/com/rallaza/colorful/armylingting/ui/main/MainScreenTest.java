/*
 * Robolectric tests that launch the main screen through Launch.app and check what it shows, stores
 * and starts. Settings go into the shared AppPrefs singleton before a launch and are read back
 * after clicks, so several launches in one test share the stored open count and choices. Dialogs
 * are read from ShadowDialog, and started activities from the application's shadow, which hands
 * them out in start order. Native ads are pushed by hand through the listener held by
 * AdLoader.lastLoaded, using the TestAd subclass.
 */
package com.rallaza.colorful.armylingting.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.LinearGradient;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.rallaza.colorful.armylingting.Launch;
import com.rallaza.colorful.armylingting.R;
import com.rallaza.colorful.armylingting.view.TorsaVexTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdManager;
import app.prefs.AppPrefs;
import app.prefs.font.FontCache;
import app.torsavex.rating.RateDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Used with shadowOf to read the next activity the screen started; each read takes that intent
     * off the queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPrefs prefs = AppPrefs.getInstance();

    @Before
    public void newProcess() {
        // Clears the static ad manager before every test so one left by an earlier test does not
        // carry over, as after a fresh process start.
        AdManager.instance = null;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int color(MainActivity activity, int id) {
        // Reads a plain background colour as an ARGB int; fails with ClassCastException when the
        // background is not a ColorDrawable.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void openShowsTheSavedChoicesImmersive() {
        prefs.putBoolean("key_shader_choose", false);
        prefs.putString("key_name_choose", "Jungkook");
        prefs.putString("key_speed_choose", "Fast");
        // Colours are stored as signed ARGB ints joined by a slash: -65536 is opaque red
        // (0xFFFF0000) and -16776961 opaque blue (0xFF0000FF), and the asserts below show the
        // first goes to img_color_one and the second to img_color_two.
        prefs.putString("key_list_colors_gradient", "-65536/-16776961");
        MainActivity activity = Launch.app();

        assertEquals("Shader: Off", text(activity, R.id.btn_choose_shader));
        assertEquals("Name: Jungkook", text(activity, R.id.btn_choose_name));
        assertEquals("Speed: Fast", text(activity, R.id.btn_choose_speed));
        assertEquals(-65536, color(activity, R.id.img_color_one));
        assertEquals(-16776961, color(activity, R.id.img_color_two));
        // Each of these ten views must be inflated as the app's own TorsaVexTextView.
        for (int id : new int[] {R.id.btn_choose_color, R.id.btn_choose_color_one, R.id.btn_choose_color_two,
                R.id.btn_choose_color_three, R.id.btn_choose_color_four, R.id.txt_color_title,
                R.id.btn_custom_color, R.id.btn_show, R.id.btn_policy, R.id.btn_rate_app}) {
            assertTrue(activity.findViewById(id) instanceof TorsaVexTextView);
        }
        assertTrue(activity.findViewById(R.id.pb_load) != null && activity.findViewById(R.id.fl_ads_main) != null);
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Masks to the three flags so any other visibility flags the screen sets do not fail the
        // check.
        assertEquals(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION,
                flags & (View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION));
    }

    @Test
    public void ratePromptFromTheSecondOpenUntilRated() {
        // A first open shows no rate prompt and records an open count of 1.
        Launch.app();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, prefs.getInt("key_number_open_app", 0));

        MainActivity second = Launch.app();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RateDialog && prompt.isShowing());
        ((RatingBar) prompt.findViewById(R.id.rating_bar)).setRating(5);
        assertFalse(prompt.isShowing());
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), store.getData());

        Launch.app();
        // Once rated, a third open creates no new dialog and leaves the count at 2, so rating ends
        // both the prompt and the counting.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertEquals(2, prefs.getInt("key_number_open_app", 0));

        // The rate button on the still-live second activity opens the prompt even after rating.
        second.findViewById(R.id.btn_rate_app).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ratingAtTheThresholdOnlyDismisses() {
        MainActivity activity = Launch.app();
        activity.findViewById(R.id.btn_rate_app).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        ((RatingBar) prompt.findViewById(R.id.rating_bar)).setRating(3);
        // A rating of 3 only closes the prompt: no activity starts, yet hasRated is true, the same
        // as after a rating of 5.
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(RateDialog.hasRated());
    }

    @Test
    public void shaderButtonFlipsTheSwitch() {
        MainActivity activity = Launch.app();
        View shader = activity.findViewById(R.id.btn_choose_shader);
        // With nothing saved the shader starts on, so the first click turns it off; each click
        // also stores the new state, read here against the opposite default.
        shader.performClick();
        assertEquals("Shader: Off", text(activity, R.id.btn_choose_shader));
        assertFalse(prefs.getBoolean("key_shader_choose", true));
        shader.performClick();
        assertEquals("Shader: On", text(activity, R.id.btn_choose_shader));
        assertTrue(prefs.getBoolean("key_shader_choose", false));
    }

    @Test
    public void showAndPolicyOpenTheirPages() {
        MainActivity activity = Launch.app();
        activity.findViewById(R.id.btn_show).performClick();
        assertEquals(com.rallaza.colorful.armylingting.ui.ShowActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Intents come out in start order, so this is the one after the show intent already read.
        activity.findViewById(R.id.btn_policy).performClick();
        Intent policy = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse(app.getString(R.string.policy)), policy.getData());
    }

    @Test
    public void nativeAdHidesOnFailureAndFillsWhenLoaded() {
        MainActivity activity = Launch.app();
        View frame = activity.findViewById(R.id.fl_ads_main);
        // No ad has been delivered yet, so the ad frame and the progress bar are both gone after
        // launch.
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pb_load).getVisibility());

        TestAd first = new TestAd("Headline", null, "Install", null);
        // Delivers an ad through the listener the screen gave to the last loader it started, as if
        // the ads service had loaded one.
        AdLoader.lastLoaded.nativeAdListener.onUnifiedNativeAdLoaded(first);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals("Headline", text(activity, R.id.ad_headline));
        // A null body hides its view with INVISIBLE, keeping its space, while a null icon hides
        // the icon with GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_body).getVisibility());
        assertEquals("Install", text(activity, R.id.ad_call_to_action));
        assertEquals(View.GONE, activity.findViewById(R.id.ad_app_icon).getVisibility());

        Drawable icon = new ColorDrawable(0xFF00FF00);
        AdLoader.lastLoaded.nativeAdListener.onUnifiedNativeAdLoaded(new TestAd("Other", "Body", null, icon));
        // Showing a second ad destroys the first; a null call to action now becomes INVISIBLE and
        // the icon shows the very drawable the ad gave.
        assertTrue(first.destroyed);
        assertEquals("Body", text(activity, R.id.ad_body));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.ad_call_to_action).getVisibility());
        ImageView iconView = activity.findViewById(R.id.ad_app_icon);
        assertEquals(View.VISIBLE, iconView.getVisibility());
        assertSame(icon, iconView.getDrawable());
    }

    @Test
    public void buttonsDrawTheSavedGradientInTheLightFont() {
        prefs.putString("key_list_colors_gradient", "-65536/-16776961");
        MainActivity activity = Launch.app();
        TorsaVexTextView policy = activity.findViewById(R.id.btn_policy);
        // Runs pending main-looper tasks so anything the view posted during launch has run before
        // its colours and shader are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-65536, policy.colors[0]);
        assertEquals(-16776961, policy.colors[1]);
        assertTrue(policy.getPaint().getShader() instanceof LinearGradient);
        // assertSame needs FontCache to hand back one Typeface instance per font name.
        assertSame(FontCache.load(activity, "light_font.ttf"), policy.getTypeface());
    }

    /** An ad the way the ads service hands it over. */
    static final class TestAd extends UnifiedNativeAd {
        final String headline;
        final String body;
        final String action;
        final Drawable icon;
        /**
         * Set by destroy so a test can see that the screen released an ad it replaced.
         */
        boolean destroyed;

        TestAd(String headline, String body, String action, Drawable icon) {
            this.headline = headline;
            this.body = body;
            this.action = action;
            this.icon = icon;
        }

        @Override public String getHeadline() { return headline; }
        @Override public String getBody() { return body; }
        @Override public String getCallToAction() { return action; }
        @Override public void destroy() { destroyed = true; }
        /**
         * A null drawable gives no Image at all, as for an ad without an icon.
         */
        @Override public Image getIcon() {
            return icon == null ? null : new Image() {
                @Override public Drawable getDrawable() { return icon; }
            };
        }
    }
}
