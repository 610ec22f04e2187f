/*
 * Builds load data that streams a GlideUrl through an HttpUrlFetcher, using the timeout from the
 * request options. When a model cache is present, equal URLs are collapsed to the first instance
 * stored, so later requests reuse that object as both key and fetch target. Factory creates one
 * ModelCache and passes that same cache to every loader it builds, so those loaders share their
 * cache entries.
 */
package app.media.loader;

import app.resource.Option;
import app.resource.Options;

import caching.LruCache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import model.GlideUrl;
import model.ModelCache;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.util.ArrayDeque;

/** A {@link ModelLoader} that loads {@link GlideUrl}s as streams through {@link HttpUrlFetcher}s. */
public final class GlideUrlStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * The timeout handed to the fetcher, 2500 by default.
     */
    public static final Option<Integer> TIMEOUT = Option.a(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    /**
     * An optional model cache.
     */

    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public GlideUrlStreamLoader(ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, final int width, final int height, final Options options) {
        GlideUrl url = model;
        if (this.modelCache != null) {
            // The key comes from a shared pool and is filled in from the model; it is needed only
            // for the lookup below.
            ModelCache.ModelKey key = ModelCache.ModelKey.a(model);
            LruCache cache = this.modelCache.cache;
            Object cached = cache.get(key);
            // the lookup key goes back to the shared key pool
            ArrayDeque keyQueue = ModelCache.ModelKey.b;
            synchronized (keyQueue) {
                keyQueue.offer(key);
            }
            // On a hit, the earlier equal instance replaces the model for the rest of the request.
            url = (GlideUrl) cached;
            if (url == null) {
                // A new key is taken here because the lookup key has already been offered back to
                // the pool and may be reused by another caller; the model itself becomes the
                // canonical entry for later equal URLs.
                cache.put(ModelCache.ModelKey.a(model), model);
                url = model;
            }
        }
        int timeout = options.get(TIMEOUT);
        // The URL chosen above, cached or not, is both the load key and what the fetcher requests.
        return new LoadData<>(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Every GlideUrl is accepted; no scheme or host is checked.
        return true;
    }

    /**
     * Factory for {@link GlideUrlStreamLoader}s.
     */
    public static final class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl>
                modelCache = new ModelCache<>();

        @Override
        public ModelLoader<GlideUrl, InputStream> build(final MultiModelLoaderFactory factories) {
            return new GlideUrlStreamLoader(modelCache);
        }
    }
}
