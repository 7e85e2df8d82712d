/*
 * Checks that parseGradientColors splits on slashes, repeats the list once and returns DEFAULT for
 * empty or non-numeric input.
 */
package app.prefs;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradientRulesTest {
    static final int[] DEFAULT = {0xFFD5FEFD, 0xFF68FEFB, 0xFFD5FEFD, 0xFF68FEFB};

    @Test
    public void colorsAreRepeatedOnce() {
        // The input 1/2/3 becomes six entries, the three values twice over.
        assertArrayEquals(new int[] {1, 2, 3, 1, 2, 3}, AppUtils.parseGradientColors("1/2/3"));
    }

    @Test
    public void emptyInputGivesDefault() {
        assertArrayEquals(DEFAULT, AppUtils.parseGradientColors(""));
    }

    @Test
    public void nonNumericInputGivesDefault() {
        assertArrayEquals(DEFAULT, AppUtils.parseGradientColors("1/red"));
    }
}
