/*
 * Stores a BaseActivity for use where an e.b.a.a_2 is expected; the activity field is set once in
 * the constructor and never changed.
 */
package app.show;

import com.rallaza.colorful.armylingting.ui.BaseActivity;

import kotlin.jvm.internal.Lambda;

// Zero-argument function object bound to an activity.
public final class ActivityHolder extends Lambda<BaseActivity> implements e.b.a.a_2<BaseActivity> {
    public final BaseActivity activity;

    public ActivityHolder(BaseActivity activity) {
        super(0);
        this.activity = activity;
    }
}
