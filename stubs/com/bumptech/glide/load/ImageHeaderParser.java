package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import pool.BufferPool;

/* Stand-in for Glide's ImageHeaderParser interface, as ImageHeaderParserUtils and the descriptor parsers call it. */
public interface ImageHeaderParser {
    enum ImageType {
        GIF, JPEG, PNG, WEBP, UNKNOWN
    }

    ImageType getType(InputStream is) throws IOException;

    ImageType getType(ByteBuffer byteBuffer) throws IOException;

    /* Returns the EXIF orientation, or -1 when there is none. */
    int getOrientation(InputStream is, BufferPool bufferPool) throws IOException;
}
