/*
 * A typed option with a default value, identified only by its non-empty key. Its Updater writes
 * the option's key bytes and value into a MessageDigest. Options fills and caches keyBytes the
 * first time it digests the option.
 */
package app.resource;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

public final class Option<T> {

    public final T value;
    @NonNull
    public final String key;
    public final Option.Updater<T> updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey. Threads that race on it compute the same bytes,
     * so a repeated fill does no harm.
     */
    public volatile byte[] keyBytes;

    /**
     * Options built with of() use this updater and add nothing to a digest.
     */
    public static final Updater EMPTY_UPDATER = new Updater<Object>() {
        @Override
        public void update(byte[] keyBytes, Object value, @NonNull MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    public interface Updater<T> {

        void update(byte[] keyBytes, T value, @NonNull MessageDigest messageDigest);
    }

    @NonNull
    public static <T> Option<T> of(T value, @NonNull String key) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    public Option(@NonNull String key, T value, Option.Updater<T> updater) {
        // TextUtils.isEmpty covers both null and "", so either input is rejected.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }

        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    /**
     * Only the key counts, so two options with the same key but different defaults or updaters are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            return this.key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }
}
