package com.rallaza.colorful.armylingting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the app as the launcher does: the MAIN/LAUNCHER activity that the manifest names. */
public final class Launch {
    private Launch() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T app() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return started(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes an activity through its whole start, as the system does for the intent. */
    public static <T extends Activity> T started(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The activity that the last startActivity asked for, started. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("started " + intent);
        }
        return started(type, intent);
    }
}
