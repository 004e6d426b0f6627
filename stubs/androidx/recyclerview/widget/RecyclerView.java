// Stand-in for androidx's RecyclerView: a scrolling ViewGroup holding one view per adapter item,
// made with the adapter's onCreateViewHolder() and bound with onBindViewHolder(), drawn again on every adapter notification.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfo;
import recycler.DataObserver;
import recycler.LayoutManagerBase;
import recycler.RecyclerState;
import recycler.SnapHelperBase;
import recycler.ViewRecycler;

public class RecyclerView extends ViewGroup {

	public static final int SCROLL_STATE_IDLE = 0;
	public static final int SCROLL_STATE_DRAGGING = 1;

	private Adapter adapter;
	private LayoutManagerBase layout;
	private SnapHelperBase snapHelper;
	private final RecyclerState state = new RecyclerState();
	private final ViewRecycler recycler = new ViewRecycler();
	private final Handler main = new Handler(Looper.getMainLooper());
	private final Runnable redraw = this::redraw;
	private final DataObserver observer = new DataObserver() {
		@Override
		public void onChanged() {
			if (Looper.myLooper() == Looper.getMainLooper()) {
				redraw();
			} else {
				RecyclerView.this.main.post(RecyclerView.this.redraw);
			}
		}
	};
	private final View.AccessibilityDelegate itemAccessibility = new View.AccessibilityDelegate() {
		@Override
		public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
			super.onInitializeAccessibilityNodeInfo(host, info);
			if (RecyclerView.this.layout != null) {
				RecyclerView.this.layout.X(RecyclerView.this.recycler, RecyclerView.this.state, host, new NodeInfo(info));
			}
		}
	};
	private final int touchSlop;
	private int extent;
	private int pendingPosition = -1;
	private boolean dragging;
	private float downX, downY, lastX, lastY;

	/** Item layout parameters, remembering the holder of the item. */
	public static class LayoutParams extends ViewGroup.MarginLayoutParams {
		ViewHolder holder;

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public LayoutParams(ViewGroup.LayoutParams source) {
			super(source);
		}

		public int getViewAdapterPosition() {
			return this.holder == null ? -1 : this.holder.getAdapterPosition();
		}
	}

	public RecyclerView(Context context) {
		this(context, null);
	}

	public RecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.mObservable.unregisterObserver(this.observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.mObservable.registerObserver(this.observer);
		}
		this.observer.onChanged();
	}

	public void setLayoutManager(LayoutManagerBase layout) {
		this.layout = layout;
		// A null layout throws NullPointerException here, where RecyclerView accepts null to
		// detach its layout manager.
		layout.recyclerView = this;
		this.observer.onChanged();
	}

	public void setSnapHelper(SnapHelperBase snapHelper) {
		this.snapHelper = snapHelper;
	}

	/** Called when a drag starts (1) and when the list has settled (0). */
	public void onScrollStateChanged(int state) {
	}

	/** Shows the item at position from the list's start, now or at the next layout. */
	public void scrollToPosition(int position) {
		this.pendingPosition = position;
		if (isLaidOut() && !isLayoutRequested()) {
			scrollToPending();
		} else {
			requestLayout();
		}
	}

	/** Makes one view per item again, with the adapter's current data. */
	private void redraw() {
		removeAllViews();
		if (this.adapter == null || this.layout == null) {
			return;
		}
		// Every item is created and bound at once, with no view types or recycling, where
		// RecyclerView makes views only for the items it shows and reuses them.
		for (int i = 0, count = this.adapter.getItemCount(); i < count; i++) {
			ViewHolder holder = this.adapter.onCreateViewHolder(this);
			this.adapter.bind(holder, i);
			ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
			LayoutParams itemParams = params instanceof LayoutParams ? (LayoutParams) params
					: params == null ? generateDefaultLayoutParams() : new LayoutParams(params);
			itemParams.holder = holder;
			holder.itemView.setAccessibilityDelegate(this.itemAccessibility);
			addView(holder.itemView, itemParams);
		}
	}

	private boolean horizontal() {
		return this.layout != null && this.layout.canScrollHorizontally();
	}

	/** A spec along the scroll axis: an item may take any length, or the whole view if it asks. */
	private static int mainSpec(int size, int childSize) {
		if (childSize == ViewGroup.LayoutParams.MATCH_PARENT) {
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		}
		return childSize >= 0 ? MeasureSpec.makeMeasureSpec(childSize, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		boolean horizontal = horizontal();
		int padX = getPaddingLeft() + getPaddingRight(), padY = getPaddingTop() + getPaddingBottom();
		int total = 0, across = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int marginX = lp.leftMargin + lp.rightMargin, marginY = lp.topMargin + lp.bottomMargin;
			if (horizontal) {
				child.measure(mainSpec(MeasureSpec.getSize(widthSpec) - padX - marginX, lp.width), getChildMeasureSpec(heightSpec, padY + marginY, lp.height));
				total += child.getMeasuredWidth() + marginX;
				across = Math.max(across, child.getMeasuredHeight() + marginY);
			} else {
				child.measure(getChildMeasureSpec(widthSpec, padX + marginX, lp.width), mainSpec(MeasureSpec.getSize(heightSpec) - padY - marginY, lp.height));
				total += child.getMeasuredHeight() + marginY;
				across = Math.max(across, child.getMeasuredWidth() + marginX);
			}
		}
		this.extent = total;
		setMeasuredDimension(resolveSize((horizontal ? total : across) + padX, widthSpec), resolveSize((horizontal ? across : total) + padY, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		boolean horizontal = horizontal();
		int x = getPaddingLeft(), y = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			int left = x + lp.leftMargin, top = y + lp.topMargin;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			if (horizontal) {
				x = child.getRight() + lp.rightMargin;
			} else {
				y = child.getBottom() + lp.bottomMargin;
			}
		}
		scrollTo(getScrollX(), getScrollY());
		scrollToPending();
		showNearItems();
	}

	private void scrollToPending() {
		int position = Math.min(this.pendingPosition, getChildCount() - 1);
		this.pendingPosition = -1;
		if (position >= 0) {
			View child = getChildAt(position);
			LayoutParams lp = (LayoutParams) child.getLayoutParams();
			scrollTo(child.getLeft() - lp.leftMargin - getPaddingLeft(), child.getTop() - lp.topMargin - getPaddingTop());
		}
	}

	/** Items outside the visible area and the layout manager's extra space are hidden. */
	private void showNearItems() {
		if (this.layout == null) {
			return;
		}
		int[] extra = new int[2];
		this.layout.D0(this.state, extra);
		boolean horizontal = horizontal();
		int from = (horizontal ? getScrollX() : getScrollY()) - extra[0];
		int to = (horizontal ? getScrollX() + getWidth() : getScrollY() + getHeight()) + extra[1];
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int start = horizontal ? child.getLeft() : child.getTop();
			int end = horizontal ? child.getRight() : child.getBottom();
			// Items out of range stay attached and only turn INVISIBLE, where RecyclerView
			// detaches them and recycles their holders.
			child.setVisibility(end > from && start < to ? VISIBLE : INVISIBLE);
		}
	}

	private int maxScroll() {
		boolean horizontal = horizontal();
		int pad = horizontal ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
		return Math.max(0, this.extent + pad - (horizontal ? getWidth() : getHeight()));
	}

	/** Scrolls along the layout's axis only, within the items. */
	@Override
	public void scrollTo(int x, int y) {
		// Clamps and scrolls the view itself, where RecyclerView ignores scrollTo() with a logged
		// warning, keeps getScrollX() and getScrollY() at zero and scrolls only through scrollBy()
		// or scrollToPosition().
		int max = maxScroll();
		if (horizontal()) {
			super.scrollTo(Math.max(0, Math.min(x, max)), 0);
		} else {
			super.scrollTo(0, Math.max(0, Math.min(y, max)));
		}
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		showNearItems();
	}

	@Override
	protected int computeHorizontalScrollRange() {
		return horizontal() ? this.extent : super.computeHorizontalScrollRange();
	}

	@Override
	protected int computeVerticalScrollRange() {
		return horizontal() ? super.computeVerticalScrollRange() : this.extent;
	}

	/** Starts a drag once the finger has moved past the touch slop along the scroll axis. */
	private void startDrag(MotionEvent event) {
		float along = horizontal() ? event.getX() - this.downX : event.getY() - this.downY;
		float across = horizontal() ? event.getY() - this.downY : event.getX() - this.downX;
		// Two tests RecyclerView lacks: the motion must run more along the axis than across it,
		// and the items must leave room to scroll.
		if (Math.abs(along) > this.touchSlop && Math.abs(along) > Math.abs(across) && maxScroll() > 0) {
			this.dragging = true;
			this.lastX = event.getX();
			this.lastY = event.getY();
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			onScrollStateChanged(SCROLL_STATE_DRAGGING);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			this.downX = event.getX();
			this.downY = event.getY();
			this.dragging = false;
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !this.dragging) {
			startDrag(event);
		}
		return this.dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				this.downX = event.getX();
				this.downY = event.getY();
				this.dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (!this.dragging) {
					startDrag(event);
				} else {
					scrollBy((int) (this.lastX - event.getX()), (int) (this.lastY - event.getY()));
					this.lastX = event.getX();
					this.lastY = event.getY();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (this.dragging) {
					this.dragging = false;
					View snap = this.snapHelper == null ? null : this.snapHelper.findSnapView(this.layout);
					if (snap != null) {
						scrollTo(snap.getLeft() - getPaddingLeft(), snap.getTop() - getPaddingTop());
					}
					// No fling or animated snap takes place, so RecyclerView's
					// SCROLL_STATE_SETTLING is never reported.
					onScrollStateChanged(SCROLL_STATE_IDLE);
				}
				break;
		}
		return true;
	}

	@Override
	public boolean requestChildRectangleOnScreen(View child, Rect rectangle, boolean immediate) {
		return this.layout != null && this.layout.n0(this, child, rectangle, immediate, false);
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(info);
		if (this.layout != null) {
			this.layout.V(this.recycler, this.state, new NodeInfo(info));
		}
	}

	@Override
	public boolean performAccessibilityAction(int action, Bundle arguments) {
		return super.performAccessibilityAction(action, arguments)
				|| this.layout != null && this.layout.i0(this.recycler, this.state, action, arguments);
	}

	/** Items keep no saved state of their own: their adapter binds them again. */
	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		// The scroll position is not saved either, where RecyclerView keeps its layout manager's
		// state in its own saved state.
		dispatchFreezeSelfOnly(container);
	}

	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		dispatchThawSelfOnly(container);
	}

	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		// Fixed here, where RecyclerView asks its layout manager (LinearLayoutManager gives
		// WRAP_CONTENT both ways) and throws IllegalStateException when there is none.
		return new LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
		return new LayoutParams(params);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	/** Item count, holder creation and binding, and the observers of its data. */
	public abstract static class Adapter {

		/** Tells the registered observers (lists, pagers) how the data changed. */
		public final AdapterDataObservable mObservable = new AdapterDataObservable();

		public abstract int getItemCount();

		public abstract void onBindViewHolder(ViewHolder holder, int position);

		public abstract ViewHolder onCreateViewHolder(ViewGroup group);

		/** Binds holder to position, so its getAdapterPosition() gives that position. */
		public final void bind(ViewHolder holder, int position) {
			holder.position = position;
			onBindViewHolder(holder, position);
		}

		/** The list now holds count items: observers redraw it. */
		public final void setCount(int count) {
			this.mObservable.notifyItemRangeChanged(0, count);
		}
	}

	public static final class AdapterDataObservable extends Observable<DataObserver> {

		public void notifyItemRangeInserted(int start, int count) {
			synchronized (this.mObservers) {
				for (int i = this.mObservers.size() - 1; i >= 0; i--) {
					this.mObservers.get(i).onItemRangeInserted(start, count);
				}
			}
		}

		public void notifyItemChanged(int position) {
			synchronized (this.mObservers) {
				for (int i = this.mObservers.size() - 1; i >= 0; i--) {
					this.mObservers.get(i).onItemChanged(position);
				}
			}
		}

		public void notifyItemRangeChanged(int start, int count) {
			synchronized (this.mObservers) {
				for (int i = this.mObservers.size() - 1; i >= 0; i--) {
					// Observers get onChanged() rather than onItemRangeChanged() as in
					// RecyclerView, so start and count go unused and the whole list is redrawn.
					this.mObservers.get(i).onChanged();
				}
			}
		}

		public void notifyItemRangeRemoved(int start, int count) {
			synchronized (this.mObservers) {
				for (int i = this.mObservers.size() - 1; i >= 0; i--) {
					this.mObservers.get(i).onItemRangeRemoved(start, count);
				}
			}
		}
	}

	/** The item view and the adapter position it was last bound to. */
	public static class ViewHolder {

		public final View itemView;
		int position = -1;

		public ViewHolder(View view) {
			this.itemView = view;
		}

		/** The position this holder was last bound to, -1 before. */
		public final int getAdapterPosition() {
			return this.position;
		}
	}
}
