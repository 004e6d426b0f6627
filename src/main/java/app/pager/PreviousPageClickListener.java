package app.pager;

import accessibility.ViewCommand;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import azar.AzarDao;

public final class PreviousPageClickListener implements ViewCommand {
    public final Object owner;

    public PreviousPageClickListener(Object object) { this.owner = object; }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        // One before the current page; on the first page this is -1.
        int itemIndex=viewPager.getCurrentItem() - 1;
        AzarDao azar = (AzarDao) this.owner;
            ViewPager2 pager = (ViewPager2) azar.target;
        if (pager.y) {
            pager.b(itemIndex);   }
    // Reports handled even when the page does not change.
    return true; }
}
