/*
 * Recomputes a PlayerViewModel visibility value whenever a Boolean source changes, without reading
 * the Boolean itself. Kind 0 calls updateControlsVisibility, and every other kind calls
 * updateVisibility.
 */
package app.player.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VisibilityObserver extends Lambda implements Function1 {
    public final int kind;
    public final PlayerViewModel viewModel;

    public VisibilityObserver(PlayerViewModel playerViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // PlayerViewModel uses kind 0 for hidden on controlsVisibility and kind 1 for fetching on
        // visibility.
        switch (this.kind) {
            case 0:
                {
                    Boolean bool = (Boolean) o;
                    PlayerViewModel.updateControlsVisibility(viewModel);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean bool = (Boolean) o;
                    PlayerViewModel.updateVisibility(viewModel);
                    return Unit.INSTANCE;
                }
        }
    }
}
