package app.torsavex.rating;

import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

import com.rallaza.colorful.armylingting.R;

import app.prefs.AppPrefs;
import app.prefs.AppUtils;

/**
 * Asks for a rating. Any rating dismisses it and is remembered, so the prompt is not shown again;
 * one above the threshold also opens the app's store page.
 */
public final class RateDialog extends Dialog {
    public boolean rated;
    public final float ratingThreshold = 3.0f;
    private static final String KEY_HAS_RATED = "key_has_rated";

    public RateDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_rate);
        ((RatingBar) findViewById(R.id.rating_bar)).setOnRatingBarChangeListener(new RatingChangeListener(this));
    }

    public static boolean hasRated() {
        return AppPrefs.getInstance().getBoolean(KEY_HAS_RATED, false);
    }

    public static void setRated(RateDialog dialog, boolean rated) {
        dialog.rated = rated;
    }

    public static boolean isRated(RateDialog dialog) {
        return dialog.rated;
    }

    public static float getRatingThreshold(RateDialog dialog) {
        return dialog.ratingThreshold;
    }

    public static void openStore(RateDialog dialog) {
        Context context = dialog.getContext();
        AppUtils.openLink("market://details?id=" + context.getPackageName(), context);
    }

    public static void onOkClicked(RateDialog dialog) {
        AppPrefs.getInstance().putBoolean(KEY_HAS_RATED, true);
    }
}
