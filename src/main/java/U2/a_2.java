/*
 * Decodes one SCTE-35 splice information section from a byte buffer into an ExoPlayer Metadata
 * holding at most one splice command. A bit reader walks the fixed header to pull out the 33-bit
 * PTS adjustment, the command length and the command type. A byte reader, jumped past the same
 * header, then parses the command body chosen by that type. The adjuster kept in p persists across
 * calls and supplies the second, adjusted time for insert and time-signal commands.
 */
package U2;

import D2.v_2;

import J0.e_2;

import P2.b_2;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import l3.n_2;
import l3.t_2;

public final class a_2 extends e_2 {

    /**
     * Kept between calls to h and recreated there when absent or when the incoming buffer's u no
     * longer equals its d(). Insert and time-signal parsing read it, so that check must run first.
     */
    public t_2 p;
    /**
     * Reused on every call: h re-points this byte reader and the bit reader below at each new
     * buffer rather than allocating new ones.
     */
    public final n_2 n = new n_2(0, false);
    public final v_2 o = new v_2();

    public a_2() {
        super(0);
    }

    @Override // J0.e_2
    public final Metadata h(b_2 inputBuffer, ByteBuffer byteBuffer) {
        SpliceCommand spliceCommand;
        t_2 timestampAdjuster = this.p;
        // Builds a fresh adjuster from the buffer's r and passes it r minus u; with r 1,000,000
        // and u 400,000 it receives 600,000.
        if (timestampAdjuster == null || inputBuffer.u != timestampAdjuster.d()) {
            long timeUs = inputBuffer.r;
            this.p = new t_2(timeUs);
            this.p.a(timeUs - inputBuffer.u);
        }
        n_2 byteArrayReader = this.n;
        byte[] array = byteBuffer.array();
        int limit = byteBuffer.limit();
        // Both readers cover the same bytes, from index 0 up to the buffer's limit, so the bits
        // skipped on one must match the bytes skipped on the other.
        byteArrayReader.w(limit, array);
        v_2 bitArray = this.o;
        bitArray.i(limit, array);
        // Skips the leading 39 header bits so the next 33 are the PTS adjustment.
        bitArray.l(39);
        // 33-bit value: one high bit followed by 32 low bits
        long ptsAdjustment = (long) bitArray.f(1) << 32 | (bitArray.f(32) & 0xFFFFFFFFL);
        // Skips 20 more bits to reach the 12-bit command length and the 8-bit command type.
        bitArray.l(20);
        int sectionLength = bitArray.f(12);
        int commandType = bitArray.f(8);
        // The bit reader has consumed 39 + 33 + 20 + 12 + 8 = 112 bits, which is 14 bytes, so this
        // skip puts the byte reader at the first byte of the command body.
        byteArrayReader.z(14);
        // Type 0 gives a null command, 4 a schedule, 5 an insert, 6 a time signal and 255 a
        // private command; any other type leaves the command null.
        if (commandType == 0) {
            spliceCommand = new SpliceNullCommand();
        } else if (commandType != 255) {
            if (commandType == 4) {
                int eventCount = byteArrayReader.o();
                ArrayList events = new ArrayList(eventCount);
                for (int i = 0; i < eventCount; i++) {
                    long eventId = byteArrayReader.p();
                    // Only the top bit of this value counts. A cancelled event reads nothing more,
                    // gets its times set to the unset constant and its counters set to zero.
                    boolean cancelled = (byteArrayReader.o() & 128) != 0;
                    ArrayList components = new ArrayList();
                    long breakDuration;
                    boolean autoReturn;
                    boolean outOfNetwork;
                    boolean programSplice;
                    long utcSpliceTime;
                    int uniqueProgramId;
                    int availNum;
                    int availsExpected;
                    if (!cancelled) {
                        int flags = byteArrayReader.o();
                        outOfNetwork = (flags & 128) != 0;
                        programSplice = (flags & 64) != 0;
                        boolean hasDuration = (flags & 32) != 0;
                        // Schedule times come straight from the byte reader and, unlike insert and
                        // time-signal times, never pass through the PTS adjustment or the
                        // adjuster.
                        utcSpliceTime = programSplice ? byteArrayReader.p() : -9223372036854775807L;
                        if (!programSplice) {
                            int componentCount = byteArrayReader.o();
                            components = new ArrayList(componentCount);
                            for (int j = 0; j < componentCount; j++) {
                                int componentTag = byteArrayReader.o();
                                long componentTime = byteArrayReader.p();
                                components.add(new SpliceScheduleCommand.b_2(componentTime, componentTag));
                            }
                        }
                        if (hasDuration) {
                            long firstByte = byteArrayReader.o();
                            autoReturn = (firstByte & 128L) != 0L;
                            // The duration is 33 bits of 90 kHz ticks, turned into microseconds by
                            // multiplying by 1000 and dividing by 90: 2,700,000 ticks become
                            // 30,000,000 microseconds, which is 30 seconds.
                            breakDuration = ((firstByte & 1L) << 32 | byteArrayReader.p()) * 1000L / 90L;
                        } else {
                            breakDuration = -9223372036854775807L;
                            autoReturn = false;
                        }
                        uniqueProgramId = byteArrayReader.t();
                        availNum = byteArrayReader.o();
                        availsExpected = byteArrayReader.o();
                    } else {
                        utcSpliceTime = -9223372036854775807L;
                        breakDuration = -9223372036854775807L;
                        outOfNetwork = false;
                        programSplice = false;
                        autoReturn = false;
                        uniqueProgramId = 0;
                        availNum = 0;
                        availsExpected = 0;
                    }
                    events.add(new SpliceScheduleCommand.c_2(eventId, cancelled, outOfNetwork, programSplice, components, utcSpliceTime, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected));
                }
                spliceCommand = new SpliceScheduleCommand(events);
            } else if (commandType == 5) {
                // Unlike schedules, insert commands store both the PTS-adjusted time and the value
                // p's b() returns for it, for the splice itself and for each component.
                t_2 insertAdjuster = this.p;
                long eventId = byteArrayReader.p();
                boolean cancelled = (byteArrayReader.o() & 128) != 0;
                List components = Collections.emptyList();
                boolean autoReturn;
                int uniqueProgramId;
                int availNum;
                int availsExpected;
                boolean outOfNetwork;
                long spliceTime;
                boolean spliceImmediate;
                boolean programSplice;
                // Set to unset up front, so both cancelled events and events without the duration
                // flag keep it absent.
                long breakDuration = -9223372036854775807L;
                if (!cancelled) {
                    int flags = byteArrayReader.o();
                    outOfNetwork = (flags & 128) != 0;
                    programSplice = (flags & 64) != 0;
                    boolean hasDuration = (flags & 32) != 0;
                    spliceImmediate = (flags & 16) != 0;
                    // A program-wide time is read only when the splice is not immediate; immediate
                    // splices and component splices leave it unset.
                    spliceTime = programSplice && !spliceImmediate ? TimeSignalCommand.a(ptsAdjustment, byteArrayReader) : -9223372036854775807L;
                    if (!programSplice) {
                        int componentCount = byteArrayReader.o();
                        ArrayList componentList = new ArrayList(componentCount);
                        for (int i = 0; i < componentCount; i++) {
                            int componentTag = byteArrayReader.o();
                            long componentTime = !spliceImmediate ? TimeSignalCommand.a(ptsAdjustment, byteArrayReader) : -9223372036854775807L;
                            componentList.add(new SpliceInsertCommand.b_2(componentTag, componentTime, insertAdjuster.b(componentTime)));
                        }
                        components = componentList;
                    }
                    if (hasDuration) {
                        long firstByte = byteArrayReader.o();
                        autoReturn = (firstByte & 128L) != 0L;
                        breakDuration = ((firstByte & 1L) << 32 | byteArrayReader.p()) * 1000L / 90L;
                    } else {
                        autoReturn = false;
                    }
                    uniqueProgramId = byteArrayReader.t();
                    availNum = byteArrayReader.o();
                    availsExpected = byteArrayReader.o();
                } else {
                    spliceTime = -9223372036854775807L;
                    outOfNetwork = false;
                    programSplice = false;
                    spliceImmediate = false;
                    autoReturn = false;
                    uniqueProgramId = 0;
                    availNum = 0;
                    availsExpected = 0;
                }
                spliceCommand = new SpliceInsertCommand(eventId, cancelled, outOfNetwork, programSplice, spliceImmediate, spliceTime, insertAdjuster.b(spliceTime), components, autoReturn, breakDuration, uniqueProgramId, availNum, availsExpected);
            } else if (commandType != 6) {
                spliceCommand = null;
            } else {
                t_2 signalAdjuster = this.p;
                // The time is parsed with the 33-bit adjustment, then passed through the current
                // adjuster to get the second value.
                long ptsTime = TimeSignalCommand.a(ptsAdjustment, byteArrayReader);
                long adjustedTime = signalAdjuster.b(ptsTime);
                spliceCommand = new TimeSignalCommand(ptsTime, adjustedTime);
            }
        } else {
            long identifier = byteArrayReader.p();
            // The payload length is the 12-bit length field less 4, so a length field of 20 copies
            // 16 bytes.
            int length = sectionLength - 4;
            byte[] bytes = new byte[length];
            byteArrayReader.c(bytes, 0, length);
            spliceCommand = new PrivateCommand(identifier, bytes, ptsAdjustment);
        }
        // A null command, which comes from an unrecognised type, still returns a Metadata, but one
        // with no entries.
        return spliceCommand == null ? new Metadata() : new Metadata(spliceCommand);
    }
}
