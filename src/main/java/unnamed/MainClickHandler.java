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

/**
 * One listener class serves many main-screen buttons. The action code picks the behaviour, and
 * owner must be a MainActivity because every branch casts it.
 */
public final class MainClickHandler implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public MainClickHandler(int action, Object obj) {
        this.action = action;
        this.owner = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Valid codes are 0 to 12. Any other code reaches the default branch and throws a
        // NullPointerException.
        switch (this.action) {
            case 0:
                ((MainActivity) this.owner).openShowScreen();
                return;
            case 1:
                // The choose-mode cases all record a pending action first and then refresh ads.
                // Cases 4 and 6 to 12 follow the same pattern.
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.CHOOSE_SPEED);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            case 2:
                MainActivity mainActivity = (MainActivity) this.owner;
                String string = mainActivity.getString(R.string.policy);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.policy)");
                AppUtils.openLink(string, (MainActivity) this.owner);
                return;
            case 3:
                new RateDialog((MainActivity) this.owner).show();
                return;
            case 4:
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.CHOOSE_NAME);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            case 5:
                // The stored flag defaults to true, so the first click with no saved value
                // switches the shader off. z is the new value, shown on the button and then saved.
                boolean z = !AppPrefs.getInstance().getBoolean("key_shader_choose", true);
                TextView textView = (TorsaVexTextView) ((MainActivity) this.owner).findViewCached(ResourceIds.btn_choose_shader);
                Intrinsics.checkNotNullExpressionValue(textView, "btn_choose_shader");
                textView.setText(((MainActivity) this.owner).getString(z ? R.string.shader_on : R.string.shader_off));
                AppPrefs.getInstance().putBoolean("key_shader_choose", z);
                return;
            case 6:
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.CHOOSE_COLOR_ZERO);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            case 7:
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.CHOOSE_COLOR_ONE);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            case 8:
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.CHOOSE_COLOR_TWO);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            case 9:
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.CHOOSE_COLOR_THREE);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            case 10:
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.CHOOSE_COLOR_FOUR);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            case 11:
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.COLOR_ONE);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            case 12:
                ((MainActivity) this.owner).setPendingAction(MainActivity.Action.COLOR_TWO);
                MainActivity.refreshAdsFor((MainActivity) this.owner);
                return;
            default:
                throw null;
        }
    }
}
