/*
 * Keeps the given button usable only while the watched text is non-empty.
 */
package app.main.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.rallaza.colorful.armylingting.view.TorsaVexTextView;

import kotlin.jvm.internal.Intrinsics;

public final class NameTextWatcher implements TextWatcher {
    public final TorsaVexTextView button;

    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");

        Intrinsics.checkNotNullExpressionValue(button, "btnOk");
        // Empty text dims the button to half opacity and disables it. Any character restores full
        // opacity and enables it, so clearing the field locks the button again.
        if (TextUtils.isEmpty(s)) {
            button.setAlpha(0.5F);
            button.setEnabled(false);
        } else {
            button.setAlpha(1.0F);
            button.setEnabled(true);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // This callback and onTextChanged only null-check their argument; all the work waits for
        // afterTextChanged.
        Intrinsics.checkNotNullParameter(s, "s");

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(s, "s");

    }

    public NameTextWatcher(TorsaVexTextView button) {
        this.button = button;
    }
}
