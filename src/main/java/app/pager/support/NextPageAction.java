/*
 * Accessibility command that moves a ViewPager2 forward one page by passing the item after the
 * current one to the shared provider's setCurrentItemFromAccessibilityCommand.
 */
package app.pager.support;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.viewpager2.widget.ViewPager2;

public class NextPageAction implements AccessibilityViewCommand {

    public final ViewPager2.PageAwareAccessibilityProvider callback;

    public NextPageAction(ViewPager2.PageAwareAccessibilityProvider callback) {
        this.callback = callback;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ViewPager2 viewPager = (ViewPager2) view;
        // From item 3 this requests item 4; this code applies no upper limit itself.
        callback.setCurrentItemFromAccessibilityCommand(viewPager.getCurrentItem() + 1);
        return true;
    }
}
