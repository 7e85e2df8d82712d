package app.pager.support;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Only onChanged is overridden. Every change this observer receives ends in the single call to
 * callback.updatePageAccessibilityActions().
 */
public class PageDataObserver extends ViewPager2.DataSetChangeObserver {

    public final ViewPager2.PageAwareAccessibilityProvider callback;

    public PageDataObserver(ViewPager2.PageAwareAccessibilityProvider callback) {
        // The superclass is given null, and the callback is kept in this class's own field
        // instead.
        super(null);
        this.callback = callback;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.DataSetChangeObserver
    public void onChanged() {
        callback.updatePageAccessibilityActions();
    }
}
