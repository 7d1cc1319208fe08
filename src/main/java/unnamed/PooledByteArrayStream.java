package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayStream extends ByteArrayOutputStream {
    private static final int DEFAULT_CAPACITY = 256;

    private final BufferPool pool;

    public PooledByteArrayStream(BufferPool pool) {
        this(pool, DEFAULT_CAPACITY);
    }

    public PooledByteArrayStream(BufferPool pool, int initialCapacity) {
        this.pool = pool;
        this.buf = pool.get(Math.max(initialCapacity, DEFAULT_CAPACITY));
    }

    private void ensureCapacity(int minCapacity) {
        if (count + minCapacity > buf.length) {
            int newCapacity = (count + minCapacity) * 2;
            byte[] newBuf = pool.get(newCapacity);
            System.arraycopy(buf, 0, newBuf, 0, count);

            pool.release(buf);
            buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        pool.release(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.release(buf);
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
