/*
 * Passes every constructor argument straight through to the D2.a_2 base, while FrameSeeker does
 * the frame search. For a target time, FrameSeeker.a scans for one frame from the current
 * position, moves on, scans for the next frame, and compares both timestamps with the target to
 * return one of three outcomes. searchSync walks the input byte by byte looking for the configured
 * two-byte sync word and confirms each candidate through k_2.a. A single frameHeader object is
 * shared by every call.
 */
package app.nav;

import D2.k_2;
import D2.n_2;

import java.io.IOException;

public final class SeekingExtractor extends D2.a_2 {
    public SeekingExtractor(D2.a_2.d_2 timestampSeeker, D2.a_2.f_2 dataSeeker, long outputStreamDurationUs, long outputStreamStartPositionBytes, long outputStreamEndPositionBytes, long headerStartBytes, long headerEndBytes, int seekRangeEndThresholdBytes) {
        super(timestampSeeker, dataSeeker, outputStreamDurationUs, outputStreamStartPositionBytes, outputStreamEndPositionBytes, headerStartBytes, headerEndBytes, seekRangeEndThresholdBytes);
    }

    public static final class FrameSeeker implements D2.a_2.f_2 {
        public final n_2 dataSource;
        public final k_2.a_2 frameHeader;
        /**
         * The 16-bit value the first two bytes of a candidate must equal before k_2.a is asked to
         * confirm it.
         */
        public final int syncWord;

        public FrameSeeker(n_2 dataSource, int syncWord) {
            this.dataSource = dataSource;
            this.syncWord = syncWord;
            this.frameHeader = new k_2.a_2();
        }

        @Override
        public D2.a_2.e_2 a(D2.e_2 input, long targetTimestampUs) throws IOException {
            // The starting position is kept so the -1 outcome can point back to where this search
            // began.
            long inputPosition = input.d;
            long prevFrameTimestampUs = searchSync(input);
            long prevFramePosition = input.i();
            // The distance passed to m is never below 6. For example, dataSource.c of 4 gives 6
            // and c of 18 gives 18.
            input.m(Math.max(6, this.dataSource.c), false);
            long nextFrameTimestampUs = searchSync(input);
            long nextFramePosition = input.i();
            // Worked case with frames at 1000 and 2000: target 1500 gives outcome 0 at the first
            // frame's position, target 2500 gives -2 with the second frame's time and position,
            // and target 500 gives -1 with the first frame's time and the starting position.
            if (prevFrameTimestampUs <= targetTimestampUs && nextFrameTimestampUs > targetTimestampUs) {
                return new D2.a_2.e_2(0, -9223372036854775807L, prevFramePosition);
            }
            if (nextFrameTimestampUs <= targetTimestampUs) {
                return new D2.a_2.e_2(-2, nextFrameTimestampUs, nextFramePosition);
            }
            return new D2.a_2.e_2(-1, prevFrameTimestampUs, inputPosition);
        }

        @Override
        public void b() {
        }

        // Peeks forward to the next valid frame header; at the end of the input, returns the metadata's total instead.
        public final long searchSync(D2.e_2 input) throws IOException {
            long length;
            while (true) {
                long position = input.i();
                length = input.c;
                // The scan stops once the position is within 6 bytes of the input length c.
                if (position >= length - 6L) {
                    break;
                }
                long framePosition = input.i();
                byte[] syncBytes = new byte[2];
                input.h(syncBytes, 0, 2, false);
                // The two bytes are joined big-endian as unsigned values and compared with
                // syncWord. For example, 0x12 and 0x34 give 0x1234.
                int sync = (syncBytes[0] & 0xff) << 8 | syncBytes[1] & 0xff;
                boolean found;
                if (sync == this.syncWord) {
                    l3.n_2 scratch = new l3.n_2(16);
                    System.arraycopy(syncBytes, 0, (byte[]) scratch.c, 0, 2);
                    byte[] data = (byte[]) scratch.c;
                    int total;
                    int read;
                    // Up to 14 more bytes fill the 16-byte scratch after the two sync bytes. A -1
                    // read ends the loop early, leaving a total below 14, which is passed to
                    // scratch.x.
                    for (total = 0; total < 14; total += read) {
                        read = input.o(data, 2 + total, 14 - total);
                        if (read == -1) {
                            break;
                        }
                    }
                    scratch.x(total);
                    // Both branches clear input.f and pass framePosition minus input.d to m before
                    // the match decision, so a rejected candidate and a confirmed one go through
                    // the same step.
                    input.f = 0;
                    input.m((int) (framePosition - input.d), false);
                    found = k_2.a(scratch, this.dataSource, this.syncWord, this.frameHeader);
                } else {
                    input.f = 0;
                    input.m((int) (framePosition - input.d), false);
                    found = false;
                }
                if (found) {
                    break;
                }
                // When no frame is confirmed, the scan moves on by one byte and tries again.
                input.m(1, false);
            }
            // On reaching the end region, m is given the remaining distance and dataSource.j is
            // returned. Otherwise the result is frameHeader.a after k_2.a has confirmed the frame.
            if (input.i() >= length - 6L) {
                input.m((int) (length - input.i()), false);
                return this.dataSource.j;
            }
            return this.frameHeader.a;
        }
    }
}
