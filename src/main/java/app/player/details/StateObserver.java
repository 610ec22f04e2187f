/*
 * LiveData callback for PlayerViewModel that ignores the delivered Boolean and recomputes from
 * current state. Kind 0 refreshes controlsVisibility through updateControlsVisibility, and any
 * other kind refreshes the main visibility through updateVisibility.
 */
package app.player.details;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateObserver extends Lambda implements Function1 {
    public final int kind;
    public final PlayerViewModel viewModel;

    public StateObserver(PlayerViewModel playerViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = playerViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        // The constructor wires kind 0 to refreshing on controlsVisibility and kind 1 to hasError
        // on visibility.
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
