/*
 * Carries a pager's current item, scroll state and adapter state through view state saving, on top
 * of the superclass's saved state.
 */
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcel.StateCreator;

public final class PagerSavedState extends View.BaseSavedState {

    public static final Parcelable.Creator<PagerSavedState> CREATOR = new StateCreator(11);
    public int currentItem;

    public int scrollState;

    public Parcelable adapterState;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest,flags);
        dest.writeInt(this.currentItem);
        dest.writeInt(this.scrollState);
        // The write order must match the two-argument Parcel constructor, which reads the two ints
        // and then the parcelable in the same order.
        dest.writeParcelable(this.adapterState,flags);
    }


    /**
     * Reads only the superclass state, so the three fields keep their defaults of 0, 0 and null.
     */
    public PagerSavedState(Parcel parcel) {
        super(parcel);
    }


    public PagerSavedState(Parcelable parcelable){
        super(parcelable);
    }

    public PagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.currentItem = parcel.readInt();
        this.scrollState = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
    }


}
