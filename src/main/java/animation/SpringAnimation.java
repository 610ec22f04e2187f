package animation;

import drawable.AnimatedDrawable;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {

    public SpringAnimation(final AnimatedDrawable animatedDrawable) {
        super(animatedDrawable);
    }

    /**
     * Must be set before the first frame; every update dereferences it.
     */
    public SpringForce spring;
    // Final position to apply on the next frame; Float.MAX_VALUE when none is pending.
    public float finalPosition;
}
