/*
 * Detects an image's type from a file descriptor held by a rewinder, wrapping it in a pooled
 * rewindable stream for a single header parser. The rewinder resets the descriptor before reading
 * and again after, on both success and exception, so repeated calls with different parsers each
 * read from the start. Unlike the orientation reader, the parser here receives only the stream and
 * not the pool.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import pool.BufferPool;
import stream.RewindableInputStream;

public final class FileDescriptorTypeParser implements ImageHeaderParserUtils.TypeReader {
    public final ParcelFileDescriptorRewinder rewinder;
    public final BufferPool arrayPool;

    public FileDescriptorTypeParser(ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, BufferPool arrayPool) {
        this.rewinder = parcelFileDescriptorRewinder;
        this.arrayPool = arrayPool;
    }

    public final ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
        RewindableInputStream rewindableInputStream = null;
        ImageHeaderParser.ImageType type;
        try {
            rewindableInputStream = new RewindableInputStream(new FileInputStream(this.rewinder.rewindAndGet().getFileDescriptor()), this.arrayPool);
            type = imageHeaderParser.getType(rewindableInputStream);
        } catch (Throwable th) {
            if (rewindableInputStream != null) {
                rewindableInputStream.release();
            }
            this.rewinder.rewindAndGet();
            throw th;
        }
        // The stream's pooled buffers are released first, then the descriptor is rewound for the
        // next caller.
        rewindableInputStream.release();
        this.rewinder.rewindAndGet();
        return type;
    }
}
