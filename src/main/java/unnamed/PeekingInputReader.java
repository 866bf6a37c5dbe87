/*
 * Reads from a DataSource3 and can also peek ahead without consuming. Peeked bytes sit in buffer
 * starting at the current read position: bufferLength counts the valid bytes and bufferPosition is
 * the peek offset within them. Reads and skips take from that buffer first and only then from the
 * source. Each one resets the peek offset to zero through trimBuffer. position counts consumed
 * bytes only, which is why getPeekPosition adds bufferPosition to it.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class PeekingInputReader implements ExtractorInput {
    public byte[] buffer;
    public int bufferLength;
    public int bufferPosition;
    public final DataSource3 dataSource;
    public final long length;
    public long position;
    public final byte[] scratch;

    public PeekingInputReader(DataSource3 dataSource, long position, long length) {
        this.dataSource = dataSource;
        this.position = position;
        this.length = length;
        this.buffer = new byte[65536];
        this.scratch = new byte[4096];
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws InterruptedException, IOException {
        // A partial read from the buffer returns without touching the source. Only an empty buffer
        // falls through, and then the end of input gives -1 instead of an exception.
        int bytesRead = readFromBuffer(buffer, offset, readLength);
        if (bytesRead == 0) {
            bytesRead = readFromSource(buffer, offset, readLength, 0, true);
        }
        updatePosition(bytesRead);
        return bytesRead;
    }

    @Override
    public boolean peekFully(byte[] target, int targetOffset, int targetLength, boolean allowEndOfInput) throws InterruptedException, IOException {
        // Buffers the bytes from the peek offset onward and moves the offset past them, so the
        // copy takes the last targetLength bytes before the new offset.
        if (!advancePeekPosition(targetLength, allowEndOfInput)) {
            return false;
        }
        System.arraycopy(this.buffer, this.bufferPosition - targetLength, target, targetOffset, targetLength);
        return true;
    }

    @Override
    public void readFully(byte[] target, int targetOffset, int targetLength) throws InterruptedException, IOException {
        readFully(target, targetOffset, targetLength, false);
    }

    @Override
    public void peekFully(byte[] target, int targetOffset, int targetLength) throws InterruptedException, IOException {
        peekFully(target, targetOffset, targetLength, false);
    }

    @Override
    public boolean readFully(byte[] target, int targetOffset, int targetLength, boolean allowEndOfInput) throws InterruptedException, IOException {
        int bytesRead = readFromBuffer(target, targetOffset, targetLength);
        // Each pass adds to the running total. -1 appears only when nothing was read and
        // allowEndOfInput is set; with 3 bytes from the buffer, a target of 10 and an ended
        // source, the result is EOFException, not false.
        while (bytesRead < targetLength && bytesRead != -1) {
            bytesRead = readFromSource(target, targetOffset, targetLength, bytesRead, allowEndOfInput);
        }
        updatePosition(bytesRead);
        return bytesRead != -1;
    }

    @Override
    public void advancePeekPosition(int length) throws IOException, InterruptedException {
        advancePeekPosition(length, false);
    }

    @Override
    public void resetPeekPosition() {
        // Drops the peek offset but keeps the bytes, so the next peek or read reuses them.
        this.bufferPosition = 0;
    }

    @Override
    public long getPeekPosition() {
        return this.position + this.bufferPosition;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public long getLength() {
        return this.length;
    }

    @Override
    public void skipFully(int length) throws InterruptedException, IOException {
        skipFully(length, false);
    }

    @Override
    public int skip(int length) throws IOException, InterruptedException {
        int bytesSkipped = skipFromBuffer(length);
        if (bytesSkipped == 0) {
            byte[] scratch = this.scratch;
            // One chunk of at most 4096 bytes goes into scratch and is thrown away.
            bytesSkipped = readFromSource(scratch, 0, Math.min(length, scratch.length), 0, true);
        }
        updatePosition(bytesSkipped);
        return bytesSkipped;
    }

    public boolean skipFully(int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        int bytesSkipped = skipFromBuffer(length);
        // Each pass requests min(length - bytesSkipped, 4096) bytes, so skipping 10000 goes 4096,
        // 4096, 1808.
        while (bytesSkipped < length && bytesSkipped != -1) {
            // The negative offset makes each chunk land at the start of the scratch array
            bytesSkipped = readFromSource(this.scratch, -bytesSkipped, Math.min(length, this.scratch.length + bytesSkipped), bytesSkipped, allowEndOfInput);
        }
        updatePosition(bytesSkipped);
        return bytesSkipped != -1;
    }

    @Override
    public boolean advancePeekPosition(int length, boolean allowEndOfInput) throws InterruptedException, IOException {
        ensureCapacity(length);
        // Counts the bytes already buffered past the peek offset; only the shortfall is read,
        // appended at bufferPosition + available.
        int available = this.bufferLength - this.bufferPosition;
        while (available < length) {
            available = readFromSource(this.buffer, this.bufferPosition, length, available, allowEndOfInput);
            if (available == -1) {
                return false;
            }
            // bufferLength grows after each partial read, so those bytes stay buffered even if a
            // later call throws.
            this.bufferLength = this.bufferPosition + available;
        }
        this.bufferPosition += length;
        return true;
    }

    public final void updatePosition(int bytesRead) {
        // The -1 end marker is never added to position.
        if (bytesRead != -1) {
            this.position += (long) bytesRead;
        }
    }

    /**
     * Grows the array only when bufferPosition + requiredCapacity is larger than it. The new size
     * comes from MathUtils.clamp on twice the current length, with bounds requiredLength + 65536
     * and requiredLength + 524288, and the contents are copied over.
     */
    public final void ensureCapacity(int requiredCapacity) {
        int requiredLength = this.bufferPosition + requiredCapacity;
        byte[] currentBuffer = this.buffer;
        if (requiredLength > currentBuffer.length) {
            this.buffer = Arrays.copyOf(this.buffer, MathUtils.clamp(currentBuffer.length * 2, requiredLength + 65536, requiredLength + 524288));
        }
    }

    public final int readFromSource(byte[] target, int offset, int length, int bytesAlreadyRead, boolean allowEndOfInput) throws InterruptedException, IOException {
        // Thread.interrupted clears the flag and aborts before the source is read.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        // Writes at offset + bytesAlreadyRead and asks only for the remainder; the return value is
        // the running total.
        int inputLength = this.dataSource.read(target, bytesAlreadyRead + offset, length - bytesAlreadyRead);
        if (inputLength == -1) {
            // End of input becomes -1 only when this operation has gathered nothing. Example: 0
            // bytes so far with allowEndOfInput gives -1; 5 bytes so far throws EOFException.
            if (bytesAlreadyRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesAlreadyRead + inputLength;
    }

    /**
     * Copies from the front of the buffer, which matches the current read position, then removes
     * those bytes.
     */
    public final int readFromBuffer(byte[] target, int offset, int length) {
        int available = this.bufferLength;
        if (available == 0) {
            return 0;
        }
        int count = Math.min(available, length);
        System.arraycopy(this.buffer, 0, target, offset, count);
        trimBuffer(count);
        return count;
    }

    public final int skipFromBuffer(int length) {
        int count = Math.min(this.bufferLength, length);
        trimBuffer(count);
        return count;
    }

    public final void trimBuffer(int bytesConsumed) {
        // Moves the remaining bytes to the front and resets the peek offset. The array is replaced
        // when it is more than 524288 bytes larger than what remains: a 1,000,000-byte array
        // holding 100,000 becomes 165,536 bytes.
        int remaining = this.bufferLength - bytesConsumed;
        this.bufferLength = remaining;
        this.bufferPosition = 0;
        byte[] oldBuffer = this.buffer;
        byte[] newBuffer = oldBuffer;
        if (remaining < oldBuffer.length - 524288) {
            newBuffer = new byte[remaining + 65536];
        }
        System.arraycopy(oldBuffer, bytesConsumed, newBuffer, 0, this.bufferLength);
        this.buffer = newBuffer;
    }
}
