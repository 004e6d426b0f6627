/*
 * Reacts to adapter data changes by sending every item change, insertion and removal to the single
 * onChanged handler. What that handler does depends on the mode given at construction.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import androidx.viewpager2.widget.PageAwareAccessibilityProvider;
import recycler.DataObserver;

/**
 * Mode 0 sets flags on a ViewPager2 owner; any other mode calls update on a PageAwareAccessibilityProvider owner.
 */
public final class PagerDataObserver extends DataObserver {
    public final int mode;
    /**
     * Typed as Object because its expected type depends on mode. If mode and owner do not match,
     * onChanged throws ClassCastException.
     */
    public final Object owner;

    public PagerDataObserver(Object object,int mode){
        this.mode=mode;
        this.owner=object;
    }
    @Override
    public final void onChanged() {
        switch(mode) {
            case 0: { ViewPager2 pager = (ViewPager2) this.owner;
                pager.l = true;
                pager.s.l = true;
                break;}
            default:{
                ((PageAwareAccessibilityProvider)this.owner).update();
            break;} }
    }
    /**
     * Positions and counts are ignored. A change of any size, even one item, gets the same full
     * handling.
     */
    @Override
    public final void onItemChanged(int position)
    { this.onChanged(); }
    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount){ this.onChanged(); }
    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) { this.onChanged(); }
}
