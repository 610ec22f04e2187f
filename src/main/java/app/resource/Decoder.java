/*
 * Turns a model of type T into a Resource<Z>. canDecode tests the model, and decode builds the
 * resource at a given size.
 */
package app.resource;

import app.resource.engine.Resource;

import java.io.IOException;

public interface Decoder<T, Z> {

    boolean canDecode(T model, Options options)
            throws IOException;

    Resource<Z> decode(T model, int width, int height, Options options)
            throws IOException;
}
