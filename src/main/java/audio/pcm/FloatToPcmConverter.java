/*
 * Rewrites each queued input buffer as two-byte little-endian samples, chosen by the configured
 * input encoding. One-byte samples are widened, two-byte ones byte-swapped, three- and four-byte
 * ones cut to their last two bytes, and floats scaled. onConfigure accepts six encodings, and
 * queueInput sizes the output from the input byte count before converting.
 */
package audio.pcm;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class FloatToPcmConverter extends AudioProcessorBase {
    @Override
    public final void queueInput(ByteBuffer byteBuffer) {
        int position = byteBuffer.position();
        int limit = byteBuffer.limit();
        // Output size per encoding: 3 doubles it, 536870912 keeps two bytes of every three (12
        // bytes give 8), 4 and 805306368 halve it, and 268435456 keeps it.
        int resultSize = limit - position;
        int encoding = inputAudioFormat.encoding;
        if (encoding == 3) {
            resultSize *= 2;
        } else if (encoding != 4) {
            if (encoding != 268435456) {
                if (encoding == 536870912) {
                    resultSize = (resultSize / 3) * 2;
                } else if (encoding != 805306368) {
                    throw new IllegalStateException();
                } else {
                    resultSize /= 2;
                }
            }
        } else {
            resultSize /= 2;
        }
        ByteBuffer outputBuffer = replaceOutputBuffer(resultSize);
        int inputEncoding = inputAudioFormat.encoding;
        if (inputEncoding == 3) {
            while (position < limit) {
                outputBuffer.put((byte) 0);
                // Each unsigned byte is shifted down by 128 into the high byte with a zero low
                // byte: 0xFF gives 0x7F00, and 0x00 gives 0x80 in the high byte.
                outputBuffer.put((byte) ((byteBuffer.get(position) & 255) - 128));
                position++;
            }
        } else if (inputEncoding != 4) {
            if (inputEncoding != 268435456) {
                if (inputEncoding != 536870912) {
                    if (inputEncoding != 805306368) {
                        throw new IllegalStateException();
                    }
                    // Input length must be a whole number of samples; a partial group at the end
                    // makes get() read past the limit and throw IndexOutOfBoundsException.
                    for (; position < limit; position += 4) {
                        outputBuffer.put(byteBuffer.get(position + 2));
                        outputBuffer.put(byteBuffer.get(position + 3));
                    }
                } else {
                    for (; position < limit; position += 3) {
                        outputBuffer.put(byteBuffer.get(position + 1));
                        outputBuffer.put(byteBuffer.get(position + 2));
                    }
                }
            } else {
                for (; position < limit; position += 2) {
                    outputBuffer.put(byteBuffer.get(position + 1));
                    outputBuffer.put(byteBuffer.get(position));
                }
            }
        } else {
            for (; position < limit; position += 4) {
                // Floats are clamped to [-1, 1], scaled by 32767 and written low byte first: 0.5
                // gives 16383, and 2.0 gives 32767.
                short s = (short) (l3.MathUtils.constrainValue(byteBuffer.getFloat(position), -1.0f, 1.0f) * 32767.0f);
                outputBuffer.put((byte) (s & 255));
                outputBuffer.put((byte) ((s >> 8) & 255));
            }
        }
        ((Buffer) byteBuffer).position(byteBuffer.limit());
        ((Buffer) outputBuffer).flip();
    }

    @Override
    public final ToolbarBindingBase.AudioFormat onConfigure(ToolbarBindingBase.AudioFormat audioFormat) throws ToolbarBindingBase.UnhandledFormatException {
        int encoding = audioFormat.encoding;
        // Encoding 2 maps to NOT_SET. Every other accepted encoding yields the same rate and
        // channel count with encoding 2, and anything else throws.
        if (encoding == 3 || encoding == 2 || encoding == 268435456 || encoding == 536870912 || encoding == 805306368 || encoding == 4) {
            return encoding != 2 ? new ToolbarBindingBase.AudioFormat(audioFormat.sampleRate, audioFormat.channelCount, 2) : ToolbarBindingBase.AudioFormat.NOT_SET;
        }
        throw new ToolbarBindingBase.UnhandledFormatException(audioFormat);
    }
}
