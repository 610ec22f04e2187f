/*
 * Observer callback for PlayerViewModel's visibility mediators, chosen by kind. Kind 0 receives
 * controlsVisibility changes and derives extraControlsVisibility from them. Any other kind ignores
 * its Boolean input and recomputes the main visibility through updateVisibility.
 */
package app.player.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ControlsVisibilityObserver extends Lambda implements Function1 {
    public final int kind;
    public final PlayerViewModel viewModel;

    public ControlsVisibilityObserver(PlayerViewModel playerViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // PlayerViewModel's constructor wires kind 0 to controlsVisibility and kind 1 to
        // refreshing; every other value behaves like 1.
        switch (this.kind) {
            case 0:
                {
                    Integer value = (Integer) o;
                    PlayerViewModel viewModel = this.viewModel;
                    // Extra controls follow the main controls unless audio or hidden controls force GONE
                    Integer visibility = !viewModel.value && !viewModel.hideControls ? viewModel.controlsVisibility.getValue() : Integer.valueOf(8);
                    // Example: value false, hideControls false and controlsVisibility 4 give 4,
                    // and either flag true gives 8. The copied value is null while
                    // controlsVisibility has never been set.
                    viewModel.extraControlsVisibility.setValue(visibility);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Boolean bool = (Boolean) o;
                    PlayerViewModel.updateVisibility(this.viewModel);
                    return Unit.INSTANCE;
                }
        }
    }
}
