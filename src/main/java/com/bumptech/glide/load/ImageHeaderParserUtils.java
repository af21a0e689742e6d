/*
 * Asks a list of image header parsers, in list order, for an image's type or orientation, and
 * returns the first answer that is not unknown (-1 for orientation, UNKNOWN for type). Stream
 * input is made mark-capable by wrapping it in a rewindable stream, then marked and reset after
 * each parser, so every parser reads from the same start. Buffer input is rewound in the same way,
 * and descriptor input relies on the reader classes to rewind. A null stream or buffer, or an
 * empty parser list, yields the unknown value.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import buffer.ByteBufferUtils;
import pool.BufferPool;
import stream.RewindableInputStream;

public final class ImageHeaderParserUtils {

    /**
     * Marker interface with no methods; getTypeFromDescriptor casts it to
     * FileDescriptorTypeParser, so that is the only implementation it accepts.
     */
    public interface TypeReader {
    }

    /**
     * Marker interface with no methods; getOrientationFromDescriptor casts it to
     * FileDescriptorOrientationParser.
     */
    public interface OrientationReader {
    }

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, BufferPool arrayPool) throws IOException {
        int orientation = -1;
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableInputStream(inputStream, arrayPool);
        }
        // The mark limit is 5242880 bytes (5 × 1024 × 1024); a parser that reads past it may make
        // reset fail.
        inputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            int result;
            try {
                result = parser.getOrientation(inputStream, arrayPool);
            } finally {
                // Resetting in finally returns the stream to the mark even when a parser throws;
                // the exception still propagates, and later parsers are not tried.
                inputStream.reset();
            }
            if (result != -1) {
                orientation = result;
                break;
            }
        }
        return orientation;
    }

    public static ImageHeaderParser.ImageType getTypeFromStream(List<ImageHeaderParser> list, InputStream inputStream, BufferPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RewindableInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            try {
                type = parser.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType getTypeFromBuffer(List<ImageHeaderParser> list, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = list.size();
        ImageHeaderParser.ImageType type;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = list.get(i);
            try {
                type = parser.getType(byteBuffer);
            } finally {
                // Rewinding in finally returns the buffer to its start, so the next parser sees
                // the same bytes.
                ByteBufferUtils.rewind(byteBuffer);
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static int getOrientationFromDescriptor(List<ImageHeaderParser> list, OrientationReader orientationReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each call opens a fresh stream over the descriptor; -1 means this parser could not
            // tell, so the next one is tried.
            int orientation = ((FileDescriptorOrientationParser) orientationReader).getOrientation(list.get(i));
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static ImageHeaderParser.ImageType getTypeFromDescriptor(List<ImageHeaderParser> list, TypeReader typeReader) throws IOException {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType type = ((FileDescriptorTypeParser) typeReader).getType(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
