/*
 * Checks the limit rules of Regex.split on a comma pattern.
 */
package e.d;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class SplitRulesTest {
    Regex comma = new Regex(",");

    @Test
    public void limitZeroKeepsTrailingEmptyPieces() {
        // Unlike String.split, limit 0 keeps the trailing empty piece.
        assertEquals(Arrays.asList("a", "", "b", ""), comma.split("a,,b,", 0));
    }

    @Test
    public void limitLeavesRestInLastPiece() {
        // Limit 3 splits at the first two commas only; the rest stays whole in the last piece.
        assertEquals(Arrays.asList("a", "b", "c,d"), comma.split("a,b,c,d", 3));
    }

    @Test
    public void noMatchOrLimitOneGivesWholeInput() {
        assertEquals(Arrays.asList("abc"), comma.split("abc", 0));
        assertEquals(Arrays.asList("a,b"), comma.split("a,b", 1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeLimitThrows() {
        comma.split("a,b", -1);
    }
}
