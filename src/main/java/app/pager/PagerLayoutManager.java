/*
 * Lays out ViewPager2 pages with a LinearLayoutManager and changes three behaviours for paging.
 * The extra layout space comes from the offscreen page limit. The rectangle request n0 is always
 * refused. Each page's accessibility collection-item info puts it in a row or a column according
 * to the pager's orientation.
 */
package app.pager;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import accessibility.CollectionItem;
import accessibility.NodeInfo;
import recycler.LayoutManagerBase;
import recycler.RecyclerState;
import recycler.ViewRecycler;

public final class PagerLayoutManager extends LinearLayoutManager {
    public final ViewPager2 pager;

    public PagerLayoutManager(ViewPager2 viewPager2) {
        super(1);
        this.pager = viewPager2;
    }

    @Override
    public final void D0(RecyclerState state, int[] extraLayoutSpace) {
        ViewPager2 pager = this.pager;
        int offscreenPageLimit = pager.getOffscreenPageLimit();
        // A limit of -1 keeps the base class's computation. Any other limit gives both ends page
        // size times limit; for example, page size 1080 and limit 2 give 2160 on each side.
        if (offscreenPageLimit == -1) {
            super.D0(state, extraLayoutSpace);
        } else {
            int pageSize = pager.getPageSize() * offscreenPageLimit;
            extraLayoutSpace[0] = pageSize;
            extraLayoutSpace[1] = pageSize;
        }
    }

    @Override
    public final boolean n0(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Returns false for every request and never moves anything, whatever the rectangle or the
        // immediate flag.
        return false;
    }

    @Override
    public final void V(ViewRecycler recycler, RecyclerState state, NodeInfo info) {
        super.V(recycler, state, info);
    }

    @Override
    public final void X(ViewRecycler recycler, RecyclerState state, View host, NodeInfo info) {
        // Orientation is read from the pager reached through A.target, not from this.pager
        // directly.
        ViewPager2 viewPager = (ViewPager2) this.pager.A.target;
        int column = 0;
        int row;
        // With orientation 1, the page's position becomes the row and the column is 0. With
        // orientation 0, the position becomes the column and the row is 0. With any other value,
        // both stay 0. Each cell spans one row and one column.
        if (viewPager.getOrientation() == 1) {
            row = LayoutManagerBase.getPosition(host);
        } else {
            row = 0;
        }
        if (viewPager.getOrientation() == 0) {
            column = LayoutManagerBase.getPosition(host);
        }
        info.setCollectionItem(CollectionItem.create(false, row, 1, column, 1));
    }

    @Override
    public final boolean i0(ViewRecycler recycler, RecyclerState state, int action, Bundle args) {
        return super.i0(recycler, state, action, args);
    }
}
