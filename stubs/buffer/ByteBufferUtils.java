package buffer;

import java.nio.ByteBuffer;

/* Stand-in for Glide's ByteBuffer helper. */
public final class ByteBufferUtils {
    private ByteBufferUtils() {
    }

    public static void rewind(ByteBuffer buffer) {
        buffer.position(0);
    }
}
