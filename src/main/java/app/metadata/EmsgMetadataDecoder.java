/*
 * Decodes an event-message payload into ExoPlayer Metadata that holds exactly one EventMessage.
 * decode reads the fields in a fixed order: two strings (scheme id and value), then two unsigned
 * 32-bit ints (duration and id). Every byte left between the reader position and the limit becomes
 * the message data.
 */
package app.metadata;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import decoder.DecoderInput;

import property.FloatProperty;

import util.ByteArrayReader;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class EmsgMetadataDecoder extends FloatProperty {
    @Override
    public final Metadata decode(DecoderInput input, ByteBuffer buffer) {
        // buffer.array() needs an array-backed ByteBuffer and throws otherwise, and bytes past
        // buffer.limit() are never read.
        ByteArrayReader reader = new ByteArrayReader(buffer.limit(), buffer.array());
        String schemeIdUri = reader.readString();
        Objects.requireNonNull(schemeIdUri);
        String value = reader.readString();
        Objects.requireNonNull(value);
        long durationMs = reader.readUnsignedInt();
        long id = reader.readUnsignedInt();
        // This copies whatever is left after the four fixed fields, so a payload that ends right
        // after the id gives an empty array.
        byte[] copyOfRange = Arrays.copyOfRange((byte[]) reader.data, reader.position, reader.limit);
        Metadata.Entry[] entries = {new EventMessage(schemeIdUri, value, durationMs, id, copyOfRange)};
        return new Metadata(entries);
    }

    public EmsgMetadataDecoder() {
        super(0);
    }
}
