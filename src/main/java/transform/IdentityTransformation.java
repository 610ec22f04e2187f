/*
 * Image transformation that hands back the given resource unchanged, whatever the requested width
 * and height.
 */
package transform;

import android.content.Context;

import app.resource.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

/**
 * A common identity transformation that returns its given resource directly.
 */
public final class IdentityTransformation<T> implements Transformation<T> {
    /**
     * Declared with a raw type, so one shared instance can be used for any resource type.
     */
    public static final IdentityTransformation INSTANCE = new IdentityTransformation<>();

  @Override
  public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Adds no bytes to the digest, so this transformation leaves disk cache keys unchanged.
   */
  @Override
  public final void updateDiskCacheKey(MessageDigest messageDigest) {
    // Intentionally empty.
  }
}
