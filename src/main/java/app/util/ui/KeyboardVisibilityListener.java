/*
 * Tracks whether the soft keyboard covers the HomeActivity screen on every global layout pass. It
 * measures how much of the root view's height lies outside the visible window frame. A gap of at
 * least 148 dp counts as the keyboard being shown: the bottom navigation is hidden at once and the
 * activity flag is set. When the gap shrinks below that, the bar and flag are restored after a 200
 * ms delay.
 */
package app.util.ui;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import app.ui.binding.NavToolbarBinding;

import com.torlerex.ui.home.HomeActivity;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View rootView;
    public final HomeActivity activity;
    // Minimum hidden height, in dp, that counts as the soft keyboard being shown
    public final int thresholdDp = 148;
    public final Rect visibleRect = new Rect();
    /**
     * Last reported state, so bottomNav and the activity flag change only when the state flips,
     * not on every layout pass.
     */
    public boolean keyboardVisible = false;

    public KeyboardVisibilityListener(
            View rootView,
            HomeActivity activity) {
        this.rootView = rootView;
        this.activity = activity;

    }

    public final void onGlobalLayout() {
        // The dp threshold is converted on each pass with the current density. At density 3, 148
        // dp gives 444 px, so a 2400 px root with 1500 px visible (gap 900) counts as the keyboard
        // being shown.
        int thresholdPx = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                (float) this.thresholdDp,
                this.rootView.getResources().getDisplayMetrics()
        );

        this.rootView.getWindowVisibleDisplayFrame(this.visibleRect);
        int rootViewHeight = this.rootView.getRootView().getHeight();
        int visibleHeight = this.visibleRect.bottom - this.visibleRect.top;
        int heightDiff = rootViewHeight - visibleHeight;
        boolean keyboardVisible = heightDiff >= thresholdPx;
        
        // Only a change of state acts, which keeps repeated layout passes from posting the same
        // update again and again.
        if (keyboardVisible != this.keyboardVisible) {
            this.keyboardVisible = keyboardVisible;
            if (keyboardVisible) {
                HomeActivity homeActivity = this.activity;
                NavToolbarBinding binding = homeActivity.getBinding();
                binding.bottomNav.setVisibility(View.GONE);
                homeActivity.setKeyboardShown(true);
                
            } else {
                HomeActivity homeActivity = this.activity;
                NavToolbarBinding binding = homeActivity.getBinding();
                // ViewRunnable case 0 (out of the build, see README): the bar comes back and the flag clears.
                Runnable runnable = () -> {
                    binding.bottomNav.setVisibility(View.VISIBLE);
                    homeActivity.setKeyboardShown(false);
                };
                // Showing is delayed by 200 ms while hiding happens immediately.
                binding.bottomNav.postDelayed(runnable, 200L);
                
            }
        }
    }
}
