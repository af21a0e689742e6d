package pool;

import java.util.ArrayList;

/* Stand-in for Glide's array pool: hands out byte arrays and takes them back for reuse. */
public class BufferPool {
    private final ArrayList<byte[]> free = new ArrayList<>();

    /* Returns a free array of at least size bytes, or a new one. */
    public synchronized byte[] get(int size) {
        for (int i = 0; i < free.size(); i++) {
            if (free.get(i).length >= size) {
                return free.remove(i);
            }
        }
        return new byte[size];
    }

    public synchronized void put(byte[] array) {
        free.add(array);
    }
}
