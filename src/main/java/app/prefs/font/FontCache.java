/*
 * Returns one Typeface per font name, loading it from the app's assets on the first request and
 * serving the stored object afterwards. Entries are never removed, so each distinct name loads at
 * most once while the map lives.
 */
package app.prefs.font;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

// Typefaces loaded from assets/fonts, cached by font name
public final class FontCache {
    public static final HashMap<String, Typeface> typefaceCache;

    static {
        typefaceCache = new HashMap<>();
    }

    public static final Typeface load(Context context, String fontName) {
        Typeface typeface = typefaceCache.get(fontName);
        // The name is appended to the folder prefix, so "a.ttf" loads from the asset path
        // "fonts/a.ttf".
        if (typeface != null) {
            return typeface;
        }
        Typeface createFromAsset = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
        typefaceCache.put(fontName, createFromAsset);
        return createFromAsset;
    }
}
