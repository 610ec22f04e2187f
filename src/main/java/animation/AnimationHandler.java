/*
 * Runs registered frame callbacks once per display frame on the current thread's Choreographer.
 * Each thread gets its own handler, holding a callback list and optional delay-end times. Each
 * pass calls every due callback with the current uptime and compacts nulled slots. It then reposts
 * the Choreographer callback while any callbacks remain. FrameLoop owns the Choreographer callback
 * and reaches back to the handler through HandlerRef. Removal is done by nulling a slot and
 * setting needsCleanup, so list indices stay stable while a pass is iterating.
 */
package animation;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AnimationHandler {

    /**
     * One handler per thread; DynamicAnimation creates the current thread's handler lazily when an
     * animation ends.
     */
    public static final ThreadLocal<AnimationHandler> instance = new ThreadLocal<>();

    /**
     * Maps a callback to an uptime in milliseconds before which it must not run; isCallbackDue
     * drops the entry once that time has passed.
     */
    public final SimpleArrayMap<FrameCallback, Long> delays = new SimpleArrayMap<>();
    /**
     * Slots may hold null after a callback removes itself, until cleanUpList compacts them at the
     * end of a pass.
     */
    public final ArrayList<FrameCallback> callbacks = new ArrayList<>();
    public final HandlerRef handlerRef = new HandlerRef();

    public abstract static class FrameLoopBase {

        public final HandlerRef handlerRef;

        public FrameLoopBase(HandlerRef handlerRef) {
            this.handlerRef = handlerRef;
        }
    }

    public static final class FrameLoop extends FrameLoopBase {

        /**
         * Choreographer.getInstance() returns the calling thread's Choreographer, so a FrameLoop
         * must be built on a thread with a Looper.
         */
        public final Choreographer choreographer = Choreographer.getInstance();
        public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                HandlerRef handlerRef =
                        FrameLoop.this.handlerRef;
                // The Choreographer's frameTimeNanos is ignored; callbacks receive the current
                // uptime in milliseconds instead.
                long startTime = SystemClock.uptimeMillis();
                AnimationHandler animationHandler = handlerRef.outer;
                animationHandler.runInternal(startTime);
            }
        };

        public FrameLoop(HandlerRef handlerRef) {
            super(handlerRef);
        }
    }

    /**
     * Created lazily on the first pass that still has callbacks, then reused for every later
     * frame.
     */
    public FrameLoop frameLoop;

    public boolean needsCleanup = false;

    /**
     * Callbacks that receives notifications for the animation frames.
     */
    public interface FrameCallback {
        /**
         * Runs animation for the frame specified by the {@code frameTime} in millisecond.
         *
         * @param frameTime the frame time in milliseconds
         * @return whether the animation has finished
         */
        boolean doAnimationFrame(long frameTime);
    }

    /**
     * Gives the frame loop access to the handler that owns it.
     */
    public final class HandlerRef {
        final AnimationHandler outer = AnimationHandler.this;
    }

    /**
     * The result of doAnimationFrame is not used here; a finished DynamicAnimation nulls its own
     * slot instead, and this pass sees that null.
     */
    private void runInternal(long currentTime) {
        long startTime = SystemClock.uptimeMillis();
        // The size is re-read on every iteration, so a callback appended during the loop still
        // runs in the same pass.
        for (int i = 0; i < callbacks.size(); i++) {
            final FrameCallback callback = callbacks.get(i);
            if (callback == null) {
                continue;
            }
            if (isCallbackDue(callback, startTime)) {
                callback.doAnimationFrame(currentTime);
            }
        }
        cleanUpList();
        // Keep requesting frames while callbacks are registered.
        if (callbacks.size() > 0) {
            if (frameLoop == null) {
                frameLoop = new FrameLoop(handlerRef);
            }
            // A posted Choreographer callback fires once, so it is reposted every pass; the loop
            // stops when cleanup leaves the list empty.
            frameLoop.choreographer.postFrameCallback(frameLoop.frameCallback);
        }
    }

    private void cleanUpList() {
        if (needsCleanup) {
            // Walks backwards so remove(i) never shifts an index that is still to be visited.
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            needsCleanup = false;
        }
    }

    /**
     * Uses a strict comparison: with a delay end of 1000, a pass at 1000 skips the callback, and a
     * pass at 1001 runs it and removes the delay entry.
     */
    private boolean isCallbackDue(FrameCallback callback, long currentTime) {
        Long delayEndTime = delays.get(callback);
        if (delayEndTime != null) {
            if (delayEndTime < currentTime) {
                delays.remove(callback);
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
}
