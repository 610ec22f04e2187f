/*
 * Exposes the player view from the fragment_audio layout. The binding has no variables and
 * observes no fields, hence the 0 passed to the base class.
 */
package app.ui.binding;

import com.torlerex.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class PlayerLayoutBinding extends ViewDataBinding {

    public static final int defaultIndex;
    public final PlayerView playerView;

    static {
        defaultIndex = 0;
    }

    public PlayerLayoutBinding(final DataBindingComponent bindingComponent, final View root, final PlayerView playerView) {
        super(bindingComponent, root, 0);
        this.playerView = playerView;
    }

    /**
     * Returns the binding for a view inflated from fragment_audio, cast to this type.
     */
    public static PlayerLayoutBinding bind(@NonNull View view) {
        return (PlayerLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_audio);
    }
}
