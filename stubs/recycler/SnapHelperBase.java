// Stand-in for RecyclerView's SnapHelper: after a drag the list settles on the item nearest its centre.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SnapHelperBase {

	/** The child whose centre is nearest the list's centre, or null when there is none. */
	public View findSnapView(LayoutManagerBase layoutManager) {
		// SnapHelper itself leaves this method abstract; here it is given a body.
		RecyclerView list = layoutManager.recyclerView;
		if (list == null) {
			return null;
		}
		boolean horizontal = layoutManager.canScrollHorizontally();
		int centre = horizontal ? list.getScrollX() + list.getWidth() / 2 : list.getScrollY() + list.getHeight() / 2;
		View nearest = null;
		int distance = Integer.MAX_VALUE;
		for (int i = 0; i < list.getChildCount(); i++) {
			View child = list.getChildAt(i);
			int d = Math.abs((horizontal ? child.getLeft() + child.getRight() : child.getTop() + child.getBottom()) / 2 - centre);
			if (d < distance) {
				distance = d;
				nearest = child;
			}
		}
		return nearest;
	}
}
