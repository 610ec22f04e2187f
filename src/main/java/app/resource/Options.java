/*
 * Holds option values keyed by Option. get falls back to the option's default. updateDiskCacheKey
 * passes each entry's key bytes and value to that option's updater, in map order. Equality and
 * hash follow the map's contents.
 */
package app.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {

    /**
     * Keys are Option instances, which compare by key string only.
     */
    public final ArrayMap values = new ArrayMap<>();

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Each entry's updater decides what goes into the digest, so entries with the empty
        // updater add nothing.
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = (Option<?>) values.keyAt(i);
            Object value = values.valueAt(i);

            Option.Updater<Object> updater = (Option.Updater<Object>) option.updater;
            // The key bytes are computed lazily and cached on the option.
            if (option.keyBytes == null) {
                option.keyBytes = option.key.getBytes(CHARSET);
            }

            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public <T> T get(@NonNull Option<T> option) {
        // containsKey is used instead of a null check, so an explicitly stored null is returned
        // rather than the option's default.
        return values.containsKey(option) ? (T) values.get(option) : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Options{" + "values=" + values + '}';
    }
}
