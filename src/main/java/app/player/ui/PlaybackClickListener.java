/*
 * Serves three click handlers, picked by kind. Kind 0 moves the saved seek position back five
 * seconds. Kind 1 rebuilds and applies track-selector parameters for a control-view adapter. Any
 * other kind starts an overlay animation chosen by the clicked view's id. Each kind casts target
 * to a different type, so kind and target must be set as matching pairs.
 */
package app.player.ui;

import app.navigation.NonNullMutableLiveData;

import W5.Intrinsics;

import android.view.View;

import com.torlerex.R;
import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import i3.k_2;

import actions.b0_2;

public final class PlaybackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public PlaybackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoFragment this$0 = (VideoFragment) this.target;
                Intrinsics.e(this$0, "this$0");
                VisibilityListener viewModel = this$0.getViewModel();
                b0_2 player = this$0.player;
                Long currentPosition;
                if (player != null) {
                    // With no player the position falls back to 0, and the clamp below keeps it at
                    // 0.
                    currentPosition = Long.valueOf(player.K());
                } else {
                    currentPosition = null;
                }
                if (currentPosition == null) {
                    currentPosition = 0L;
                }
                NonNullMutableLiveData nonNullMutableLiveData = viewModel.seekPosition;
                // The current position is written first so that the step below reads it back
                // through d().
                nonNullMutableLiveData.k(currentPosition);
                // Clamps at zero: 12,000 becomes 7,000, while 3,000 would become -2,000 and is set
                // to 0 instead.
                if (((Number) nonNullMutableLiveData.d()).longValue() - 5000 > 0) {
                    nonNullMutableLiveData.k(Long.valueOf(((Number) nonNullMutableLiveData.d()).longValue() - 5000));
                    return;
                } else {
                    nonNullMutableLiveData.k(0L);
                    return;
                }
            case 1:
                StyledPlayerControlView.a_2 adapter = (StyledPlayerControlView.a_2) this.target;
                StyledPlayerControlView styledPlayerControlView = adapter.this$0$;
                DefaultTrackSelector trackSelector = styledPlayerControlView.z0;
                if (trackSelector != null) {
                    DefaultTrackSelector.Parameters parameters = trackSelector.b();
                    parameters.getClass();
                    DefaultTrackSelector.c_2 builder = new DefaultTrackSelector.c_2(parameters);
                    // b is called once for each index in adapter.c on a builder copied from the
                    // current parameters, and g then applies the whole builder at once.
                    for (int i = 0; i < adapter.c.size(); i++) {
                        builder.b(((Integer) adapter.c.get(i)).intValue());
                    }
                    DefaultTrackSelector defaultTrackSelector = styledPlayerControlView.z0;
                    defaultTrackSelector.getClass();
                    defaultTrackSelector.g(builder);
                }
                // The label update and the dismiss run even when no track selector is set.
                String string = styledPlayerControlView.getResources().getString(2131951741);
                styledPlayerControlView.u0.d[1] = string;
                styledPlayerControlView.w0.dismiss();
                return;
            default:
                k_2 overlayAnimator = (k_2) this.target;
                // g runs before either animation starts; a view with neither id gets only that
                // call.
                overlayAnimator.g();
                if (view.getId() == R.id.forward_animate) {
                    overlayAnimator.q.start();
                    return;
                } else {
                    if (view.getId() == R.id.backward_animate) {
                        overlayAnimator.r.start();
                        return;
                    }
                    return;
                }
        }
    }
}
