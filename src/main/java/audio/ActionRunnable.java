/*
 * A Runnable that runs one of several deferred tasks on a stored target, picked by an integer
 * action id. The tasks are: refreshing audio progress, two calls on framework objects, loading an
 * emoji font and reporting it to a callback, sending lifecycle pause and stop events, moving an
 * overlay to state 2, tearing down a video surface, and releasing a Releasable. Each action id
 * needs its target to be a matching type.
 */
package audio;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;

import androidx.activity.h_2;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.emoji2.text.MetadataRepo;
import androidx.emoji2.text.f_2;
import androidx.emoji2.text.l_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.q_2;
import androidx.lifecycle.x_2;

import com.torlerex.ui.home.player.details.audio.AudioFragment;

import actions.ExoPlayer;
import actions.Player;
import actions.Releasable;

import fonts.FontFetchResult;

import runtime.Intrinsics;

import trace.TraceCompat;

import typeface.FileMapper;
import typeface.FontProvider;

import ui.OverlayAnimator;

import video.VideoSurfaceHolder;

import java.nio.MappedByteBuffer;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    /**
     * Nothing checks that the action id and the target type match; a mismatch only shows up as a
     * ClassCastException inside run.
     */
    public ActionRunnable(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The action id selects which deferred task runs on the target.
        switch (this.action) {
            case 0:
                AudioFragment fragment = (AudioFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.updateProgress();
                return;
            case 1:
                h_2.a((h_2) this.target);
                return;
            case 2:
                ((Toolbar) this.target).o();
                return;
            case 3:
                FontRequestEmojiCompatConfig.b_2 loader = (FontRequestEmojiCompatConfig.b_2) this.target;
                // If no init callback is registered under lock d, the font fetch is skipped
                // entirely.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    FontFetchResult it = loader.d();
                    int statusCode = it.statusCode;
                    if (statusCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any nonzero status, including 2, reaches this throw. The catch below turns
                    // it into a failure callback.
                    if (statusCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
                    }
                    MetadataRepo createMetadata;
                    try {
                        // Each trace section begin is paired with an end in a finally block, so
                        // the sections stay balanced even when building the typeface or mapping
                        // the file fails.
                        TraceCompat.Section.begin("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.a;
                        FontFetchResult[] results = {it};
                        Typeface typeface = FontProvider.impl.createFromFontInfo(context, results, 0);
                        MappedByteBuffer buffer = FileMapper.map(loader.a, it.location);
                        // A missing typeface or mapped buffer counts as a load failure and goes
                        // through the same error path as a bad status.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            TraceCompat.Section.begin("EmojiCompat.MetadataRepo.create");
                            createMetadata = new MetadataRepo(typeface, l_2.a(buffer));
                        } finally {
                            TraceCompat.Section.end();
                        }
                    } finally {
                        TraceCompat.Section.end();
                    }
                    // The callback is read again under the lock instead of reusing the first
                    // check, so a callback cleared in between is never called.
                    synchronized (loader.d) {
                        f_2.g_2 initCallback = loader.h;
                        if (initCallback != null) {
                            initCallback.b(createMetadata);
                        }
                    }
                    // loader.b() runs after both the success callback and the failure callback.
                    loader.b();
                } catch (Throwable error) {
                    synchronized (loader.d) {
                        f_2.g_2 initCallback2 = loader.h;
                        if (initCallback2 != null) {
                            initCallback2.a(error);
                        }
                    }
                    loader.b();
                }
                return;
            case 4:
                x_2 owner = (x_2) this.target;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Pause is sent only when the resumed counter is zero, and it marks p. Stop then
                // needs n to be zero and p to be set, and it marks q. For example, o=0 and n=0
                // send ON_PAUSE and then ON_STOP, while o=1 with p already set and n=0 sends only
                // ON_STOP.
                int resumedCounter = owner.o;
                q_2 registry = owner.s;
                if (resumedCounter == 0) {
                    owner.p = true;
                    registry.f(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.n == 0 && owner.p) {
                    registry.f(Lifecycle.Event.ON_STOP);
                    owner.q = true;
                }
                return;
            case 5:
                ((OverlayAnimator) this.target).updateState(2);
                return;
            case 6:
                VideoSurfaceHolder holder = (VideoSurfaceHolder) this.target;
                Surface surface = holder.surface;
                if (surface != null) {
                    Player.VideoComponent videoComponent = holder.videoComponent;
                    if (videoComponent != null) {
                        ExoPlayer player = (ExoPlayer) videoComponent;
                        player.verifyApplicationThread();
                        // The player is detached only if this surface is still its current video
                        // output, so a surface set on the player later is left alone.
                        if (surface == player.videoOutput) {
                            player.verifyApplicationThread();
                            player.removeSurfaceCallbacks();
                            player.setVideoOutput(null, false);
                            // Reporting a size of 0 by 0 tells listeners that no surface is
                            // attached any more.
                            player.notifySurfaceSizeChanged(0, 0);
                        }
                    }
                    SurfaceTexture surfaceTexture = holder.surfaceTexture;
                    Surface currentSurface = holder.surface;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (currentSurface != null) {
                        currentSurface.release();
                    }
                    // Both fields are cleared after release, so running this action again finds a
                    // null surface and does nothing.
                    holder.surfaceTexture = null;
                    holder.surface = null;
                }
                return;
            // Any action id above 6 lands here and needs a Releasable target.
            default:
                ((Releasable) this.target).release();
                return;
        }
    }
}
