/*
 * Extends SnapHelperBase and keeps the ViewPager2 it was built with. The snap view lookup passes
 * straight to the base class, so snapping works exactly as SnapHelperBase does.
 */
package app.pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import recycler.LayoutManagerBase;
import recycler.SnapHelperBase;

public final class PagerAccessibilityDelegate extends SnapHelperBase {
    public final ViewPager2 pager;
    public PagerAccessibilityDelegate(ViewPager2 viewPager2)
    {
        super();
        this.pager = viewPager2;
    }

    @Override
    public final View findSnapView(LayoutManagerBase layoutManager) {
        return super.findSnapView(layoutManager);
    }
}
