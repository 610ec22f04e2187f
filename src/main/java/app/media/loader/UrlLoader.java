/*
 * Accepts java.net.URL models by wrapping each in a GlideUrl and handing it on to the
 * GlideUrl-to-InputStream loader that the factory resolves at build time. Keys, caching and
 * fetching therefore all come from that delegate.
 */
package app.media.loader;

import app.resource.Options;

import model.GlideUrl;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;

import java.io.InputStream;
import java.net.URL;

public final class UrlLoader implements ModelLoader<URL, InputStream> {


    public final ModelLoader<GlideUrl, InputStream> loader;

    public UrlLoader(ModelLoader<GlideUrl, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public LoadData<InputStream> buildLoadData(URL model, int width, int height, Options options) {
        GlideUrl url = new GlideUrl(model);
        // Width, height and options pass through unchanged, so the delegate's size and timeout
        // rules apply as they are.
        return this.loader.buildLoadData(url, width, height, options);
    }

    @Override
    public boolean handles(URL model) {
        // Every URL is accepted here; any filtering is left to the delegate.
        return true;
    }

    /**
     * Factory for {@link UrlLoader}s.
     */
    public static final class Factory implements ModelLoaderFactory<URL, InputStream> {

        @Override
        public ModelLoader<URL, InputStream> build(MultiModelLoaderFactory factories) {
            // The delegate is looked up once, when this loader is built.
            return new UrlLoader(factories.build(GlideUrl.class, InputStream.class));
        }

    }
}
