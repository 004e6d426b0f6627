// Stand-in for androidx.customview's ViewDragHelper: moves a released view on with a scroller.
package drag;

import android.view.View;
import android.widget.OverScroller;

public class DragHelper {
	public final View view;
	public final OverScroller scroller;

	public DragHelper(View view) {
		this.view = view;
		this.scroller = new OverScroller(view.getContext());
	}

	/** Moves the view one step; returns true while it has not yet arrived. */
	public boolean continueSettling() {
		if (!this.scroller.computeScrollOffset()) {
			return false;
		}
		this.view.offsetLeftAndRight(this.scroller.getCurrX() - this.view.getLeft());
		this.view.offsetTopAndBottom(this.scroller.getCurrY() - this.view.getTop());
		return !this.scroller.isFinished();
	}
}
