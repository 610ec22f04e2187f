package audio;

import androidx.appcompat.widget.Toolbar;

import com.torlerex.ui.home.player.details.audio.AudioFragment;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred jobs picked by action. target must be of the type the matching case
 * casts it to, or run throws ClassCastException.
 */
public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The action id selects which deferred task runs on the target.
        switch (this.action) {
            // Refreshes the fragment's progress display.
            case 0:
                AudioFragment fragment = (AudioFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateProgress();
                return;
            case 2:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            // The other ids of this group were the libraries' own deferred jobs (activity back
            // press, emoji font loading, process lifecycle, player overlay and surface release),
            // which the real libraries run themselves.
            // Any other action id releases the target.
            default:
                ((Player) this.target).release();
                return;
        }
    }
}
