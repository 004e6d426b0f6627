// Stand-in for androidx's fragment view lifecycle owner: l restores the fragment view's saved state.
package androidx.fragment.app;

import android.os.Bundle;

public final class FragmentViewLifecycleOwner {

	/** Key of the view hierarchy state in a fragment's saved state. */
	public static final String VIEW_STATE = "android:view_state";

	public final Restorer l;

	FragmentViewLifecycleOwner(Fragment fragment) {
		this.l = new Restorer(fragment);
	}

	public static final class Restorer {
		private final Fragment fragment;

		Restorer(Fragment fragment) {
			this.fragment = fragment;
		}

		public void c(Bundle state) {
			if (state != null && this.fragment.view != null && state.containsKey(VIEW_STATE)) {
				this.fragment.view.restoreHierarchyState(state.getSparseParcelableArray(VIEW_STATE));
			}
		}
	}
}
