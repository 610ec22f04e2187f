/*
 * Decoder that wraps an already-decoded Drawable in a DefaultDrawableResource without any
 * conversion.
 */
package image2;

import app.resource.Decoder;
import app.resource.Options;

import engine.Resource;

import android.graphics.drawable.Drawable;

import java.io.IOException;

public final class DrawableResourceFactory implements Decoder {
    @Override // app.resource.Decoder
    public final boolean canDecode(Object o, Options options) throws IOException {
        // Accepts every input regardless of options; the cast in decode assumes the input is a
        // Drawable.
        return true;
    }

    @Override // app.resource.Decoder
    public final Resource decode(Object o, int i, int i2, Options options) throws IOException {
        Drawable drawable = (Drawable) o;
        if (drawable != null) {
            return new DefaultDrawableResource(drawable);
        }
        // A null input gives a null resource instead of an exception.
        return null;
    }
}
