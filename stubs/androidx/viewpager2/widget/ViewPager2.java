// Stand-in for androidx ViewPager2 with the hidden members the app's pager support classes use:
// the current item, the adapter, the page-aware accessibility provider, the data observer base
// and the saved state.
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.pager.support.NextPageAction;
import app.pager.support.PageDataObserver;
import app.pager.support.PreviousPageAction;

public class ViewPager2 extends FrameLayout {

    public final PageAwareAccessibilityProvider provider = new PageAwareAccessibilityProvider();
    private int currentItem;
    private RecyclerView.Adapter<?> adapter;
    private PageDataObserver observer;

    public ViewPager2(Context context) {
        // Creates no inner RecyclerView, unlike the library's ViewPager2, whose constructor builds
        // one to hold the pages.
        super(context);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            observer = new PageDataObserver(provider);
            adapter.registerAdapterDataObserver(observer);
        }
        provider.updatePageAccessibilityActions();
    }

    public class PageAwareAccessibilityProvider {

        // Goes to the item, clamped to the adapter's range, then refreshes the page actions.
        public void setCurrentItemFromAccessibilityCommand(int item) {
            if (adapter == null) {
                return;
            }
            int last = adapter.getItemCount() - 1;
            // Sets the item directly with no scroll and no page-change callback, while the library
            // scrolls smoothly to it and ignores the command when user input is off.
            currentItem = Math.max(0, Math.min(item, last));
            updatePageAccessibilityActions();
        }

        // Offers page right when a next page exists and page left when a previous one does.
        public void updatePageAccessibilityActions() {
            ViewPager2 pager = ViewPager2.this;
            AccessibilityActionCompat left = AccessibilityActionCompat.ACTION_PAGE_LEFT;
            AccessibilityActionCompat right = AccessibilityActionCompat.ACTION_PAGE_RIGHT;
            ViewCompat.removeAccessibilityAction(pager, left.getId());
            ViewCompat.removeAccessibilityAction(pager, right.getId());
            if (adapter == null) {
                return;
            }
            // Next is always page right and previous page left here; the library swaps them for
            // right-to-left layouts and uses page up and down when vertical.
            if (currentItem < adapter.getItemCount() - 1) {
                ViewCompat.replaceAccessibilityAction(pager, right, null, new NextPageAction(this));
            }
            if (currentItem > 0) {
                ViewCompat.replaceAccessibilityAction(pager, left, null,
                        new PreviousPageAction(this));
            }
        }
    }

    // Every item-range change is reported as a whole-data change.
    public abstract static class DataSetChangeObserver extends RecyclerView.AdapterDataObserver {

        public DataSetChangeObserver(Object unused) {
        }

        @Override
        public abstract void onChanged();

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    public static class SavedState extends View.BaseSavedState {

        public int currentItem;

        public SavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
            currentItem = source.readInt();
        }

        public SavedState(Parcel source) {
            super(source);
            currentItem = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(currentItem);
        }
    }
}
