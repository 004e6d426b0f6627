// Stand-in for RecyclerView.ViewHolder: the item view a and the adapter position b().
package k0;

import android.view.View;

public class Y_2 {

	public final View a;
	int position = -1;

	public Y_2(View view) {
		this.a = view;
	}

	/** The position this holder was last bound to, -1 before. */
	public final int b() {
		return this.position;
	}
}
