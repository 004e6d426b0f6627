// Stand-in for the Parcelable creators of the library's saved states, chosen by code: 11 makes ViewPager2's.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.pager.PagerSavedState;

public final class StateCreator<T> implements Parcelable.ClassLoaderCreator<T> {

	private final int code;

	public StateCreator(int code) {
		this.code = code;
	}

	@Override
	public T createFromParcel(Parcel source) {
		return createFromParcel(source, null);
	}

	@Override
	@SuppressWarnings("unchecked")
	public T createFromParcel(Parcel source, ClassLoader loader) {
		// Only code 11 builds a state; every other code throws IllegalStateException.
		switch (this.code) {
			case 11:
				return (T) new PagerSavedState(source, loader);
			default:
				throw new IllegalStateException("No saved state of code " + this.code);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public T[] newArray(int size) {
		switch (this.code) {
			case 11:
				return (T[]) new PagerSavedState[size];
			default:
				throw new IllegalStateException("No saved state of code " + this.code);
		}
	}
}
