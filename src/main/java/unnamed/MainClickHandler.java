/*
 * Routes a click to MainActivity according to an action code fixed at construction. Most codes
 * record a pending action on the owner activity and then call MainActivity.refreshAdsFor. The
 * others open the show screen, open the policy link, show a rating dialog, or flip a stored shader
 * preference together with its button label.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.rallaza.colorful.armylingting.R;
import com.rallaza.colorful.armylingting.ui.main.MainActivity;
import com.rallaza.colorful.armylingting.view.TorsaVexTextView;

import app.resources.ids.ResourceIds;
import app.torsavex.rating.RateDialog;
import app.prefs.AppPrefs;
import app.prefs.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MainClickHandler implements View.OnClickListener {
    public final int action;
    /**
     * The activity every branch reads from or acts on; the handler keeps a reference to it for as
     * long as it lives.
     */
    public final MainActivity owner;

    public MainClickHandler(int action, MainActivity owner) {
        this.action = action;
        this.owner = owner;
    }

    /**
     * The clicked view argument is ignored; only the stored action code decides what happens.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Valid codes are MainActivity's ACTION_ID constants, 0 to 12. Any other code reaches the
        // default branch and throws a NullPointerException.
        switch (this.action) {
            case MainActivity.ACTION_ID_SHOW:
                this.owner.openShowScreen();
                return;
            case MainActivity.ACTION_ID_CHOOSE_SPEED:
                // The choose-mode cases all record a pending action first and then refresh ads.
                // The name and colour cases follow the same pattern.
                this.owner.setPendingAction(MainActivity.Action.CHOOSE_SPEED);
                MainActivity.refreshAdsFor(this.owner);
                return;
            case MainActivity.ACTION_ID_POLICY:
                // The policy string resource supplies the text passed to AppUtils.openLink along
                // with the owner activity.
                String string = this.owner.getString(R.string.policy);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.policy)");
                AppUtils.openLink(string, this.owner);
                return;
            case MainActivity.ACTION_ID_RATE:
                // Each click builds and shows a fresh RateDialog tied to the owner.
                new RateDialog(this.owner).show();
                return;
            case MainActivity.ACTION_ID_CHOOSE_NAME:
                this.owner.setPendingAction(MainActivity.Action.CHOOSE_NAME);
                MainActivity.refreshAdsFor(this.owner);
                return;
            case MainActivity.ACTION_ID_CHOOSE_SHADER:
                // An absent key reads as true, so the first click computes false, shows shader_off
                // and stores false; the next click computes true and shows shader_on.
                boolean z = !AppPrefs.getInstance().getBoolean("key_shader_choose", true);
                // The view comes from the owner's findViewCached lookup and is cast to
                // TorsaVexTextView; if it returns null, the check on the next line throws before
                // the label or preference changes.
                TextView textView = (TorsaVexTextView) this.owner.findViewCached(ResourceIds.btn_choose_shader);
                Intrinsics.checkNotNullExpressionValue(textView, "btn_choose_shader");
                textView.setText(this.owner.getString(z ? R.string.shader_on : R.string.shader_off));
                // The label and the stored flag come from the same z, so after each click they
                // agree.
                AppPrefs.getInstance().putBoolean("key_shader_choose", z);
                return;
            case MainActivity.ACTION_ID_CHOOSE_COLOR_ZERO:
                this.owner.setPendingAction(MainActivity.Action.CHOOSE_COLOR_ZERO);
                MainActivity.refreshAdsFor(this.owner);
                return;
            case MainActivity.ACTION_ID_CHOOSE_COLOR_ONE:
                this.owner.setPendingAction(MainActivity.Action.CHOOSE_COLOR_ONE);
                MainActivity.refreshAdsFor(this.owner);
                return;
            case MainActivity.ACTION_ID_CHOOSE_COLOR_TWO:
                this.owner.setPendingAction(MainActivity.Action.CHOOSE_COLOR_TWO);
                MainActivity.refreshAdsFor(this.owner);
                return;
            case MainActivity.ACTION_ID_CHOOSE_COLOR_THREE:
                this.owner.setPendingAction(MainActivity.Action.CHOOSE_COLOR_THREE);
                MainActivity.refreshAdsFor(this.owner);
                return;
            case MainActivity.ACTION_ID_CHOOSE_COLOR_FOUR:
                this.owner.setPendingAction(MainActivity.Action.CHOOSE_COLOR_FOUR);
                MainActivity.refreshAdsFor(this.owner);
                return;
            case MainActivity.ACTION_ID_COLOR_ONE:
                this.owner.setPendingAction(MainActivity.Action.COLOR_ONE);
                MainActivity.refreshAdsFor(this.owner);
                return;
            case MainActivity.ACTION_ID_COLOR_TWO:
                this.owner.setPendingAction(MainActivity.Action.COLOR_TWO);
                MainActivity.refreshAdsFor(this.owner);
                return;
            default:
                throw null;
        }
    }
}
