package com.google.android.exoplayer2.metadata;

import codec.FloatProperty;

import decoding.DecoderFactory;
import decoding.DecoderInput;

import holder.ValueHolder;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.Format;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import compat.Platform;

import player.PlayerEngine;

public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {

    public final PlayerEngine.OutputListener z;
    public final Handler A;
    public final DecoderFactory y;
    public final DecoderInput B;
    public final Metadata[] C;
    public final long[] D;

    public int E;
    public int F;

    public FloatProperty G;
    public boolean H;
    public boolean I;
    public long J;

    /**
     * A handler is built only when a looper is passed. With a null looper, A stays null and j
     * calls the listener synchronously.
     */
    public MetadataRenderer(PlayerEngine.OutputListener output, Looper outputLooper) {
        super(5);
        DecoderFactory decoderFactory = DecoderFactory.DEFAULT;
        this.z = output;
        Handler handler = null;
        if (outputLooper != null) {
            int sdkInt = Platform.sdkInt;
            handler = new Handler(outputLooper, this);
        }
        A = handler;
        this.y = decoderFactory;
        B = new DecoderInput(1);
        // Both arrays have capacity 5, which is also the modulus used in j. Changing one without
        // the others breaks the ring indexing.
        C = new Metadata[5];
        D = new long[5];
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public int t(Format format) {
        if (y.supportsFormat(format)) {
            return format.R == null ? 4 : 2;
        }
        return 0;
    }

    @Override
    public final void A() {
        // Empties the ring and drops the decoder, so G must run again before j decodes another
        // sample.
        Arrays.fill(C, null);
        E = 0;
        F = 0;
        G = null;
    }

    @Override
    public final void C(boolean joining, long positionUs) {
        // Clears queued metadata and both end flags but keeps the decoder and J, so decoding
        // resumes with the same format after the reset.
        Arrays.fill(C, null);
        E = 0;
        F = 0;
        H = false;
        I = false;
    }

    @Override
    public final void G(Format[] formats, long offsetUs, long mediaTimeUs) {
        // Only the first format builds the decoder, and any others are ignored.
        Format format = formats[0];
        G = y.createDecoder(format);
    }

    @Override
    public boolean c() {
        return true;
    }

    @Override
    public boolean a() {
        return I;
    }

    @Override
    public void j(long positionUs, long elapsedRealtimeUs) {
        // Reading stops once end flag H is set or all five slots are full, but the draining step
        // below still runs.
        if (!H && F < 5) {
            B.clear();
            ValueHolder formatHolder = this.o;
            formatHolder.clear();
            int result = H(formatHolder, B, false);
            if (result == -4) {
                if (B.hasFlag(4)) {
                    H = true;
                } else {
                    DecoderInput buffer = B;
                    // The offset comes from J, which is last set from a format read in the -5
                    // branch.
                    buffer.offsetUs = J;
                    buffer.flip();
                    FloatProperty decoder = G;
                    int sdkInt = Platform.sdkInt;
                    Metadata metadata = decoder.decode(B);
                    if (metadata != null) {
                        ArrayList<Metadata.Entry> entries = new ArrayList<>(metadata.n.length);
                        // Nested entries are expanded first. If none survive, no slot is used.
                        I(metadata, entries);
                        if (!entries.isEmpty()) {
                            Metadata expandedMetadata = new Metadata(entries);
                            // ring buffer slot after the pending entries
                            int index = (E + F) % 5;
                            // For example, with E = 3 and F = 4 the new item goes to slot (3 + 4)
                            // % 5 = 2, wrapping past the end of the arrays.
                            C[index] = expandedMetadata;
                            D[index] = B.timeUs;
                            F++;
                        }
                    }
                }
            } else if (result == -5) {
                Format format = (Format) formatHolder.value;
                J = format.C;
            }
        }
        // At most one item is released per call, and only when its stored time is at or before
        // positionUs.
        if (F > 0 && D[E] <= positionUs) {
            Metadata metadata = C[E];
            int sdkInt = Platform.sdkInt;
            if (A != null) {
                A.obtainMessage(0, metadata).sendToTarget();
            } else {
                z.onMetadata(metadata);
            }
            C[E] = null;
            // Advancing from slot 4 wraps the head back to 0.
            E = (E + 1) % 5;
            F--;
        }
        if (H && F == 0) {
            I = true;
        }
    }

    /**
     * Walks the entries in order. An entry with no format, or a format the factory rejects, is
     * kept as is. A decodable entry is replaced by the recursively flattened result, or
     * contributes nothing if decoding returns null.
     */
    public final void I(Metadata metadata, ArrayList<Metadata.Entry> decodedEntries) {
        int index = 0;
        while (true) {
            Metadata.Entry[] entries = metadata.n;
            if (index >= entries.length) {
                return;
            }
            Metadata.Entry entry = entries[index];
            Format entryFormat = entry.A();
            if (entryFormat == null || !y.supportsFormat(entryFormat)) {
                decodedEntries.add(entries[index]);
            } else {
                FloatProperty decoder = y.createDecoder(entryFormat);
                byte[] entryData = entries[index].I();
                // An entry whose format is supported but whose data is null throws
                // NullPointerException here.
                Objects.requireNonNull(entryData);
                DecoderInput buffer = B;
                buffer.clear();
                buffer.ensureCapacity(entryData.length);
                ByteBuffer byteBuffer = buffer.data;
                int i = Platform.sdkInt;
                byteBuffer.put(entryData);
                buffer.flip();
                Metadata metadataInEntry = decoder.decode(B);
                if (metadataInEntry != null) {
                    I(metadataInEntry, decodedEntries);
                }
            }
            index++;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 0, which j posts, is handled. Any other message throws.
        if (msg.what == 0) {
            Metadata metadata = (Metadata) msg.obj;
            z.onMetadata(metadata);
            return true;
        }
        throw new IllegalStateException();
    }
}
