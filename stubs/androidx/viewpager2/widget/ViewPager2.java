// Stand-in for androidx's ViewPager2: shows one page of its adapter at a time in an inner
// RecyclerView, built on the project's app.pager classes (its layout manager, page callbacks, data
// observers, saved state, snap helper and accessibility command).
package androidx.viewpager2.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import androidx.recyclerview.widget.RecyclerView;
import app.pager.EmptyPageCallback;
import app.pager.PageCallback;
import app.pager.PagerAccessibilityDelegate;
import app.pager.PagerDataObserver;
import app.pager.PagerLayoutManager;
import app.pager.PagerPageCallback;
import app.pager.PagerSavedState;
import recycler.LayoutManagerBase;

public final class ViewPager2 extends ViewGroup {

	/** The current page. */
	public int k;
	/** Set when the data changed: the current page is read again at the next layout. */
	public boolean l;
	public final ScrollEvents s = new ScrollEvents();
	/** The inner list holding the pages. */
	public final RecyclerView q;
	/** The page accessibility provider. */
	public final PageAwareAccessibilityProvider A;
	/** Whether the user may change pages (by dragging or accessibility actions). */
	public boolean y = true;

	/** Scroll bookkeeping: l is set when the data changed, so the inner list is aligned again. */
	public static final class ScrollEvents {
		public boolean l;
	}

	private final PagerLayoutManager layoutManager;
	private final PagerAccessibilityDelegate snapHelper;
	private final ArrayList<PageCallback> callbacks = new ArrayList<>();
	/**
	 * Fixed at -1, which is ViewPager2's default; here it never takes another value.
	 */
	private final int offscreenPageLimit = -1;
	private RecyclerView.Adapter adapter;
	private PagerDataObserver pageObserver;
	private PagerDataObserver accessibilityObserver;
	private int pendingItem = -1;

	public ViewPager2(Context context) {
		this(context, null);
	}

	public ViewPager2(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.q = new RecyclerView(context) {
			@Override
			public void onScrollStateChanged(int state) {
				for (PageCallback callback : ViewPager2.this.callbacks) {
					callback.onPageScrollStateChanged(state);
				}
			}

			@Override
			protected void onScrollChanged(int x, int y, int oldX, int oldY) {
				super.onScrollChanged(x, y, oldX, oldY);
				int size = getPageSize(), offset = getOrientation() == 0 ? x : y;
				if (size > 0) {
					for (PageCallback callback : ViewPager2.this.callbacks) {
						// Uses the raw scroll offset whatever the layout direction; ViewPager2
						// mirrors page offsets in right-to-left layouts.
						callback.onPageScrolled(offset / size, (offset % size) / (float) size, offset % size);
					}
				}
			}

			@Override
			public boolean onInterceptTouchEvent(MotionEvent event) {
				return ViewPager2.this.y && super.onInterceptTouchEvent(event);
			}

			@Override
			public boolean onTouchEvent(MotionEvent event) {
				return ViewPager2.this.y && super.onTouchEvent(event);
			}
		};
		this.layoutManager = new PagerLayoutManager(this);
		this.layoutManager.setOrientation(attrs == null ? 0 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "orientation", 0));
		this.q.setLayoutManager(this.layoutManager);
		this.snapHelper = new PagerAccessibilityDelegate(this);
		this.q.setSnapHelper(this.snapHelper);
		this.A = new PageAwareAccessibilityProvider(this);
		setAccessibilityDelegate(this.A);
		this.callbacks.add(new PagerPageCallback(this, 0));
		this.callbacks.add(new PagerPageCallback(this, 1));
		this.callbacks.add(new EmptyPageCallback());
		addView(this.q, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setAdapter(RecyclerView.Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.mObservable.unregisterObserver(this.pageObserver);
			this.adapter.mObservable.unregisterObserver(this.accessibilityObserver);
		}
		this.adapter = adapter;
		this.q.setAdapter(adapter);
		this.k = 0;
		if (adapter != null) {
			this.pageObserver = new PagerDataObserver(this, 0);
			this.accessibilityObserver = new PagerDataObserver(this.A, 1);
			adapter.mObservable.registerObserver(this.pageObserver);
			adapter.mObservable.registerObserver(this.accessibilityObserver);
			if (this.pendingItem >= 0) {
				this.k = Math.max(0, Math.min(this.pendingItem, adapter.getItemCount() - 1));
				this.pendingItem = -1;
			}
		}
		this.q.scrollToPosition(this.k);
		this.A.update();
	}

	public RecyclerView.Adapter getAdapter() {
		return this.adapter;
	}

	public void setCurrentItem(int item) {
		// Jumps straight to the page; ViewPager2's setCurrentItem(item) scrolls there smoothly.
		b(item);
	}

	/** Moves to page item, kept within the pages; the page callbacks record it. */
	public void b(int item) {
		if (this.adapter == null || this.adapter.getItemCount() <= 0) {
			return;
		}
		item = Math.max(0, Math.min(item, this.adapter.getItemCount() - 1));
		if (item == this.k) {
			return;
		}
		this.q.scrollToPosition(item);
		pageSelected(item);
	}

	/** Reads the page the inner list has settled on and reports it when it is a new one. */
	public void c() {
		View page = this.snapHelper.findSnapView(this.layoutManager);
		if (page == null) {
			return;
		}
		int position = LayoutManagerBase.getPosition(page);
		if (position != this.k) {
			pageSelected(position);
		}
		this.l = false;
	}

	private void pageSelected(int position) {
		for (PageCallback callback : this.callbacks) {
			callback.onPageSelected(position);
		}
	}

	public int getCurrentItem() {
		return this.k;
	}

	public int getOffscreenPageLimit() {
		return this.offscreenPageLimit;
	}

	public int getOrientation() {
		return this.layoutManager.getOrientation();
	}

	/** The length of one page along the pager's axis. */
	public int getPageSize() {
		return getOrientation() == 0 ? this.q.getWidth() - this.q.getPaddingLeft() - this.q.getPaddingRight()
				: this.q.getHeight() - this.q.getPaddingTop() - this.q.getPaddingBottom();
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChild(this.q, widthSpec, heightSpec);
		setMeasuredDimension(resolveSize(this.q.getMeasuredWidth(), widthSpec), resolveSize(this.q.getMeasuredHeight(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The inner list fills the whole view and ignores this view's own padding; ViewPager2
		// insets the inner list by that padding.
		this.q.layout(0, 0, right - left, bottom - top);
		if (changed || this.s.l) {
			this.s.l = false;
			this.q.scrollToPosition(this.k);
		}
		if (this.l) {
			c();
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		PagerSavedState state = new PagerSavedState(super.onSaveInstanceState());
		// Only the current page is saved; ViewPager2 also saves the inner list's id and a stateful
		// adapter's state.
		state.currentItem = this.pendingItem >= 0 ? this.pendingItem : this.k;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		PagerSavedState saved = (PagerSavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		if (this.adapter == null) {
			this.pendingItem = saved.currentItem;
		} else {
			this.k = Math.max(0, Math.min(saved.currentItem, this.adapter.getItemCount() - 1));
			this.q.scrollToPosition(this.k);
			this.A.update();
		}
	}
}
