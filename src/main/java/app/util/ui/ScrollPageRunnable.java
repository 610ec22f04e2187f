/*
 * Moves a ViewPager2 to a fixed page when run, passing false so the page changes without smooth
 * scrolling.
 */
package app.util.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class ScrollPageRunnable implements Runnable {
    public final ViewPager2 viewPager;
    public final int position;

    public ScrollPageRunnable(ViewPager2 viewPager, int position) {
        this.viewPager = viewPager;
        this.position = position;
    }

    public final void run() {
        viewPager.setCurrentItem(position, false);
    }
}
