/*
 * Gives a PageCallback whose three page callbacks have empty bodies, so registering it causes no
 * reaction to scrolling or selection.
 */
package app.pager;

// Callback de paginas que no hace nada
public final class EmptyPageCallback extends PageCallback {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }
    @Override
    public final void onPageSelected(int position) {
    }
    @Override
    public final void onPageScrolled(int position, float positionOffset,int positionOffsetPx) {
    }
}
