// Stand-in for ViewPager2's page accessibility provider: offers the previous and next
// page actions that the pager's position allows.
package androidx.viewpager2.widget;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction;

import accessibility.ViewCommand;
import app.pager.PreviousPageClickListener;

public final class PageAwareAccessibilityProvider extends View.AccessibilityDelegate {

	public final ViewPager2 target;
	private final ViewCommand previousPage = new PreviousPageClickListener(this);
	private boolean hasPrevious;
	private boolean hasNext;

	public PageAwareAccessibilityProvider(ViewPager2 target) {
		this.target = target;
	}

	/** Reads again which pages lie before and after the current one. */
	public void update() {
		int count = this.target.getAdapter() == null ? 0 : this.target.getAdapter().getItemCount();
		this.hasPrevious = this.target.getCurrentItem() > 0;
		this.hasNext = this.target.getCurrentItem() < count - 1;
	}

	private AccessibilityAction previousAction() {
		// Layout direction is ignored; ViewPager2 swaps the left and right page actions in
		// right-to-left layouts.
		return this.target.getOrientation() == 0 ? AccessibilityAction.ACTION_PAGE_LEFT : AccessibilityAction.ACTION_PAGE_UP;
	}

	private AccessibilityAction nextAction() {
		return this.target.getOrientation() == 0 ? AccessibilityAction.ACTION_PAGE_RIGHT : AccessibilityAction.ACTION_PAGE_DOWN;
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		if (this.target.y && this.hasPrevious) {
			info.addAction(previousAction());
		}
		if (this.target.y && this.hasNext) {
			info.addAction(nextAction());
		}
	}

	@Override
	public boolean performAccessibilityAction(View host, int action, Bundle args) {
		if (action == previousAction().getId()) {
			return this.previousPage.perform(host);
		}
		if (action == nextAction().getId()) {
			if (this.target.y) {
				// The page changes without animation here; ViewPager2 scrolls smoothly to the next
				// page.
				this.target.b(this.target.getCurrentItem() + 1);
			}
			return true;
		}
		return super.performAccessibilityAction(host, action, args);
	}
}
