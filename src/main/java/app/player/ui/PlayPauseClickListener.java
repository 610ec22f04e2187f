/*
 * Flips the video view model's settingsOpen flag on each click, so the same control both opens and
 * closes it.
 */
package app.player.ui;

import app.navigation.NonNullMutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.torlerex.ui.home.player.details.video.VideoFragment;

public final class PlayPauseClickListener implements View.OnClickListener {

    public final VideoFragment fragment;

    public PlayPauseClickListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VideoFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        VisibilityListener viewModel = this$0.getViewModel();
        NonNullMutableLiveData<Boolean> nonNullMutableLiveData = viewModel.settingsOpen;
        // This is a read-then-write toggle: true becomes false and false becomes true. Observers
        // of settingsOpen, which is also exposed as getIsFullScreen, receive the flipped value.
        nonNullMutableLiveData.setValue(!nonNullMutableLiveData.getValue());
    }
}
