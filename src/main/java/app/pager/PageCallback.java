/*
 * Subclasses override only the events they react to; the others stay empty, so calling super does
 * no work.
 */
package app.pager;

/**
 * What a ViewPager2 tells of its pages (the OnPageChangeCallback role); each step does nothing
 * unless overridden.
 */
public abstract class PageCallback {

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPx) {
    }

    public void onPageSelected(int position) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
