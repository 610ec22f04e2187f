/*
 * Lets the platform media APIs read a SeekableStream by position. readAt seeks only when the
 * requested offset differs from the tracked position. It clamps each read to the bytes the stream
 * reports as available and reports -1 for end of data or for any failure.
 */
package media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamDataSource extends MediaDataSource {
    public final MediaMetadata.SeekableStream source;
    /**
     * Offset of the stream's read head, advanced by each successful read and set to -1 after a
     * failure.
     */
    public long position;

    public StreamDataSource(MediaMetadata.SeekableStream source) {
        this.source = source;
    }

    @Override
    public final void close() throws IOException {
    }

    @Override
    public final long getSize() throws IOException {
        // -1 tells MediaDataSource the total length is unknown.
        return -1L;
    }

    @Override
    public final int readAt(long requested, byte[] buffer, int offset, int size) throws IOException {
        if (size == 0) {
            return 0;
        }
        if (requested < 0) {
            return -1;
        }
        try {
            long current = this.position;
            // A seek is skipped for sequential reads. Example: at position 100 with 50 bytes
            // available, a request for 160 gives 160 ≥ 150, so it returns -1. After a failure the
            // position is -1, the range check is skipped, and the seek is attempted.
            if (current != requested) {
                // Seeking past the end of the available data is treated as end of stream.
                if (current >= 0 && requested >= current + this.source.input.available()) {
                    return -1;
                }
                this.source.seek(requested);
                this.position = requested;
            }
            // Never asks for more than the stream reports available. For example, a request for
            // 4096 bytes with 1000 available reads at most 1000.
            int toRead = size > this.source.input.available() ? this.source.input.available() : size;
            int bytesRead = this.source.read(buffer, offset, toRead);
            if (bytesRead >= 0) {
                this.position += bytesRead;
                return bytesRead;
            }
        } catch (IOException ignored) {
        }
        // Any IOException or negative read lands here and leaves the position unknown, which
        // forces a seek on the next call.
        this.position = -1L;
        return -1;
    }
}
