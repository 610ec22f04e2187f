/*
 * Holds per-stream state for reading transport-stream payloads: a timestamp adjuster created with
 * 0, three timestamps that start at -9223372036854775807, a reusable packet buffer and status
 * flags. seek empties the buffer, sets hasSeenPacket and rewinds the input's peek position to 0,
 * so the next peek starts from the input's current position.
 */
package media.ts;

import extractor.SeekableInput;

import mediautil.ByteArrayReader;
import mediautil.MediaUtil;
import mediautil.TimestampAdjuster;

public final class TsPayloadReader {
    public final TimestampAdjuster timestampAdjuster;

    public long firstTimestampUs;
    public long lastTimestampUs;
    public long referenceTimestampUs;
    public final ByteArrayReader packetBuffer;
    public boolean hasSeenPacket;
    public boolean isStarted;
    public boolean hasOutputFormat;

    public TsPayloadReader() {
        this.timestampAdjuster = new TimestampAdjuster(0);
        this.firstTimestampUs = -9223372036854775807L;
        this.lastTimestampUs = -9223372036854775807L;
        this.referenceTimestampUs = -9223372036854775807L;
        this.packetBuffer = new ByteArrayReader(0, false);
    }

    public final void seek(SeekableInput input) {
        // Pointing the buffer at the shared empty array drops any bytes read earlier without
        // allocating a new array.
        byte[] emptyData = MediaUtil.EMPTY_BYTE_ARRAY;
        ByteArrayReader buffer = this.packetBuffer;
        buffer.reset(emptyData.length, emptyData);
        this.hasSeenPacket = true;
        input.peekPosition = 0;
    }

}
