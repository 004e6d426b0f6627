// Stand-in for androidx's LinearLayoutManager: lays the items out in one row or one column.
package androidx.recyclerview.widget;

import recycler.LayoutManagerBase;

public class LinearLayoutManager extends LayoutManagerBase {

	public static final int HORIZONTAL = 0;
	public static final int VERTICAL = 1;

	private int orientation;

	public LinearLayoutManager(int orientation) {
		this.orientation = orientation;
	}

	public int getOrientation() {
		return this.orientation;
	}

	public void setOrientation(int orientation) {
		// Any int is accepted, where LinearLayoutManager throws IllegalArgumentException for
		// values other than HORIZONTAL and VERTICAL.
		this.orientation = orientation;
		if (this.recyclerView != null) {
			this.recyclerView.requestLayout();
		}
	}

	@Override
	public boolean canScrollHorizontally() {
		return this.orientation == HORIZONTAL;
	}
}
