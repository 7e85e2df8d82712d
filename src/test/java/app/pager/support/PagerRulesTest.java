/*
 * Exercises ViewPager2's accessibility page actions and its saved-state creator under Robolectric.
 * An anonymous adapter reports count items. A test can change that count and notify the adapter to
 * see the pager rebuild its actions.
 */
package app.pager.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.AbsSavedState;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagerRulesTest {
    /**
     * Mutable so the adapter's item count can change mid-test.
     */
    int count = 3;
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
            return new RecyclerView.ViewHolder(new View(p.getContext())) {};
        }
        public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
        public int getItemCount() { return count; }
    };
    ViewPager2 pager;

    @Before
    public void setUp() {
        pager = new ViewPager2(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nextPageMovesForward() {
        pager.setAdapter(adapter);
        // With three pages and starting at item 0, the next-page action reports success and moves
        // to 1.
        assertTrue(new NextPageAction(pager.provider).perform(pager, null));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void previousPageMovesBack() {
        pager.setAdapter(adapter);
        // Starting on the last page, 2, the previous-page action lands on 1.
        pager.provider.setCurrentItemFromAccessibilityCommand(2);
        assertTrue(new PreviousPageAction(pager.provider).perform(pager, null));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void dataChangeRefreshesPageActions() {
        // One page leaves nowhere to page right, so there is no such action; after growing to
        // three and notifying, the node gains it.
        count = 1;
        pager.setAdapter(adapter);
        assertEquals(0, pageRightActions());
        count = 3;
        adapter.notifyDataSetChanged();
        assertEquals(1, pageRightActions());
    }

    /**
     * Counts the node's actions whose id matches ACTION_PAGE_RIGHT.
     */
    private long pageRightActions() {
        return pager.createAccessibilityNodeInfo().getActionList().stream()
                .filter(a -> a.getId() == AccessibilityAction.ACTION_PAGE_RIGHT.getId()).count();
    }

    @Test
    public void savedStateIsReadFromParcel() {
        // The parcel holds the superclass state followed by the current item as an int, and is
        // rewound before the creator reads it.
        Parcel parcel = Parcel.obtain();
        new View.BaseSavedState(AbsSavedState.EMPTY_STATE).writeToParcel(parcel, 0);
        parcel.writeInt(4);
        parcel.setDataPosition(0);
        Object state = new SavedStateCreator().createFromParcel(parcel);
        assertEquals(4, ((ViewPager2.SavedState) state).currentItem);
    }

    @Test
    public void newArrayIsTyped() {
        // newArray must return a SavedState array of the requested length, not a plain Object
        // array.
        Object[] array = new SavedStateCreator().newArray(2);
        assertTrue(array instanceof ViewPager2.SavedState[]);
        assertEquals(2, array.length);
    }
}
