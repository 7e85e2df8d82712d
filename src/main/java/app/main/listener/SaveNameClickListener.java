/*
 * Saves the name typed into the captured EditText. The name is shown on the btn_choose_name button
 * and stored under key_name_choose in AppPrefs, and then the activity's custom name dialog is
 * dismissed.
 */
package app.main.listener;

import android.app.Dialog;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.rallaza.colorful.armylingting.ui.main.MainActivity;
import com.rallaza.colorful.armylingting.view.TorsaVexTextView;

import app.resources.ids.ResourceIds;
import app.prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class SaveNameClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText input;

    @Override
    public final void onClick(View it) {
        EditText editText = this.input;
        Intrinsics.checkNotNullExpressionValue(editText, "editText");
        Editable text = editText.getText();
        TorsaVexTextView nameButton = (TorsaVexTextView)activity.findViewCached(ResourceIds.btn_choose_name);
        Intrinsics.checkNotNullExpressionValue(nameButton, "btn_choose_name");
        // The button receives the Editable itself, while the preference gets a String snapshot
        // from toString.
        nameButton.setText(text);
        AppPrefs.getInstance().putString("key_name_choose", text.toString());
        // Dismissing comes last, so a null dialog throws at the check only after the name has
        // already been shown and saved.
        Dialog dialog = MainActivity.getCustomNameDialog(activity);
        Intrinsics.checkNotNull(dialog);

        dialog.dismiss();
    }

    public SaveNameClickListener(MainActivity activity, EditText editText) {
        this.activity = activity;
        this.input = editText;
    }
}
