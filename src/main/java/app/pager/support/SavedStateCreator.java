/*
 * Rebuilds ViewPager2.SavedState from a parcel for the Parcelable machinery, with or without a
 * class loader.
 */
package app.pager.support;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager2.widget.ViewPager2;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel in) {
        // Passes a null loader, so both overloads share one path.
        return createFromParcel(in, null);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new ViewPager2.SavedState[size];
    }

    @Override // android.os.Parcelable.ClassLoaderCreator
    public ViewPager2.SavedState createFromParcel(Parcel inParcel, ClassLoader loader) {
        // From API 24 the loader reaches the two-argument constructor; below that it is ignored.
        return Build.VERSION.SDK_INT >= 24 ? new ViewPager2.SavedState(inParcel, loader) : new ViewPager2.SavedState(inParcel);
    }
}
