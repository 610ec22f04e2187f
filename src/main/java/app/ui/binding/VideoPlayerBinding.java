package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import player.VisibilityListener;

/**
 * Base binding for the player layout. setVisibilityListener is the only bindable variable.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final PlayerView playerView;
    public VisibilityListener visibilityListener;

    public VideoPlayerBinding(final DataBindingComponent component, final View root, final PlayerView playerView) {
        // 0 means no LiveData observers are used.
        super(component, root, 0);
        this.playerView = playerView;
    }

    public abstract void setVisibilityListener(VisibilityListener p0);
}
