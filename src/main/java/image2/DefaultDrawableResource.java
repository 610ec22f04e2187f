/*
 * Resource wrapper for an arbitrary Drawable. It reports the drawable's runtime class, estimates
 * the size as 4 bytes per intrinsic pixel, and does nothing on recycle.
 */
package image2;

import android.graphics.drawable.Drawable;

public final class DefaultDrawableResource extends DrawableResource<Drawable> {
    public DefaultDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @Override // engine.Resource
    public final Class<Drawable> getResourceClass() {
        return (Class<Drawable>) this.drawable.getClass();
    }

    @Override // engine.Resource
    public final int getSize() {
        // Drawables without an intrinsic size report -1 for it, so the product can be 4 or
        // negative. For example, -1 × 100 × 4 = -400, which is clamped to 1.
        return Math.max(1, this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * 4);
    }

    @Override // engine.Resource
    public final void recycle() {
    }
}
