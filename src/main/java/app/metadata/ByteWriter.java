/*
 * Keeps an in-memory byte buffer with a DataOutputStream writing into it, so anything written
 * through stream ends up in bytes, plus a helper that writes a value as four bytes.
 */
package app.metadata;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteWriter {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream(512);
    public final DataOutputStream stream = new DataOutputStream(this.bytes);

    // Writes the low 32 bits of value in big-endian order.
    public static void writeUint32(DataOutputStream dataOutputStream, long value) throws IOException {
        // For value 0x100000102 the four masked shifts give bytes 00, 00, 01, 02, because each
        // byte is cut to its low eight bits and the bit above 32 is dropped.
        dataOutputStream.writeByte((int) (value >>> 24) & 0xff);
        dataOutputStream.writeByte((int) (value >>> 16) & 0xff);
        dataOutputStream.writeByte((int) (value >>> 8) & 0xff);
        dataOutputStream.writeByte((int) value & 0xff);
    }
}
