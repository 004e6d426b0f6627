// Stand-in for androidx's Fragment: a screen part with arguments, an onCreate step s() and a view made by t().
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
	public FragmentActivity D_3;
	/** Saved state waiting to be handed to W.l. */
	public Bundle k;
	public final FragmentViewLifecycleOwner W = new FragmentViewLifecycleOwner(this);

	/** Where its view sits, and the view t() last made. */
	ViewGroup container;
	View view;

	/** onCreate role: runs once, before the first t(). */
	public void s(Bundle savedInstanceState) {
	}

	/** onCreateView role: runs each time the fragment is shown, also when a pop brings it back. */
	public View t(LayoutInflater inflater, ViewGroup container) {
		return null;
	}

	/** onDestroy role: runs once, when the fragment leaves its manager for good. */
	public void onDestroy() {
	}

	/** The host's context, or null before it is shown. */
	public final Context h() {
		return this.D_3;
	}

	public final FragmentManager j() {
		return this.D_3.j();
	}

	/** The host's context; throws when the fragment is not attached yet. */
	public final Context C() {
		if (this.D_3 == null) {
			throw new IllegalStateException("Fragment " + this + " not attached to a context.");
		}
		return this.D_3;
	}
}
