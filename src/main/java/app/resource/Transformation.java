package app.resource;

import android.content.Context;

import app.resource.engine.Resource;

/**
 * A Key that also maps a Resource<T> to another for the target width and height.
 */
public interface Transformation<T> extends Key {

    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
