/*
 * Serves MediaStore image URIs as thumbnail streams, but only for small requests. buildLoadData
 * returns null for any size above 512 by 384 or with a dimension of Integer.MIN_VALUE, declining
 * the request. handles excludes any URI with a "video" path segment, which the video loader
 * accepts instead.
 */
package app.media.loader;

import app.resource.Options;

import media.MediaStoreUris;

import mediastore.ThumbFetcher;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import signature.ObjectKey;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

/**
 * Loads small thumbnails of MediaStore image {@link Uri}s through {@link ThumbFetcher}.
 */
public final class MediaStoreUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public MediaStoreUriLoader(Context context) {
        // The application context is kept rather than the passed one, so the loader does not hold
        // on to a shorter-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        LoadData<InputStream> loadData = null;

        // Bounds are inclusive: 512 by 384 passes, while 513 by 100 or 100 by 385 leaves loadData
        // null.
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
            // The key wraps the URI alone, so every accepted size of one URI shares a key.
            ObjectKey source = new ObjectKey(model);
            ThumbFetcher.ImageThumbnailQuery factory = new ThumbFetcher.ImageThumbnailQuery(this.context.getContentResolver());
            ThumbFetcher data = ThumbFetcher.build(this.context, model, factory);
            loadData = new LoadData<>(source, data);

        }
        return loadData;
    }

    @Override
    public boolean handles(Uri model) {
        // Needs both a MediaStore URI and no "video" segment; a URI whose path holds "video" goes
        // to the video loader.
        return MediaStoreUris.isMediaStoreUri(model) && !model.getPathSegments().contains("video");
    }

    /**
     * Factory for {@link MediaStoreUriLoader}s.
     */
    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factories) {
            return new MediaStoreUriLoader(this.context);
        }

    }
}
