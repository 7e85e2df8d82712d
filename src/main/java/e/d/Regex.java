/*
 * Compiles a regular expression once and splits text around its matches. The result holds the
 * pieces between matches, then whatever follows the last match used, with an optional cap on how
 * many pieces come back. toString gives back the pattern text.
 */
package e.d;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Regex implements Serializable {
    /**
     * Compiled once in the constructor and reused by every split call, so a malformed pattern
     * fails at construction with a PatternSyntaxException.
     */
    public final Pattern nativePattern;

    public Regex(String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        Pattern compiled = Pattern.compile(pattern);
        Intrinsics.checkNotNullExpressionValue(compiled, "Pattern.compile(pattern)");
        this.nativePattern = compiled;
    }

    /**
     * A limit of 0 means no cap, and trailing empty pieces are kept. With pattern "," and input
     * "a,b,c", limit 0 gives [a, b, c] and limit 2 gives [a, b,c].
     */
    public final List<String> split(CharSequence input, int limit) {
        Intrinsics.checkNotNullParameter(input, "input");
        int lastEnd = 0;
        if (limit >= 0) {
            Matcher matcher = this.nativePattern.matcher(input);
            // Besides testing for a match, find() leaves the matcher on the first match, which the
            // do-while below consumes before it calls find() again.
            if (!matcher.find() || limit == 1) {
                return CollectionsKt.listOf(input.toString());
            }
            // The initial capacity is the limit when it is 1 to 10, and 10 when the limit is 0 or
            // larger than 10.
            ArrayList<String> result = new ArrayList<>(limit > 0 ? limit <= 10 ? limit : 10 : 10);
            int piecesBeforeRest = limit - 1;
            // once the limit is reached, the rest of the input becomes the last piece
            do {
                result.add(input.subSequence(lastEnd, matcher.start()).toString());
                lastEnd = matcher.end();
            } while ((piecesBeforeRest < 0 || result.size() != piecesBeforeRest) && matcher.find());
            // This closing piece may be empty, so input "a," gives [a, ""].
            result.add(input.subSequence(lastEnd, input.length()).toString());
            return result;
        }
        throw new IllegalArgumentException(("Limit must be non-negative, but was " + limit + '.').toString());
    }

    @Override
    public String toString() {
        String patternText = this.nativePattern.toString();
        Intrinsics.checkNotNullExpressionValue(patternText, "nativePattern.toString()");
        return patternText;
    }
}
