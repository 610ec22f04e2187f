/*
 * Decodes animated WebP, and animated AVIF on API 31 and later, into AnimatedImageDrawable
 * resources through the platform ImageDecoder. Two Decoder adapters, one for ByteBuffer input and
 * one for InputStream input, share the outer instance's header parsers to sniff the image type in
 * canDecode. The stream adapter also passes the shared BitmapPool to that sniffing. Both adapters
 * hand the actual work to decodeAnimated, which turns any result that is not animated into an
 * IOException.
 */
package image2;

import app.resource.Decoder;
import app.resource.Options;

import engine.Resource;

import pool.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import util.BitmapUtil;
import util.StreamUtil;

import transform.HeaderListener;

public final class AnimatedImageDecoder {
    /**
     * Header parsers consulted in order by ImageHeaderParserUtils to detect the image type.
     */
    public final ArrayList parsers;
    /**
     * Used only by the stream adapter while reading header bytes.
     */
    public final BitmapPool pool;

    public AnimatedImageDecoder(ArrayList parsers, BitmapPool pool) {
        this.parsers = parsers;
        this.pool = pool;
    }

    /**
     * HeaderListener receives the requested width, the requested height and the options, and
     * applies them while ImageDecoder reads the header. A source that decodes to a static drawable
     * is rejected with an IOException instead of being wrapped.
     */
    public static AnimatedDrawableResource decodeAnimated(ImageDecoder.Source source, int i, int i2, Options options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, new HeaderListener(i, i2, options));
        if (drawable instanceof AnimatedImageDrawable) {
            return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
    }

    public static final class AnimatedDrawableResource implements Resource {
        public final AnimatedImageDrawable drawable;

        public AnimatedDrawableResource(AnimatedImageDrawable animatedImageDrawable) {
            this.drawable = animatedImageDrawable;
        }

        @Override // engine.Resource
        public final Object get() {
            return this.drawable;
        }

        @Override // engine.Resource
        public final Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @Override // engine.Resource
        public final int getSize() {
            // Counts the frame area twice at ARGB_8888 depth. With 4 bytes per pixel, a 100 by 50
            // drawable reports 100 × 50 × 4 × 2 = 40,000.
            return (this.drawable.getIntrinsicWidth() * this.drawable.getIntrinsicHeight() * BitmapUtil.bytesPerPixel(Bitmap.Config.ARGB_8888)) * 2;
        }

        @Override // engine.Resource
        public final void recycle() {
            // Stops playback and detaches listeners; the drawable itself is not released here.
            this.drawable.stop();
            this.drawable.clearAnimationCallbacks();
        }
    }

    public static final class ByteBufferAnimatedDecoder implements Decoder {
        public final AnimatedImageDecoder parent;

        public ByteBufferAnimatedDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.parent = animatedImageDecoder;
        }

        @Override // app.resource.Decoder
        public final boolean canDecode(Object o, Options options) throws IOException {
            ByteBuffer byteBuffer = (ByteBuffer) o;
            AnimatedImageDecoder animatedImageDecoder = this.parent;
            ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(animatedImageDecoder.parsers, byteBuffer);
            // Animated WebP is accepted on any API level, but animated AVIF only from API 31.
            // Every other type, static ones included, is left to other decoders.
            return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }

        @Override // app.resource.Decoder
        public final Resource decode(Object o, int i, int i2, Options options) throws IOException {
            return AnimatedImageDecoder.decodeAnimated(ImageDecoder.createSource((ByteBuffer) o), i, i2, options);
        }
    }

    public static final class StreamAnimatedDecoder implements Decoder {
        public final AnimatedImageDecoder parent;

        public StreamAnimatedDecoder(AnimatedImageDecoder animatedImageDecoder) {
            this.parent = animatedImageDecoder;
        }

        @Override // app.resource.Decoder
        public final boolean canDecode(Object o, Options options) throws IOException {
            InputStream inputStream = (InputStream) o;
            AnimatedImageDecoder animatedImageDecoder = this.parent;
            // Unlike the ByteBuffer adapter, the stream adapter passes the pool so header reading
            // can use pooled buffers.
            ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(animatedImageDecoder.parsers, inputStream, animatedImageDecoder.pool);
            return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }

        @Override // app.resource.Decoder
        public final Resource decode(Object o, int i, int i2, Options options) throws IOException {
            // The stream goes through StreamUtil.fromStream to get an input that
            // ImageDecoder.createSource accepts; decoding then takes the same path as the
            // ByteBuffer adapter.
            return AnimatedImageDecoder.decodeAnimated(ImageDecoder.createSource(StreamUtil.fromStream((InputStream) o)), i, i2, options);
        }
    }
}
