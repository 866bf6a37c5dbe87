package unnamed;

import java.io.IOException;

/**
 * Stream that is always ready and never blocks. Every read reports the end of the stream.
 */
public final class EmptySampleStream implements p16 {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void a() throws IOException {
    }

    @Override
    public int h(sq1 formatHolder, j11 buffer, boolean formatRequired) {
        // Flags the buffer as end of stream and returns -4 to signal a buffer read.
        buffer.m(4);
        return -4;
    }

    @Override
    public int m(long positionUs) {
        return 0;
    }
}
