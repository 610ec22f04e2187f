/*
 * Serves MediaStore video URIs as thumbnail streams for small requests that ask for the default
 * frame. A request is accepted only when both dimensions are at most 512 by 384, neither is
 * Integer.MIN_VALUE, and the target-frame option is exactly -1; otherwise buildLoadData returns
 * null. handles accepts only MediaStore URIs with a "video" path segment, the opposite of the
 * image loader.
 */
package app.media.loader;

import app.resource.Options;

import bitmap.VideoDecoder;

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
 * Loads small thumbnails of MediaStore video {@link Uri}s through {@link ThumbFetcher}.
 */
public final class VideoThumbnailLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public VideoThumbnailLoader(Context context) {
        // The application context is kept so the loader does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri model, int width, int height, Options options) {
        LoadData<InputStream> loadData = null;

        // only requests for the default frame (-1) are served here
        if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384
                && Long.valueOf(-1L).equals(options.get(VideoDecoder.TARGET_FRAME))) {
            // A missing target-frame value fails the equals test, as does any explicit frame such
            // as 0, so those requests get null.
            ObjectKey source = new ObjectKey(model);
            // The video query reads thumbnails through the application's content resolver.
            ThumbFetcher.VideoThumbnailQuery factory = new ThumbFetcher.VideoThumbnailQuery(this.context.getContentResolver());
            ThumbFetcher data = ThumbFetcher.build(this.context, model, factory);
            loadData = new LoadData<>(source, data);

        }
        return loadData;
    }

    @Override
    public boolean handles(Uri model) {
        // Exactly the URIs the image loader turns away because of their "video" segment, as long
        // as they are MediaStore URIs.
        return MediaStoreUris.isMediaStoreUri(model) && model.getPathSegments().contains("video");
    }

    /**
     * Factory for {@link VideoThumbnailLoader}s.
     */
    public static final class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory factories) {
            return new VideoThumbnailLoader(this.context);
        }
    }
}
