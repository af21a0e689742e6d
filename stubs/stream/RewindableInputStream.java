package stream;

import java.io.BufferedInputStream;
import java.io.InputStream;

import pool.BufferPool;

/* Stand-in for Glide's recyclable buffered stream: a buffered stream with mark/reset whose buffer comes from a
   BufferPool; release() gives the buffer back, after which the stream is not read again. */
public class RewindableInputStream extends BufferedInputStream {
    private final BufferPool pool;

    public RewindableInputStream(InputStream in, BufferPool pool) {
        super(in, 1);
        this.pool = pool;
        buf = pool.get(64 * 1024);
    }

    public synchronized void release() {
        pool.put(buf);
        buf = null;
    }
}
