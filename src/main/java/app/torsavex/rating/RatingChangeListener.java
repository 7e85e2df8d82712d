/*
 * Reacts to any rating change on the dialog's RatingBar by marking the dialog as rated, dismissing
 * it, opening the store for high ratings, and then calling onOkClicked.
 */
package app.torsavex.rating;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RateDialog dialog;

    public RatingChangeListener(RateDialog rateDialog) {
        this.dialog = rateDialog;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so a rating set from code also runs this whole path.
        RateDialog.setRated(this.dialog, true);
        if (RateDialog.isRated(this.dialog)) {
            // The test is strictly greater than. With a threshold of 3, a rating of 4 dismisses
            // and opens the store, while a rating of 3 only dismisses; onOkClicked runs in both
            // cases.
            if (ratingBar.getRating() > RateDialog.getRatingThreshold(this.dialog)) {
                this.dialog.dismiss();
                RateDialog.openStore(this.dialog);
            } else {
                this.dialog.dismiss();
            }
            RateDialog.onOkClicked(this.dialog);
        }
    }
}
