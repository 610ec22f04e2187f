package app.resource;

import android.content.Context;

import androidx.annotation.NonNull;

import app.resource.engine.Resource;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Applies several transformations in sequence as a single Transformation. It feeds each output
 * into the next and recycles intermediate resources along the way. Its disk cache key and its
 * equality both follow the list order.
 */
public final class TransformationChain<T>
        implements Transformation<T> {

    /**
     * Arrays.asList returns a fixed-size list backed by the varargs array.
     */
    public final List transformations;

    @SafeVarargs
    public TransformationChain(Transformation<T>... transformations) {
        // An empty chain is rejected, so the list always has at least one transformation.
        if (transformations.length == 0) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        }
        this.transformations = Arrays.asList(transformations);
    }

    @Override
    public Resource<T> transform(Context context, @NonNull Resource<T> resource, int outWidth,
            int outHeight) {
        Resource<T> previous = resource;
        // Example with steps A, B and input r: A gives a, then B gives b. The resource a is
        // recycled only if it differs from both r and b.
        for (Object id : transformations) {
            Resource<T> transformed =
                    ((Transformation<T>) id).transform(context, previous, outWidth, outHeight);
            // Intermediate results are released once they are no longer needed.
            if (previous != null
                    && !previous.equals(resource)
                    && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        return previous;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Each transformation writes to the digest in list order, matching the order-sensitive
        // equals.
        for (Object id : transformations) {
            ((Transformation<T>) id).updateDiskCacheKey(messageDigest);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof TransformationChain) {
            TransformationChain<?> other = (TransformationChain<?>) o;
            // List equality compares the elements pairwise in order.
            return transformations.equals(other.transformations);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return transformations.hashCode();
    }
}
