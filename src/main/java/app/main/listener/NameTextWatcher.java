package app.main.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.rallaza.colorful.armylingting.view.TorsaVexTextView;

import e.b.b.g;

/**
 * Keeps the OK button usable only while the watched text is non-empty.
 */
public final class NameTextWatcher implements TextWatcher {
    public final TorsaVexTextView button;

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            g.a("s");
            throw null;
        }

        TorsaVexTextView view;
        // Empty text dims the button to half opacity and disables it; any character, even a space,
        // enables it again.
        if (TextUtils.isEmpty(s)) {
            view = button;
            g.a(view, "btnOk");
            view.setAlpha(0.5F);
            view = button;
            g.a(view, "btnOk");
            view.setEnabled(false);
        } else {
            view = button;
            g.a(view, "btnOk");
            view.setAlpha(1.0F);
            view = button;
            g.a(view, "btnOk");
            view.setEnabled(true);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (s == null) {
            g.a("s");
            throw null;
        }

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null) {
            g.a("s");
            throw null;
        }

    }

    public NameTextWatcher(TorsaVexTextView button) {
        this.button = button;
    }
}
