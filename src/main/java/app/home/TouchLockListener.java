package app.home;

import android.view.MotionEvent;
import android.view.View;

import com.torlerex.ui.home.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link View.OnTouchListener} that turns the fragment's refresh layout off while a touch moves.
 */
public final class TouchLockListener
        implements View.OnTouchListener {

    //<editor-fold desc="Arguments">
    public final HomeFragment fragment;
    //</editor-fold>

    //<editor-fold desc="Lifecycle">

    public TouchLockListener(final HomeFragment fragment) {
        this.fragment = fragment;
    }
    //</editor-fold>

    //<editor-fold desc="Methods">

    /**
     * Disables the refresh layout on a move event and enables it again on any other touch action.
     *
     * @param view  The view.
     * @param event The touch event.
     * @return {@code false}, so the event is not consumed.
     */
    @Override
    public boolean onTouch(View view, final MotionEvent event) {
        final HomeFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only ACTION_MOVE disables; down, up and cancel all turn refresh back on, so it never
        // stays off after a gesture ends.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.getBinding().refreshLayout.setEnabled(false);
        } else {
            fragment.getBinding().refreshLayout.setEnabled(true);
        }
        // Not consuming the event lets the view below still scroll.
        return false;
    }
    //</editor-fold>

}
