/*
 * Wraps one private SharedPreferences file behind a process-wide instance. init must run with a
 * Context before getInstance is used, because the static field stays null until then, and each
 * later init replaces the instance. The typed getters return the given default when a key is
 * absent, and each put writes a single key through its own editor.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPrefs {
    public static final void init(Context context) {
        instance = new AppPrefs(context);
    }

    public final int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public final void putString(String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure, so a read right after a put already sees the new value.
        prefs.edit().putString(key, value).apply();
    }

    public AppPrefs(Context context) {
        // Only this app can read or write the file.
        this.prefs = context.getSharedPreferences(KEY_APP_PRE, Context.MODE_PRIVATE);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public final void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static final AppPrefs getInstance() {
        return instance;
    }

    public final void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * Shared by every caller of getInstance and null before the first init.
     */
    public static AppPrefs instance;
    public final SharedPreferences prefs;
    // Name of the shared preferences file
    private static final String KEY_APP_PRE = "app_pref";
}
