/*
 * Handles a command on a ViewPager2 by going one page back, but only when the provider's pager has
 * y set. It reports success either way.
 */
package app.pager;

import accessibility.ViewCommand;

import android.view.View;

import androidx.viewpager2.widget.PageAwareAccessibilityProvider;
import androidx.viewpager2.widget.ViewPager2;

public final class PreviousPageClickListener implements ViewCommand {
    public final Object owner;

    public PreviousPageClickListener(Object object) { this.owner = object; }

    @Override
    public boolean perform(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        // The index comes from the view passed in, while b is called on the provider's target.
        // Current item 0 gives -1.
        int itemIndex=viewPager.getCurrentItem() - 1;
        PageAwareAccessibilityProvider provider = (PageAwareAccessibilityProvider) this.owner;
            ViewPager2 pager = provider.target;
        if (pager.y) {
            pager.b(itemIndex);   }
    return true; }
}
