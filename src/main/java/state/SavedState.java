/*
 * Saved view state that adds a count and a visibility flag to the parent's state when written to a
 * Parcel, and reads them back in the same order.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new I.b_2(2);
    public int count;
    public boolean visible;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.count = parcel.readInt();
        // The flag is stored as an int, and any nonzero value reads as true. Count must be read
        // before visible to match the order writeToParcel uses.
        this.visible = parcel.readInt() != 0;
    }

    public SavedState(Parcelable parcelable) {
        // This path leaves count at 0 and visible false until they are set.
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.count);
        // True is written as 1 and false as 0, after the count and after the parent's data.
        parcel.writeInt(this.visible ? 1 : 0);
    }
}
