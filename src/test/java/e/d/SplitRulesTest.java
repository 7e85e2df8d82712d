package e.d;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

public class SplitRulesTest {
    a_2 comma = new a_2(",");

    @Test
    public void limitZeroKeepsTrailingEmptyPieces() {
        assertEquals(Arrays.asList("a", "", "b", ""), comma.a("a,,b,", 0));
    }

    @Test
    public void limitLeavesRestInLastPiece() {
        assertEquals(Arrays.asList("a", "b", "c,d"), comma.a("a,b,c,d", 3));
    }

    @Test
    public void noMatchOrLimitOneGivesWholeInput() {
        assertEquals(Arrays.asList("abc"), comma.a("abc", 0));
        assertEquals(Arrays.asList("a,b"), comma.a("a,b", 1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void negativeLimitThrows() {
        comma.a("a,b", -1);
    }
}
