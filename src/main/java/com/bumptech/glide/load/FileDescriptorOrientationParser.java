/*
 * Reads an image's orientation from a file descriptor held by a rewinder, giving one header parser
 * a buffered, rewindable stream over it. The descriptor is rewound before the stream is opened. It
 * is rewound again after parsing, whether the parser returns or throws, so the next parser in a
 * loop starts from the file's beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import stream.RewindableInputStream;

public final class FileDescriptorOrientationParser implements ImageHeaderParserUtils.OrientationReader {
    public final ParcelFileDescriptorRewinder rewinder;
    /**
     * Pool that the stream's buffers come from; it is also handed to the parser.
     */
    public final BufferPool arrayPool;

    public FileDescriptorOrientationParser(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool arrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.arrayPool = arrayPool;
    }

    public final int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
        RewindableInputStream rewindableInputStream = null;
        int orientation;
        try {
            rewindableInputStream = new RewindableInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
            orientation = imageHeaderParser.getOrientation(rewindableInputStream, this.arrayPool);
        } catch (Throwable th) {
            if (rewindableInputStream != null) {
                // The stream is null here only if opening it threw, so there are no pooled buffers
                // to return.
                rewindableInputStream.release();
            }
            this.rewinder.rewindAndGet();
            throw th;
        }
        // Buffers go back to the pool before the final rewind, on this path and on the failure
        // path.
        rewindableInputStream.release();
        this.rewinder.rewindAndGet();
        return orientation;
    }
}
