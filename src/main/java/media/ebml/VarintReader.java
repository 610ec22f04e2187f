/*
 * Reads one variable-length integer whose length, from 1 to 8 bytes, comes from the highest set
 * bit of its first byte. readVarint keeps elementState and elementId between calls. If reading the
 * remaining bytes throws, the next call resumes with the stored length instead of reading a new
 * first byte.
 */
package media.ebml;

import D2.e_2;

import java.io.IOException;

public final class VarintReader {
    public final byte[] scratch = new byte[8];
    public int elementState;
    public int elementId;

    // Marker bit of the first byte for each varint length from 1 to 8.
    public static final long[] LENGTH_MASKS = {128, 64, 32, 16, 8, 4, 2, 1};

    /**
     * Example: length 2 with bytes 0x40 0x02 gives 2 with the marker removed and 16386 (0x4002)
     * with it kept.
     */
    public static long assembleValue(int length, boolean removeLengthMask, byte[] bytes) {
        long value = bytes[0] & 255;
        if (removeLengthMask) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (bytes[i] & 255);
        }
        return value;
    }

    /**
     * 0x40 matches the second mask and gives 2, while a zero byte matches no mask and gives -1.
     */
    public static int lengthFromFirstByte(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((LENGTH_MASKS[i] & firstByte) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    // Returns -1 at the end of input and -2 when the varint is longer than max_length.
    public final long readVarint(e_2 input, boolean allow_zero_length, boolean strip_length_mask, int max_length) throws IOException {
        int state = this.elementState;
        byte[] buffer = this.scratch;
        if (state == 0) {
            if (!input.b(buffer, 0, 1, allow_zero_length)) {
                return -1L;
            }
            int parsedLength = lengthFromFirstByte(buffer[0] & 255);
            this.elementId = parsedLength;
            if (parsedLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            this.elementState = 1;
        }
        int length = this.elementId;
        if (length > max_length) {
            this.elementState = 0;
            // The remaining bytes of the too-long varint are left unread, and the state resets to
            // 0.
            return -2L;
        }
        if (length != 1) {
            input.b(buffer, 1, length - 1, false);
        }
        this.elementState = 0;
        return assembleValue(this.elementId, strip_length_mask, buffer);
    }
}
