/*
 * View model for one video that holds its url and four observable values and also serves as the
 * player controller's visibility listener. playing and controlsShown start true, seekPosition
 * starts at 0 and settingsOpen starts false. The getters below expose these values under other
 * names.
 */
package app.player.ui;

import android.app.Application;

import app.base.ActionListener;
import app.navigation.NonNullMutableLiveData;

import app.common.AppRepository;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ui.PlayerControlView;

public final class VisibilityListener extends ActionListener implements PlayerControlView.VisibilityListener {

    public final String videoUrl;
    public final NonNullMutableLiveData<Boolean> playing;
    public final NonNullMutableLiveData<Boolean> controlsShown;
    public final NonNullMutableLiveData<Long> seekPosition;
    public final NonNullMutableLiveData<Boolean> settingsOpen;

    public VisibilityListener(Application application, AppRepository schedulerProvider, String videoUrl) {
        super(application, schedulerProvider);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        // A null url fails with a message naming url rather than videoUrl.
        Intrinsics.checkNotNullParameter(videoUrl, "url");
        this.videoUrl = videoUrl;
        Boolean bool = Boolean.TRUE;
        this.playing = new NonNullMutableLiveData<>(bool);
        this.controlsShown = new NonNullMutableLiveData<>(bool);
        this.seekPosition = new NonNullMutableLiveData<>(0L);
        this.settingsOpen = new NonNullMutableLiveData<>(Boolean.FALSE);
    }

    // The names the video fragment reads these values under. isPlaying is controlsShown: playing
    // follows the controller's visibility, and pausing whenever the controller hides would show it
    // again and restart playback.
    public final NonNullMutableLiveData<Boolean> getIsPlaying() {
        return controlsShown;
    }

    /**
     * seekPosition is the value that both five-second seek handlers write.
     */
    public final NonNullMutableLiveData<Long> getLastPosition() {
        return seekPosition;
    }

    /**
     * settingsOpen is the flag that PlayPauseClickListener toggles.
     */
    public final NonNullMutableLiveData<Boolean> getIsFullScreen() {
        return settingsOpen;
    }

    @Override
    public final void onVisibilityChange(int visibility) {
        // 0 is View.VISIBLE, so playing becomes true while the controller is shown and false for
        // any other visibility value.
        boolean visible = visibility == 0;
        this.playing.setValue(Boolean.valueOf(visible));
    }
}
