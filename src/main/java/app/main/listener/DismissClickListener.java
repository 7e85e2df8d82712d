/*
 * Closes the activity's custom name dialog when the bound view is clicked; the dialog must already
 * exist, because a null one fails the check and throws instead of being dismissed.
 */
package app.main.listener;

import android.app.Dialog;
import android.view.View;

import com.rallaza.colorful.armylingting.ui.main.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View it) {
        Dialog dialog = MainActivity.getCustomNameDialog(activity);
        Intrinsics.checkNotNull(dialog);

        dialog.dismiss();
    }

    public DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
