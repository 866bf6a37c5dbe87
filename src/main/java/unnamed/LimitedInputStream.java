/*
 * Input stream wrapper that returns at most a fixed number of bytes from another stream. Once
 * remaining reaches zero or below, every read reports end of stream without touching the wrapped
 * input.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream input;
    public long remaining = 0;

    public LimitedInputStream(InputStream inputStream, long sizeLimit) {
        this.input = inputStream;
        this.remaining = sizeLimit;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        this.input.close();
        // Zeroing remaining makes later reads return -1 instead of calling the closed input.
        this.remaining = 0;
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining <= 0) {
            return -1;
        }
        this.remaining += -1;
        return this.input.read();
    }

    @Override
    public final int read(byte[] data, int offset, int maxCount) throws IOException {
        int count;

        if (this.remaining <= 0) {
            return -1;
        }
        // With 10 bytes remaining and maxCount 4096, this requests only 10. The int cast is exact
        // because the minimum never exceeds maxCount.
        count = this.input.read(data, offset, (int) Math.min((long) maxCount, this.remaining));
        if (count != -1) {
            this.remaining -= (long) count;
        }
        return count;
    }
}
