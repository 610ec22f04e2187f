package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import player.VisibilityListener;

public final class VideoPlayerBindingImpl extends VideoPlayerBinding {
    /**
     * -1 marks every input as dirty until the constructor sets the initial bit.
     */
    public long dirtyFlags = -1L;

    public VideoPlayerBindingImpl(final DataBindingComponent component, final View root) {
        this(component, root, ViewDataBinding.J(root, 2, null));
    }

    private VideoPlayerBindingImpl(final DataBindingComponent component, final View root, final Object[] views) {
        super(component, root, (PlayerView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.playerView.setTag(null);
        Q(root);
        synchronized (this) {
            // Bit 1 is the initial bind and bit 0 marks the listener. D() re-applies the listener
            // when either bit is set.
            this.dirtyFlags = 2L;
        }
        this.M();
    }

    @Override
    public final void D() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final VisibilityListener visibilityListener = super.visibilityListener;
        // A null listener is passed through as well, replacing any listener the player view had
        // before.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.playerView.setControllerVisibilityListener(visibilityListener);
        }
    }

    @Override
    public final boolean G() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean K(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final void setVisibilityListener(final VisibilityListener visibilityListener) {
        super.visibilityListener = visibilityListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.w(37);
        this.M();
    }
}
