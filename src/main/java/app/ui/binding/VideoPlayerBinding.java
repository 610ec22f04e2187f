package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

import app.player.ui.VisibilityListener;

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

    public static VideoPlayerBinding bind(@NonNull View view) {
        return (VideoPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_video);
    }
}
