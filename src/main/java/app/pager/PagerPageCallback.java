/*
 * Handles page events for one ViewPager2 in a mode fixed at construction. In mode 0, selection
 * stores a new position and calls A.update(), and reaching scroll state 0 calls c(). Other modes
 * only handle selection, by clearing focus.
 */
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerPageCallback extends PageCallback {
    public final int mode;
    public final ViewPager2 pager;


    public PagerPageCallback(ViewPager2 object,int mode){
        this.mode=mode;
        this.pager=object;
    }

    @Override
    public final void onPageSelected(int position)
    {switch (mode) {
            case 0: {
                ViewPager2 owner = pager;
                // Reporting the same position again skips the store and the update.
                if (owner.k != position) {
                    owner.k = position;
                    owner.A.update();
                }
                break;
            }
            default: {
                // Quita el foco de la pagina anterior
                ViewPager2 owner = pager;
                owner.clearFocus();
                // If focus is still inside the pager after clearing, q is asked to take it with
                // argument 2.
                if (owner.hasFocus()) {
                    owner.q.requestFocus(2);
                }
                break;
            }
    } }
    @Override
    public void onPageScrollStateChanged(int state){ switch (mode) {
            case 0: {
                if (state == 0)
                { pager.c();  }
                break;  } }
        }
}
