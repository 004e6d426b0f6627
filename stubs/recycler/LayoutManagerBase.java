// Stand-in for RecyclerView.LayoutManager: the scroll axis and the hooks the list calls on layout,
// focus and accessibility events.
package recycler;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.CollectionItem;
import accessibility.NodeInfo;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutManagerBase {

	/** The list it lays out, set by RecyclerView.setLayoutManager. */
	public RecyclerView recyclerView;

	public abstract boolean canScrollHorizontally();

	/** The adapter position of an item view of a RecyclerView. */
	public static int getPosition(View view) {
		// RecyclerView's LayoutManager gives the layout position here, not the adapter one.
		return ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
	}

	/** Extra space, before and after the visible area, in which items stay shown. */
	public void D0(RecyclerState state, int[] extraLayoutSpace) {
		extraLayoutSpace[0] = 0;
		extraLayoutSpace[1] = 0;
	}

	/** Scrolls parent so rect (in child's coordinates) shows; true when it scrolled. */
	public boolean n0(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
		boolean horizontal = canScrollHorizontally();
		int start = horizontal ? child.getLeft() + rect.left - parent.getScrollX() : child.getTop() + rect.top - parent.getScrollY();
		int end = start + (horizontal ? rect.width() : rect.height());
		int size = horizontal ? parent.getWidth() : parent.getHeight();
		int delta = start < 0 ? start : end > size ? Math.min(start, end - size) : 0;
		if (delta == 0) {
			return false;
		}
		// Scrolls at once whatever immediate says and ignores padding and focusedChildVisible,
		// where RecyclerView smooth-scrolls unless immediate is set.
		parent.scrollBy(horizontal ? delta : 0, horizontal ? 0 : delta);
		return true;
	}

	/** Describes the list: scrollable, with the scroll actions it can take. */
	public void V(ViewRecycler recycler, RecyclerState state, NodeInfo info) {
		int direction = canScrollHorizontally() ? 0 : 1;
		boolean back = direction == 0 ? this.recyclerView.canScrollHorizontally(-1) : this.recyclerView.canScrollVertically(-1);
		boolean forward = direction == 0 ? this.recyclerView.canScrollHorizontally(1) : this.recyclerView.canScrollVertically(1);
		info.info.setScrollable(back || forward);
		if (back) {
			info.info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
		}
		if (forward) {
			info.info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
		}
	}

	/** Describes one item: its row (vertical lists) or column (horizontal ones). */
	public void X(ViewRecycler recycler, RecyclerState state, View host, NodeInfo info) {
		int position = getPosition(host);
		boolean horizontal = canScrollHorizontally();
		info.setCollectionItem(CollectionItem.create(false, horizontal ? 0 : position, 1, horizontal ? position : 0, 1));
	}

	/** Scroll forward or backward by the visible size; true when the action was one of those. */
	public boolean i0(ViewRecycler recycler, RecyclerState state, int action, Bundle args) {
		int sign = action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD ? 1 : action == AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD ? -1 : 0;
		if (sign == 0) {
			return false;
		}
		if (canScrollHorizontally()) {
			// Scrolls the full size at once, where RecyclerView subtracts the padding first.
			this.recyclerView.scrollBy(sign * this.recyclerView.getWidth(), 0);
		} else {
			this.recyclerView.scrollBy(0, sign * this.recyclerView.getHeight());
		}
		return true;
	}
}
