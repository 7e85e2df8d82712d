/*
 * Accessibility command that moves a ViewPager2 back one page by passing the item before the
 * current one to the shared provider's setCurrentItemFromAccessibilityCommand.
 */
package app.pager.support;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

public class PreviousPageAction implements AccessibilityViewCommand {

    public final ViewPager2.PageAwareAccessibilityProvider callback;

    public PreviousPageAction(ViewPager2.PageAwareAccessibilityProvider callback) {
        this.callback = callback;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ViewPager2 viewPager = (ViewPager2) view;
        // From item 0 this requests -1; this code applies no lower limit itself.
        callback.setCurrentItemFromAccessibilityCommand(viewPager.getCurrentItem() - 1);
        return true;
    }
}
