/*
 * A PlaybackPreparer that, when ExoPlayer asks for preparation, loads the stored media source into
 * the fragment's player, prepares it and sets it to play when ready.
 */
package audio;

import com.torlerex.ui.home.player.details.audio.AudioFragment;

import com.google.android.exoplayer2.PlaybackPreparer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPreparer implements PlaybackPreparer {
    public final AudioFragment fragment;
    public final MediaSource mediaSource;

    public PlayerPreparer(AudioFragment audioFragment, MediaSource mediaSource) {
        this.fragment = audioFragment;
        this.mediaSource = mediaSource;
    }

    @Override
    public final void preparePlayback() {
        AudioFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        MediaSource episodeSource = this.mediaSource;
        SimpleExoPlayer exoPlayer = fragment.player;
        // The fragment's player must already exist; checkNotNull throws if it is null.
        Intrinsics.checkNotNull(exoPlayer);
        // The source has to be set before prepare, because prepare works on whatever source the
        // player holds.
        exoPlayer.setMediaSource(episodeSource);
        exoPlayer.prepare();
        // The player field is read and null-checked again instead of reusing exoPlayer.
        SimpleExoPlayer exoPlayer2 = fragment.player;
        Intrinsics.checkNotNull(exoPlayer2);
        exoPlayer2.setPlayWhenReady(true);
    }
}
