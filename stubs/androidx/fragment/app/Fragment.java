// Stand-in for androidx's Fragment: a screen part with arguments, an onCreate step and a view made by onCreateView().
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

	/** The arguments given by the transaction that added it. */
	public Bundle m;
	/** The activity hosting it, set when its FragmentManager first shows it. */
	public FragmentActivity mHost;
	/** Saved state waiting to be handed to mViewLifecycleOwner.l. */
	public Bundle k;
	public final FragmentViewLifecycleOwner mViewLifecycleOwner = new FragmentViewLifecycleOwner(this);

	/** Where its view sits, and the view onCreateView() last made. */
	ViewGroup container;
	View view;

	/** Runs once, before the first onCreateView(). */
	public void onCreate(Bundle savedInstanceState) {
	}

	/** Runs each time the fragment is shown, also when a pop brings it back. */
	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		// Always null here; androidx inflates the layout id given to the fragment's constructor
		// and also passes a saved-state Bundle.
		return null;
	}

	/** Runs once, when the fragment leaves its manager for good. */
	public void onDestroy() {
	}

	/** The host's context, or null before it is shown. */
	public final Context getContext() {
		return this.mHost;
	}

	public final FragmentManager j() {
		return this.mHost.j();
	}

	/** The host's context; throws when the fragment is not attached yet. */
	public final Context requireContext() {
		if (this.mHost == null) {
			throw new IllegalStateException("Fragment " + this + " not attached to a context.");
		}
		return this.mHost;
	}
}
