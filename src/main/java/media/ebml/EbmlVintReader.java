/*
 * Reads an EBML-style variable-length integer, where the count of leading zero bits in the first
 * byte gives the number of extra bytes. It strips the length marker and adds the bytes read to the
 * running total bytesConsumed.
 */
package media.ebml;

import D2.e_2;

import java.io.IOException;

import l3.n_2;

public final class EbmlVintReader {
    public int bytesConsumed;
    public final n_2 buffer = new n_2(8);

    // Peeks a variable-length integer; Long.MIN_VALUE when the first byte is zero.
    public final long readEbmlValue(e_2 input) throws IOException {
        n_2 buffer = this.buffer;
        input.h((byte[]) buffer.c, 0, 1, false);
        int firstByte = ((byte[]) buffer.c)[0] & 255;
        // This check also keeps the loop below finite: with a zero byte the mask would shift down
        // to 0 and never match.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 128;
        int extraBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Worked example: for 0x40 0x02 the mask reaches 64, so there is one extra byte, and the
        // value goes from 0 to 2.
        long value = firstByte & (~mask);
        input.h((byte[]) buffer.c, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            value = (((byte[]) buffer.c)[i + 1] & 255) + (value << 8);
        }
        this.bytesConsumed += extraBytes + 1;
        return value;
    }
}
