package app.ui.binding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.player.ui.VisibilityListener;

public final class VideoPlayerBindingImpl extends VideoPlayerBinding {
    /**
     * -1 marks every input as dirty until the constructor sets the initial bit.
     */
    public long dirtyFlags = -1L;

    public VideoPlayerBindingImpl(final DataBindingComponent component, final View root) {
        this(component, root, mapBindings(component, root, 2, null, null));
    }

    private VideoPlayerBindingImpl(final DataBindingComponent component, final View root, final Object[] views) {
        super(component, root, (PlayerView) views[1]);
        ((ConstraintLayout) views[0]).setTag(null);
        this.playerView.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Bit 1 is the initial bind and bit 0 marks the listener. D() re-applies the listener
            // when either bit is set.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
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
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }

    @Override
    public final void setVisibilityListener(final VisibilityListener visibilityListener) {
        super.visibilityListener = visibilityListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        this.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.torlerex.BR.viewModel == variableId) {
            setVisibilityListener((VisibilityListener) variable);
        } else {
            return false;
        }
        return true;
    }
}
