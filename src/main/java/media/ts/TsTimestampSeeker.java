/*
 * Binary search over an MPEG transport stream by timestamp. The outer class only forwards its
 * arguments to BinarySeeker; TsPacketSeeker does each step. It peeks up to searchBytes from the
 * input's position, walks 188-byte packets and reads a timestamp for timestampPid from each. It
 * then reports whether the target lies before this window, inside it, or past it. reset points the
 * packet buffer at the shared empty array between searches.
 */
package media.ts;

import container.TsPackets;

import extractor.BinarySeeker;
import extractor.SeekableInput;

import java.io.IOException;

import mediautil.ByteArrayReader;
import mediautil.MediaUtil;
import mediautil.TimestampAdjuster;

public final class TsTimestampSeeker extends BinarySeeker {
    public TsTimestampSeeker(BinarySeeker.TimestampConverter source, BinarySeeker.TimestampSearcher seekMap, long durationUs, long dataStart, long dataEnd, long bitrate, long minhistoricalrecord, int flags) {
        super(source, seekMap, durationUs, dataStart, dataEnd, bitrate, minhistoricalrecord, flags);
    }

    public static final class TsPacketSeeker implements BinarySeeker.TimestampSearcher {
        public final TimestampAdjuster timestampAdjuster;
        public final int timestampPid;

        public final int searchBytes;

        public final ByteArrayReader packetBuffer;

        public TsPacketSeeker(int timestampPid, TimestampAdjuster timestampAdjuster, int searchBytes) {
            this.timestampPid = timestampPid;
            this.timestampAdjuster = timestampAdjuster;
            this.searchBytes = searchBytes;
            this.packetBuffer = new ByteArrayReader(0, false);
        }

        @Override
        public final BinarySeeker.SearchResult search(SeekableInput input, long targetTimestamp) throws IOException {
            long searchPosition = input.position;
            // Caps the peek at the bytes left in the input, so a window near the end is shorter
            // than searchBytes.
            int bytesToSearch = (int) Math.min((long) this.searchBytes, input.length - searchPosition);
            ByteArrayReader buffer = this.packetBuffer;
            buffer.reset(bytesToSearch);
            byte[] data = (byte[]) buffer.data;
            input.peekFully(data, 0, bytesToSearch, false);
            int limit = buffer.limit;

            // -9223372036854775807 marks "no timestamp seen yet"; the loop also compares readPcr's
            // result against it to skip packets that give none.
            long lastPacketEnd = -1;
            long lastTimestampOffset = -1;
            long lastTimestampUs = -9223372036854775807L;

            // Stops once fewer than 188 bytes, one packet, remain; a sync byte found so late that
            // its packet would run past limit also ends the loop.
            while (buffer.bytesLeft() >= 188) {
                byte[] packetData = (byte[]) buffer.data;

                // Skip ahead to the next sync byte.
                int packetStart = buffer.position;
                while (packetStart < limit && packetData[packetStart] != 71) {
                    packetStart++;
                }
                int packetEnd = packetStart + 188;
                if (packetEnd > limit) {
                    break;
                }
                long rawTimestamp = TsPackets.readPcr(buffer, packetStart, this.timestampPid);
                if (rawTimestamp != -9223372036854775807L) {
                    long timestampUs = this.timestampAdjuster.b(rawTimestamp);
                    // Example with target 5000000: 4700000 at offset 0 is recorded, then 4950000
                    // at offset 188 returns offset 188, since 4950000 + 100000 > 5000000. Had
                    // 5200000 been the first timestamp, the result would be type -1 with it; after
                    // earlier ones, the last offset below the target is returned.
                    if (timestampUs > targetTimestamp) {
                        if (lastTimestampUs == -9223372036854775807L) {
                            return new BinarySeeker.SearchResult(-1, timestampUs, searchPosition);
                        }
                        return new BinarySeeker.SearchResult(0, -9223372036854775807L, searchPosition + lastTimestampOffset);
                    } else if (100000 + timestampUs > targetTimestamp) {
                        return new BinarySeeker.SearchResult(0, -9223372036854775807L, searchPosition + packetStart);
                    } else {
                        lastTimestampOffset = packetStart;
                        lastTimestampUs = timestampUs;
                    }
                }
                buffer.setPosition(packetEnd);
                lastPacketEnd = packetEnd;
            }
            // Every timestamp in the window was at least 100000 below the target; the result
            // carries the last one and the position just after the last whole packet read.
            if (lastTimestampUs != -9223372036854775807L) {
                return new BinarySeeker.SearchResult(-2, lastTimestampUs, searchPosition + lastPacketEnd);
            }
            return BinarySeeker.SearchResult.NO_MATCH;

        }

        @Override
        public final void reset() {
            ByteArrayReader buffer = this.packetBuffer;
            byte[] emptyData = MediaUtil.EMPTY_BYTE_ARRAY;
            buffer.reset(emptyData.length, emptyData);
        }
    }
}
