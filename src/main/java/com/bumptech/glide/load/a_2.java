package com.bumptech.glide.load;

import pool.ByteArrayPool;

import stream.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * A utility class for interacting with a list of {@link com.bumptech.glide.load.ImageHeaderParser}s.
 */
public final class a_2 {

  /**
   * Returns the orientation for the given {@link java.io.InputStream} from the given list of parsers by
   * obtaining and returning the first non UNKNOWN result.
   *
   * @param parsers   The list of {@link com.bumptech.glide.load.ImageHeaderParser}s to use.
   * @param is        The {@link java.io.InputStream} containing the image data.
   * @param byteArrayPool The pool to use to obtain a byte array.
   */
  public static int a(ArrayList parsers, InputStream is,
      ByteArrayPool byteArrayPool) throws IOException {
    // -1 stands for an unknown orientation.
    if (is == null) {
      // A null stream is reported as an unknown orientation rather than as an error.
      return -1;
    }

    // A stream that cannot mark is wrapped in a buffered stream backed by the pool, because every
    // parser must start reading from the same position and reset needs a mark.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position in the stream so we can reset it after each call to
    // ImageHeaderParser#getOrientation.
    int markLimit = 5 * 1024 * 1024;

    // The mark allows up to 5 * 1024 * 1024 = 5242880 bytes to be read before reset may fail, so a
    // parser that reads further than that can leave the stream unresettable.
    is.mark(markLimit);

    int result = -1;

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);

      try {
        result = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Reset runs even when a parser throws, so the stream is rewound to the mark before the
        // exception propagates; a later parser never sees a stream advanced by an earlier one.
        is.reset();
      }

      // The first parser that reports a known orientation wins; later parsers are not asked. With
      // an empty parser list the method returns -1.
      if (result != -1) {
        break;
      }
    }

    return result;
  }

  /**
   * Returns the type of the image data in the {@link java.io.InputStream} from the given list of parsers
   * by obtaining and returning the first non UNKNOWN result.
   *
   * @param parsers       The list of {@link com.bumptech.glide.load.ImageHeaderParser}s to use.
   * @param is            The {@link java.io.InputStream} containing the image data.
   * @param byteArrayPool The pool to use to obtain a byte array.
   */
  public static ImageHeaderParser.ImageType b(ArrayList parsers, InputStream is,
      ByteArrayPool byteArrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // As for orientation, wrapping gives mark and reset support so each parser reads from the same
    // starting position.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // Mark the current position in the stream so we can reset it after each call to
    // ImageHeaderParser#getType.
    int markLimit = 5 * 1024 * 1024;

    is.mark(markLimit);

    ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);

      try {
        result = parser.getType(is);
      } finally {
        // Rewinding inside finally keeps the stream at its mark for the next parser and for the
        // caller, even if getType throws.
        is.reset();
      }

      // Parser order decides priority: the first non UNKNOWN type is returned, and an empty list
      // yields UNKNOWN.
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        break;
      }
    }

    return result;
  }

  /**
   * Returns the type of the image data in the {@link java.nio.ByteBuffer} from the given list of parsers
   * by obtaining and returning the first non UNKNOWN result.
   *
   * @param parsers The list of {@link com.bumptech.glide.load.ImageHeaderParser}s to use.
   * @param buffer  The {@link java.nio.ByteBuffer} containing the image data.
   */
  public static ImageHeaderParser.ImageType c(ArrayList parsers, ByteBuffer buffer)
      throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;

    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
      // After each parser the buffer position is set back to 0, not to the position it had on
      // entry, so a buffer passed in with a nonzero position is read from its start by every later
      // parser.
      try {
        result = parser.getType(buffer);
      } finally {
        ((Buffer) buffer).position(0);
      }
      // Stops at the first parser that recognises the type; UNKNOWN is returned only when every
      // parser fails to identify it.
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        break;
      }
    }

    return result;
  }
}
