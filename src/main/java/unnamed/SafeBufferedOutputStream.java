/*
 * BufferedOutputStream that can be reused: after close, reset points it at a new stream with an
 * empty buffer. close records the closed state first, flushes, and always closes the wrapped
 * stream, rethrowing the first failure.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SafeBufferedOutputStream extends BufferedOutputStream {

    public SafeBufferedOutputStream(OutputStream out) {
        super(out);
    }

    public SafeBufferedOutputStream(OutputStream out, int size) {
        super(out, size);
    }

    /**
     * Resets this stream to a new output stream.
     */
    public void reset(OutputStream out) {
        // Fails unless the stream was closed first, so reset never drops bytes still waiting in an
        // open buffer.
        com.google.android.exoplayer2.util.Assertions.checkState(closed);
        this.out = out;
        // Resetting count discards any leftover buffered bytes, so none leak into the new stream.
        this.count = 0;
        this.closed = false;
    }

    public boolean closed = false;

    /**
     * Flushes and closes the underlying stream, rethrowing the first failure.
     */
    @Override
    public void close() throws IOException {
        // Set before flushing, so even a failed close leaves the stream ready for reset.
        closed = true;
        Throwable thrown;
        try {
            flush();
            thrown = null;
        } catch (Throwable e) {
            thrown = e;
        }
        try {
            // Runs even when flush failed; a failure here is rethrown only if flush succeeded.
            out.close();
        } catch (Throwable e) {
            if (thrown == null) {
                thrown = e;
            }
        }
        if (thrown != null) {
            // Rethrows the saved Throwable as is, without wrapping it.
            com.google.android.exoplayer2.util.Util.sneakyThrow(thrown);
        }
    }

}
