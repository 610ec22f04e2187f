/*
 * Serves two click handlers, picked by kind. Kind 0 moves the saved seek position five seconds
 * forward, capped at the current window's duration. Any other kind rebuilds track-selector
 * parameters for a control-view adapter and applies them. Each kind casts target to a different
 * type.
 */
package app.player.ui;

import app.navigation.NonNullMutableLiveData;

import W5.Intrinsics;

import android.view.View;

import com.torlerex.ui.home.player.details.video.VideoFragment;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import actions.b0_2;
import actions.d0_2;
import actions.f_2;

public final class SeekTrackClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public SeekTrackClickListener(int kind, Object target) {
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
                Long duration = null;
                Long currentPosition;
                if (player != null) {
                    currentPosition = Long.valueOf(player.K());
                } else {
                    currentPosition = null;
                }
                b0_2 timelinePlayer = this$0.player;
                if (timelinePlayer != null) {
                    d0_2 timeline = timelinePlayer.B();
                    // An empty timeline gives the large negative unset constant as the duration,
                    // so the comparison below fails and seekPosition receives that constant.
                    if (timeline.p()) {
                        duration = -9223372036854775807L;
                    } else {
                        // Otherwise the duration is f_2.b applied to the o field of the window at
                        // the player's F() index.
                        duration = Long.valueOf(f_2.b(timeline.m(timelinePlayer.F(), timelinePlayer.a, 0L).o));
                    }
                }
                // Without a player, both values fall back to 0, so the seek lands on 0.
                if (currentPosition == null) {
                    currentPosition = 0L;
                }
                NonNullMutableLiveData nonNullMutableLiveData = viewModel.seekPosition;
                nonNullMutableLiveData.k(currentPosition);
                // Jump 5 s ahead, but never past the end of the current window
                if (((Number) nonNullMutableLiveData.d()).longValue() + 5000 < (duration != null ? duration.longValue() : 0L)) {
                    nonNullMutableLiveData.k(Long.valueOf(((Number) nonNullMutableLiveData.d()).longValue() + 5000));
                    return;
                } else {
                    // With position 10,000 and duration 60,000 the result is 15,000; at 58,000 it
                    // is set to 60,000, the duration itself.
                    nonNullMutableLiveData.k(Long.valueOf(duration != null ? duration.longValue() : 0L));
                    return;
                }
            default:
                StyledPlayerControlView.i_2 adapter = (StyledPlayerControlView.i_2) this.target;
                StyledPlayerControlView styledPlayerControlView = adapter.this$0$;
                DefaultTrackSelector trackSelector = styledPlayerControlView.z0;
                if (trackSelector != null) {
                    DefaultTrackSelector.Parameters parameters = trackSelector.b();
                    parameters.getClass();
                    DefaultTrackSelector.c_2 builder = new DefaultTrackSelector.c_2(parameters);
                    // Unlike the kind-1 handler in PlaybackClickListener, each index gets both b
                    // and d(index, true), and the dialog is dismissed only when a track selector
                    // exists.
                    for (int i = 0; i < adapter.c.size(); i++) {
                        int rendererIndex = ((Integer) adapter.c.get(i)).intValue();
                        builder.b(rendererIndex);
                        builder.d(rendererIndex, true);
                    }
                    DefaultTrackSelector defaultTrackSelector = styledPlayerControlView.z0;
                    defaultTrackSelector.getClass();
                    defaultTrackSelector.g(builder);
                    styledPlayerControlView.w0.dismiss();
                    return;
                }
                return;
        }
    }
}
