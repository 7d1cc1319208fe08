/*
 * ByteArrayOutputStream whose backing arrays are taken from, and returned to, a Volley
 * ByteArrayPool. Writes grow the buffer with pooled arrays, and close or finalization hand the
 * buffer back.
 */
package unnamed;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayStream extends ByteArrayOutputStream {
    private static final int DEFAULT_CAPACITY = 256;

    private final ByteArrayPool pool;

    public PooledByteArrayStream(ByteArrayPool pool) {
        this(pool, DEFAULT_CAPACITY);
    }

    public PooledByteArrayStream(ByteArrayPool pool, int initialCapacity) {
        this.pool = pool;
        // At least 256 bytes are requested, and the pool may hand back a larger array.
        this.buf = pool.getBuf(Math.max(initialCapacity, DEFAULT_CAPACITY));
    }

    private void ensureCapacity(int minCapacity) {
        if (count + minCapacity > buf.length) {
            // Growth doubles the required size. With 200 bytes held in a 256-byte buffer, writing
            // 100 more requests 600. The old buffer goes back to the pool only after its contents
            // are copied.
            int newCapacity = (count + minCapacity) * 2;
            byte[] newBuf = pool.getBuf(newCapacity);
            System.arraycopy(buf, 0, newBuf, 0, count);

            pool.returnBuf(buf);
            buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        // Once buf is null, a later write fails in ensureCapacity when it reads buf.length.
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.returnBuf(buf);
    }

    @Override
    public synchronized void write(int b) {
        ensureCapacity(1);
        super.write(b);
    }

    @Override
    public synchronized void write(byte[] b, int off, int len) {
        ensureCapacity(len);
        super.write(b, off, len);
    }
}
