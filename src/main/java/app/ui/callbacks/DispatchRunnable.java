/*
 * Packs a switch code, a target and an argument into one Runnable, so a single class can carry
 * several unrelated deferred actions. When run, it casts target and argument to the types its code
 * expects and performs that action. The actions are: passing a document type to the fragment shown
 * in the home screen's navigation host, applying a newly known media source to a player handler,
 * removing an operation from two collections, sending analytics events built from decoder counters
 * or a decoder name, restoring a map scroll position, delivering a player message, and running a
 * command before scheduling the next one. If the runtime types don't match the code, run() fails
 * with ClassCastException.
 */
package app.ui.callbacks;

import extractor.MediaPeriodSource;

import documents.DocumentTypeHandler;

import progressive.ExoPlayerHandler;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.J_2;

import app.util.ui.ExtensionsKt;

import actions.ExoPlayer;
import actions.ExoPlayerMessage;
import actions.PlaybackException;
import actions.PlayerEvent;
import actions.PlayerMessageHolder;

import com.torlerex.R;
import com.torlerex.global.enumeration.TypeOfShowingDocument;
import com.torlerex.ui.home.HomeActivity;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.peterlaurence.mapview.MapView;
import com.peterlaurence.mapview.SavedState;
import com.peterlaurence.mapview.layout.GestureLayout;

import playeranalytics.AnalyticsCollector;
import playeranalytics.AnalyticsEvent;
import playeranalytics.AnalyticsListener;

import util.Log;
import util.Util;

import video.VideoEventDispatcher;

import decoder.DecoderCounters;

import executor.PlayerLooperTask;

import audio.pcm.PlayerTrackController;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run(). Codes 0 through 7 have their own branches, and any other value
     * takes the default branch.
     */
    public final int code;
    public final Object argument;
    /**
     * The object the action works on. Its required type depends on code.
     */
    public final Object target;

    /**
     * The target comes first, then the code, then the argument. This order differs from the field
     * order.
     */
    public DispatchRunnable(Object obj, int i, Object obj2) {
        this.code = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Runs for code 5. It passes the message's type and payload to the message's own target. A
     * PlaybackException is logged and rethrown inside a RuntimeException, so it escapes run().
     */
    private final void runDeliveryTask() {
        ExoPlayerMessage message = (ExoPlayerMessage) this.argument;
        ((PlayerMessageHolder) this.target).getClass();
        try {
            synchronized (message) {
            }
            try {
                message.target.handleMessage(message.type, message.payload);
            } finally {
                // This is in a finally block, so the message is marked processed even when
                // handleMessage throws.
                message.markAsProcessed(true);
            }
        } catch (PlaybackException e) {
            Log.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs for code 3. It sends the counters to the analytics collector of the player that owns
     * the dispatcher's listener, under event code 1025. The event time is taken for the currently
     * playing media period.
     */
    private final void runPlaybackTask() {
        VideoEventDispatcher dispatcher = (VideoEventDispatcher) this.target;
        DecoderCounters counters = (DecoderCounters) this.argument;
        dispatcher.getClass();
        // Acquiring the lock makes the latest counter values visible.
        synchronized (counters) {
        }
        ExoPlayer.ComponentListener listener = dispatcher.listener;
        int sdkInt = Util.SDK_INT;
        AnalyticsCollector collector = listener.this$0.analyticsCollector;
        AnalyticsListener.EventTime eventTime = collector.generateEventTime(collector.queueTracker.playingMediaPeriod);
        collector.sendEvent(eventTime, 1025, new AnalyticsEvent(eventTime, counters, 3));
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0:
                int i = HomeActivity.DEFAULT_FLAGS;
                HomeActivity homeActivity = (HomeActivity) this.target;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                TypeOfShowingDocument typeOfShowingDocument = (TypeOfShowingDocument) this.argument;
                Intrinsics.checkNotNullParameter(typeOfShowingDocument, "$typeOfShowingDocument");
                // Finds the navigation host fragment by its view id. If there is none, this code
                // does nothing.
                androidx.fragment.app.i_2 navHostFragment = homeActivity.T().C(R.id.activity_home_fragment_nav_host);
                if (navHostFragment != null) {
                    try {
                        // The fragment reached through h().y is notified only if it implements
                        // DocumentTypeHandler. A null fragment or one of any other type is skipped
                        // silently.
                        androidx.fragment.app.i_2 primaryFragment = navHostFragment.h().y;
                        if (primaryFragment != null) {
                            DocumentTypeHandler handler = primaryFragment instanceof DocumentTypeHandler ? (DocumentTypeHandler) primaryFragment : null;
                            if (handler != null) {
                                handler.onTypeOfShowingDocument(typeOfShowingDocument);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception from the lookup or the notification is swallowed here. The
                        // catch only calls logSimpleName on the activity and checks that the
                        // message string is not null.
                        ExtensionsKt.logSimpleName(homeActivity);
                        Intrinsics.checkNotNullParameter(e.toString(), "msg");
                    }
                }
                return;
            case 1:
                ExoPlayerHandler exoPlayerHandler = (ExoPlayerHandler) this.target;
                IcyHeaders icyHeaders = exoPlayerHandler.icyHeaders;
                MediaPeriodSource mediaPeriodSource = (MediaPeriodSource) this.argument;
                // When icyHeaders is set, an Unseekable source with the sentinel
                // -9223372036854775807L replaces the supplied source. The duration and seekability
                // reported below still come from the supplied source.
                exoPlayerHandler.periodSource = icyHeaders == null ? mediaPeriodSource : new MediaPeriodSource.Unseekable(-9223372036854775807L);
                exoPlayerHandler.durationUs = mediaPeriodSource.getDurationUs();
                // isLive needs both conditions: length must be -1 and the source's duration must
                // equal that same sentinel. For example, a length of 5000 gives false whatever the
                // duration is.
                exoPlayerHandler.isLive = exoPlayerHandler.length == -1L && mediaPeriodSource.getDurationUs() == -9223372036854775807L;
                exoPlayerHandler.dataType = exoPlayerHandler.isLive ? 7 : 1;
                exoPlayerHandler.listener.onSourceInfoRefreshed(exoPlayerHandler.durationUs, mediaPeriodSource.isSeekable(), exoPlayerHandler.isLive);
                // maybeFinishPrepare runs only while the handler is not yet prepared. After that,
                // a new source only updates the fields and notifies the listener.
                if (!exoPlayerHandler.prepared) {
                    exoPlayerHandler.maybeFinishPrepare();
                    return;
                }
                return;
            case 2:
                J_2 controller = (J_2) this.target;
                Intrinsics.checkNotNullParameter(controller, "this$0");
                J_2.a_2 operation = (J_2.a_2) this.argument;
                // The same operation is removed from both b and c.
                controller.b.remove(operation);
                controller.c.remove(operation);
                return;
            case 3:
                runPlaybackTask();
                return;
            case 4:
                int i2 = MapView.P;
                GestureLayout gestureLayout = (MapView) this.target;
                Intrinsics.checkNotNullParameter(gestureLayout, "this$0");
                SavedState savedState = (SavedState) this.argument;
                Intrinsics.checkNotNullParameter(savedState, "$savedState");
                // Scrolls so that the saved point (p, q) lands at the view's center. Subtracting
                // half the width and half the height turns that center into a top-left scroll
                // offset. For example, p = 1000 with a width of 400 scrolls x to 800.
                gestureLayout.scrollTo(savedState.p - gestureLayout.getHalfWidth(), savedState.q - gestureLayout.getHalfHeight());
                return;
            case 5:
                runDeliveryTask();
                return;
            case 6:
                Runnable command = (Runnable) this.target;
                Intrinsics.checkNotNullParameter(command, "$command");
                PlayerLooperTask playerLooperTask = (PlayerLooperTask) this.argument;
                Intrinsics.checkNotNullParameter(playerLooperTask, "this$0");
                try {
                    command.run();
                    return;
                } finally {
                    // scheduleNext runs in a finally block, so the chain continues even when
                    // command throws. The exception still propagates out of run().
                    playerLooperTask.scheduleNext();
                }
            case 7:
                PlayerTrackController playerTrackController = (PlayerTrackController) this.target;
                playerTrackController.getClass();
                int sdkInt = Util.SDK_INT;
                AnalyticsCollector collector = playerTrackController.listener.this$0.analyticsCollector;
                String decoderName = (String) this.argument;
                // Unlike the two counter branches, this event time is taken for the reading media
                // period, not the playing one.
                AnalyticsListener.EventTime eventTime = collector.generateReadingMediaPeriodEventTime();
                collector.sendEvent(eventTime, 1013, new AnalyticsEvent(eventTime, (Object) decoderName, 2));
                return;
            // Every code other than 0 to 7 lands here, so target must be a PlayerTrackController
            // and argument a DecoderCounters.
            default:
                PlayerTrackController playerTrackController2 = (PlayerTrackController) this.target;
                DecoderCounters counters = (DecoderCounters) this.argument;
                playerTrackController2.getClass();
                // Acquiring the lock makes the latest counter values visible.
                synchronized (counters) {
                }
                ExoPlayer.ComponentListener listener = playerTrackController2.listener;
                int sdkInt2 = Util.SDK_INT;
                AnalyticsCollector collector2 = listener.this$0.analyticsCollector;
                AnalyticsListener.EventTime eventTime2 = collector2.generateEventTime(collector2.queueTracker.playingMediaPeriod);
                // Follows the same steps as runPlaybackTask, but uses event code 1014 and wraps
                // the counters in a PlayerEvent instead of an AnalyticsEvent.
                collector2.sendEvent(eventTime2, 1014, new PlayerEvent(eventTime2, counters, 2));
                return;
        }
    }
}
