/*
 * Drives a spring animation of a drawable's fraction, advanced once per frame as an
 * AnimationHandler callback. The first frame after a start only records its time and pushes the
 * current value. Each later frame steps value and velocity through the SpringAnimation's
 * SpringForce over the elapsed milliseconds and clamps the value. It then writes value / 10000
 * into the target drawable and notifies the update listeners. When the spring comes to rest, the
 * animation leaves the handler's list, resets its timing state and notifies the end listeners.
 * Stepping casts this object to SpringAnimation, so only that subclass can be advanced.
 */
package animation;

import drawable.AnimatedDrawable;

import java.util.ArrayList;

import property.FloatProperty;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> implements
        AnimationHandler.FrameCallback {
    public static final float MIN_VISIBLE_CHANGE_SCALE = 1f / 256f;
    public static final float MIN_VISIBLE_CHANGE_ROTATION_DEGREES = 1f / 10f;
    public static final float MIN_VISIBLE_CHANGE_ALPHA = 1f / 256f;

    // Internal state to hold a continuous value and a velocity.
    public static final class MassState {
        public float velocity;
        public float value;
    }

    /**
     * Chosen in the constructor by comparing the property by reference with the six constants at
     * the end of the class; any other property gets 1.
     */
    public final float minVisibleChange;
    public final float minValue;
    public boolean startValueSet = false;
    public boolean running = false;
    /**
     * Zero means no frame has been seen since the start or the last end; doAnimationFrame treats
     * the next frame as the baseline.
     */
    public long lastUpdateTime = 0L;

    public float value = Float.MAX_VALUE;
    public float velocity = 0f;

    public final ArrayList<OnAnimationEndListener> endListeners = new ArrayList<>();
    public final ArrayList<OnAnimationUpdateListener> updateListeners = new ArrayList<>();
    public final AnimatedDrawable target;
    public final FloatProperty property;

    public DynamicAnimation(final AnimatedDrawable animatedDrawable) {
        property = AnimatedDrawable.PROPERTY;
        target = animatedDrawable;

        if ((property == ROTATION) || (property == ROTATION_X) || (property == ROTATION_Y)) {
            minVisibleChange = MIN_VISIBLE_CHANGE_ROTATION_DEGREES;
        } else if (property == ALPHA) {
            minVisibleChange = MIN_VISIBLE_CHANGE_ALPHA;
        } else if ((property == SCALE_X) || (property == SCALE_Y)) {
            minVisibleChange = MIN_VISIBLE_CHANGE_SCALE;
        } else {
            // No way to determine what the property is. Use the default min visible change value.
            minVisibleChange = 1f;
        }

        minValue = -Float.MAX_VALUE;
    }

    @Override
    public final boolean doAnimationFrame(final long frameTime) {
        // Example: frames at 1000 and 1016 ms; the first only sets lastUpdateTime and returns
        // false, and the second steps the spring with deltaT 16.
        if (lastUpdateTime == 0) {
            lastUpdateTime = frameTime;
            setPropertyValue(value);
            return false;
        }

        final long deltaT = frameTime - lastUpdateTime;
        lastUpdateTime = frameTime;
        boolean finished =
                updateValueAndVelocity(deltaT);
        value = Math.min(value, Float.MAX_VALUE);

        value = Math.max(value, minValue);

        setPropertyValue(value);

        if (finished) {
            endAnimationInternal(/* canceled= */ false);
        }

        return finished;
    }

    /**
     * A pending finalPosition is applied between two half steps. For deltaTime 17, halfDeltaTime
     * is 8, so the spring advances 8 ms, takes the new target, then advances 8 ms more. Clearing
     * the pending value back to Float.MAX_VALUE keeps it from being applied again.
     */
    private boolean updateValueAndVelocity(final long deltaTime) {
        SpringAnimation animation = (SpringAnimation) this;
        if (animation.finalPosition != Float.MAX_VALUE) {
            // Apply the pending final position halfway through the frame.
            long halfDeltaTime = deltaTime / 2;
            MassState state = animation.spring.updateValues(value, velocity, halfDeltaTime);
            animation.spring.finalPosition = animation.finalPosition;
            animation.finalPosition = Float.MAX_VALUE;
            state = animation.spring.updateValues(state.value, state.velocity, halfDeltaTime);
            value = state.value;
            velocity = state.velocity;
        } else {
            MassState state = animation.spring.updateValues(value, velocity, deltaTime);
            value = state.value;
            velocity = state.velocity;
        }

        value = Math.max(value, minValue);
        value = Math.min(value, Float.MAX_VALUE);

        SpringForce spring = animation.spring;
        // Rest needs both speed and distance to the target under their thresholds. The value is
        // then snapped exactly onto the final position and the velocity zeroed, so the last frame
        // lands on the target.
        if (Math.abs(velocity) < spring.velocityThreshold
                && Math.abs(value - (float) spring.finalPosition) < spring.valueThreshold) {
            value = (float) spring.finalPosition;
            velocity = 0f;
            return true;
        }
        return false;
    }

    /**
     * Nulls the handler slot instead of removing it, so an AnimationHandler pass that is iterating
     * its list keeps valid indices. needsCleanup lets that pass compact the list afterwards.
     */
    private void endAnimationInternal(final boolean canceled) {
        running = false;
        ThreadLocal<AnimationHandler> handlerInstance = AnimationHandler.instance;
        if (handlerInstance.get() == null) {
            handlerInstance.set(new AnimationHandler());
        }
        AnimationHandler handler = handlerInstance.get();
        handler.delays.remove(this);
        ArrayList<AnimationHandler.FrameCallback> callbacks = handler.callbacks;
        int index = callbacks.indexOf(this);
        if (index >= 0) {
            callbacks.set(index, null);
            handler.needsCleanup = true;
        }
        // Resetting lastUpdateTime makes a restart begin with a baseline frame rather than a step
        // over the whole idle gap.
        lastUpdateTime = 0;
        startValueSet = false;

        for (int i = 0; i < endListeners.size(); i++) {
            if (endListeners.get(i) != null) {
                endListeners.get(i).onAnimationEnd();
            }
        }
        // Listener slots that are null are skipped above and compacted here, after the loop.
        removeNullEntries(endListeners);
    }

    private void removeNullEntries(final ArrayList<?> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i) == null) {
                list.remove(i);
            }
        }
    }

    public interface OnAnimationEndListener {
        /**
         * Called when the animation ends.
         */
        void onAnimationEnd();
    }

    public interface OnAnimationUpdateListener {
        void onAnimationUpdate();
    }

    private void setPropertyValue(final float value) {
        // The animated value is scaled down: a value of 5000 gives a fraction of 0.5 before the
        // drawable is invalidated to redraw.
        target.fraction = value / 10000.0F;
        target.invalidateSelf();

        for (int i = 0; i < updateListeners.size(); i++) {
            if (updateListeners.get(i) != null) {
                updateListeners.get(i).onAnimationUpdate();
            }
        }
        removeNullEntries(updateListeners);
    }

    /**
     * Every constant below passes 0 to FloatProperty and adds nothing, so they differ only by
     * object identity, which is what the constructor compares.
     */
    public abstract static class BaseProperty extends FloatProperty {
        public BaseProperty() {
            super(0);
        }
    }

    public static final BaseProperty SCALE_X = new BaseProperty() {
    };
    public static final BaseProperty SCALE_Y = new BaseProperty() {
    };
    public static final BaseProperty ROTATION = new BaseProperty() {
    };
    public static final BaseProperty ROTATION_X = new BaseProperty() {
    };
    public static final BaseProperty ROTATION_Y = new BaseProperty() {
    };
    public static final BaseProperty ALPHA = new BaseProperty() {
    };
}
