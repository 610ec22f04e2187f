package audio;

import com.torlerex.ui.home.player.details.audio.AudioFragment;

import actions.ExoPlayer;
import actions.Task;

import runtime.Intrinsics;

import source.MediaSource;

/**
 * Deferred task that gives the fragment's player a new source and starts playback.
 */
public final class PlayerPreparer implements Task {
    public final AudioFragment fragment;
    public final MediaSource mediaSource;

    public PlayerPreparer(AudioFragment audioFragment, MediaSource mediaSource) {
        this.fragment = audioFragment;
        this.mediaSource = mediaSource;
    }

    @Override
    public final void execute() {
        AudioFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MediaSource episodeSource = this.mediaSource;
        ExoPlayer exoPlayer = fragment.player;
        // The fragment's player must be set when this runs; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(exoPlayer);
        exoPlayer.setMediaSource(episodeSource);
        ExoPlayer exoPlayer2 = fragment.player;
        Intrinsics.checkNotNull(exoPlayer2);
        // Set after the source, so playback starts as soon as that source is ready.
        exoPlayer2.setPlayWhenReady(true);
    }
}
