/*
 * Captures a ViewPager2 and an item index so that running it later sets the pager's current item
 * to that index.
 */
package image;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

public final class SetCurrentItemRunnable implements Runnable {
  public final ViewPager2 pager;
  public final int item;

  @Override
  public void run() {
    ViewPager2 $this$run = this.pager;
    Intrinsics.checkNotNullParameter($this$run, "$this_run");
    $this$run.setCurrentItem(this.item);
  }

  public SetCurrentItemRunnable(ViewPager2 pager, int item) {
    this.pager = pager;
    this.item = item;
  }
}
