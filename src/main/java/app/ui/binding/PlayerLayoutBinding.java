package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for a layout whose only named view is the player view.
 */
public abstract class PlayerLayoutBinding extends ViewDataBinding {

    public static final int defaultIndex;
    public final PlayerView playerView;

    static {
        defaultIndex = 0;
    }

    public PlayerLayoutBinding(final DataBindingComponent bindingComponent, final View root, final PlayerView playerView) {
        // Zero observed local fields.
        super(bindingComponent, root, 0);
        this.playerView = playerView;
    }
}
