/*
 * Forwards each page that the ViewPager2 selects to the fragment's view model by writing the
 * position into its pageIndex LiveData.
 */
package image;

import androidx.viewpager2.widget.ViewPager2;

import com.torlerex.ui.home.player.details.image.ImageFragment;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final ImageFragment fragment;

  @Override
  public final void onPageSelected(int position) {
    this.fragment.getViewModel().pageIndex.setValue(position);
  }

  public PageChangeListener(ImageFragment fragment) {
    super();
    this.fragment = fragment;
  }

}
