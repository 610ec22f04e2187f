/*
 * Listens to an ExoPlayer on behalf of an AudioFragment, and only three callbacks do anything.
 * When tracks change, it takes the tag of the current window's media item and writes it, if it is
 * a String, into the view model's query. Otherwise it writes null there. When player state
 * changes, it asks the fragment to refresh its progress. onTimelineChanged passes straight to the
 * interface default, and every other callback is empty.
 */
package audio;

import com.torlerex.ui.home.player.details.audio.AudioFragment;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlin.jvm.internal.Intrinsics;

public final class AudioPlayerListener implements Player.Listener {
    public final AudioFragment fragment;

    public AudioPlayerListener(AudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public void onEvents(Player player, Player.Events playerEvents) {
    }

    @Override
    public void onIsPlayingChanged(boolean z) {
    }

    @Override
    public void onPlaybackStateChanged(int i) {
    }

    @Override
    public void onIsLoadingChanged(boolean z) {
    }

    @Override
    public void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        Timeline timeline;
        // Only trackGroups is checked; trackSelections is never read.
        Intrinsics.checkNotNullParameter(trackGroups, "trackGroups");
        AudioViewModel viewModel = this.fragment.getViewModel();
        SimpleExoPlayer audioPlayer = this.fragment.player;
        Object tag = null;
        MediaItem.PlaybackProperties properties = null;
        // The tag stays null when the fragment has no player or the timeline is empty. Otherwise
        // the window at the current index supplies the media item.
        if (audioPlayer != null && !(timeline = audioPlayer.getCurrentTimeline()).isEmpty()) {
            // getWindow fills a window object for the current index.
            properties = timeline.getWindow(audioPlayer.getCurrentWindowIndex(), new Timeline.Window(), 0L).mediaItem.playbackProperties;
        }
        if (properties != null) {
            tag = properties.tag;
        }
        // A tag that is missing or not a String sets query to null. The view model's mappers then
        // match that null against items whose tag is null.
        viewModel.query.setValue(tag instanceof String ? (String) tag : null);
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onStaticMetadataChanged(List<Metadata> metadata) {
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        // This defers to the default method of Player.Listener rather than ignoring the event like
        // the empty overrides.
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int i) {
    }

    @Override
    public void onRepeatModeChanged(int i) {
    }

    @Override
    public void onPositionDiscontinuity(int i) {
    }

    @Override
    public void onPlayerStateChanged(boolean z, int i) {
        // Every play-when-ready or playback-state change triggers a progress refresh.
        this.fragment.updateProgress();
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }
}
