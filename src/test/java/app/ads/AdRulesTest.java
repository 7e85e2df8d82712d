/*
 * Checks AdManager's interstitial gate under Robolectric. The gate is a two-phase tap counter kept
 * in AppPrefs, plus a reload schedule on the main looper. Each test builds a new manager and
 * registers a callback that counts what it hears. It then calls checkAndShowAd and reads the
 * counter keys back, or it advances the paused looper and counts interstitial loads.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.prefs.AppPrefs;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    /**
     * Counts loaded, closed and not-ready callbacks; failed-load codes are ignored.
     */
    static class Rec implements AdManager.AdCallback {
        int loaded, closed, notReady;
        public void onAdLoaded() { loaded++; }
        public void onAdFailedToLoad(int e) {}
        public void onAdClosed() { closed++; }
        public void onAdNotReady() { notReady++; }
    }

    AdManager m;
    Rec rec = new Rec();
    AppPrefs p;

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance build a new manager, so no delay or listener
        // carries over from an earlier test.
        AdManager.instance = null;
        m = AdManager.getInstance(RuntimeEnvironment.getApplication());
        m.addListener(rec);
        p = AppPrefs.getInstance();
    }

    private void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void phaseOneShowsOnTheNthCall() {
        // The phase-one target is 3 and the phase-two target is 2. The first two calls each report
        // not-ready and move the counter from its default 1 to 3.
        m.checkAndShowAd(3, 2);
        m.checkAndShowAd(3, 2);
        assertEquals(2, rec.notReady);
        assertEquals(3, p.getInt("KEY_VALUE_NUMBER_ADMOB_FIRST", 1));
        // At the target the call reports once more, keeps the counter at 3 and sets the flag that
        // starts phase two.
        m.checkAndShowAd(3, 2);
        assertEquals(3, rec.notReady);
        assertEquals(3, p.getInt("KEY_VALUE_NUMBER_ADMOB_FIRST", 1));
        assertTrue(p.getBoolean("KEY_VALUE_NUMBER_ADMOB_CHECK", false));
    }

    private void phaseTwo(int counter) {
        p.putBoolean("KEY_VALUE_NUMBER_ADMOB_CHECK", true);
        p.putInt("KEY_VALUE_NUMBER_ADMOB", counter);
        m.checkAndShowAd(3, 2);
    }

    @Test
    public void phaseTwoBelowTargetCountsUp() {
        phaseTwo(1);
        assertEquals(1, rec.notReady);
        assertEquals(2, p.getInt("KEY_VALUE_NUMBER_ADMOB", 0));
    }

    @Test
    public void phaseTwoAtTargetShowsAndRestartsAtOne() {
        // At target 2 the show attempt reports not-ready and the counter restarts at 1.
        phaseTwo(2);
        assertEquals(1, rec.notReady);
        assertEquals(1, p.getInt("KEY_VALUE_NUMBER_ADMOB", 0));
    }

    @Test
    public void phaseTwoAboveTargetResetsSilently() {
        // Above the target the counter drops to 0 with no callback; the default 9 proves it was
        // written.
        phaseTwo(5);
        assertEquals(0, rec.notReady);
        assertEquals(0, p.getInt("KEY_VALUE_NUMBER_ADMOB", 9));
    }

    @Test
    public void removedAdsDoNothing() {
        // With ads removed there is no callback and the counter is left at its default.
        p.putBoolean("key_remove_ads_app", true);
        m.checkAndShowAd(1, 1);
        assertEquals(0, rec.notReady);
        assertEquals(1, p.getInt("KEY_VALUE_NUMBER_ADMOB_FIRST", 1));
    }

    @Test
    public void failedLoadRetriesWithDoublingDelay() {
        // The first load fails, and its retry is posted with 2000 ms while the stored delay is
        // already doubled to 4000.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4000, AdManager.getRetryDelay(m));
        idleFor(1999);
        assertEquals(1, m.interstitialAd.loadCount);
        // The retry fires at exactly 2000 ms and fails too, so the next waits 4000 and 8000 is
        // stored.
        idleFor(1);
        assertEquals(2, m.interstitialAd.loadCount);
        assertEquals(8000, AdManager.getRetryDelay(m));
        idleFor(3999);
        assertEquals(2, m.interstitialAd.loadCount);
        idleFor(1);
        assertEquals(3, m.interstitialAd.loadCount);
    }

    @Test
    public void successfulLoadResetsDelay() {
        // Starting from 8000, a successful load restores 2000 and forwards onAdLoaded.
        AdManager.setRetryDelay(m, 8000);
        m.adListener.onAdLoaded();
        assertEquals(1, rec.loaded);
        assertEquals(2000, AdManager.getRetryDelay(m));
    }

    @Test
    public void closedAdReloadsAfter2000() {
        m.interstitialAd.setAdListener(null); // later loads stay silent
        shadowOf(Looper.getMainLooper()).idle();
        idleFor(2000); // the first retry runs; the delay is now 4000
        assertEquals(2, m.interstitialAd.loadCount);
        // Closing schedules a reload after 2000 ms, although the retry delay stands at 4000.
        m.adListener.onAdClosed();
        assertEquals(1, rec.closed);
        idleFor(1999);
        assertEquals(2, m.interstitialAd.loadCount);
        idleFor(1);
        assertEquals(3, m.interstitialAd.loadCount);
    }
}
