/*
 * Holds parsing state for nested EBML elements, using a stack of offset and level pairs and a
 * VarintReader. It also reads fixed-width big-endian unsigned integers into an eight-byte scratch
 * buffer.
 */
package media.ebml;

import D2.e_2;

import I2.b_2;

import java.io.IOException;
import java.util.ArrayDeque;

public final class EbmlElementReader {
    public b_2.a_2 elementListener;
    public int elementState;
    public int elementId;
    public long elementSize;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque<ElementHeader> elementStack = new ArrayDeque<>();
    public final VarintReader varintReader = new VarintReader();

    public static final class ElementHeader {
        public final int level;
        public final long offset;

        public ElementHeader(long offset, int level) {
            this.level = level;
            this.offset = offset;
        }
    }

    public final long readBigEndianLong(e_2 input, int num_bytes) throws IOException {
        byte[] buffer = this.scratch;
        input.b(buffer, 0, num_bytes, false);
        long value = 0;
        // Masking with 255 stops sign extension, so bytes 0x01 0x02 give 258. num_bytes can be at
        // most 8, the scratch size.
        for (int i = 0; i < num_bytes; i++) {
            value = (value << 8) | (buffer[i] & 255);
        }
        return value;
    }
}
