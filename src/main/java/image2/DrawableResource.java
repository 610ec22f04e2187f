/*
 * Base resource for a single non-null Drawable. get hands each caller a fresh drawable built from
 * the shared constant state when the drawable has one. initialize warms up the underlying bitmap
 * before the first draw.
 */
package image2;

import engine.Initializable;
import engine.Resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import common.Clock;
import gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(T t) {
        Clock.requireNonNull(t, "Argument must not be null");
        this.drawable = t;
    }

    @Override // engine.Resource
    public final Object get() {
        Drawable.ConstantState constantState = this.drawable.getConstantState();
        // A new drawable per call means one caller's bounds or alpha changes don't affect another.
        // Drawables without constant state are shared as they are.
        return constantState == null ? this.drawable : constantState.newDrawable();
    }

    @Override // engine.Initializable
    public void initialize() {
        T t = this.drawable;
        // Only bitmap drawables and GIF drawables are prepared; for a GIF just the first frame is.
        // Any other type is left untouched.
        if (t instanceof BitmapDrawable) {
            ((BitmapDrawable) t).getBitmap().prepareToDraw();
        } else if (t instanceof GifDrawable) {
            ((GifDrawable) t).state.loader.firstFrame.prepareToDraw();
        }
    }
}
