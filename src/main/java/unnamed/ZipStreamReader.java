/*
 * Reads a stream of entries one at a time. getNextEntry decodes the next header through
 * ChunkDecoder, and read then returns only that entry's data bytes, counted down in
 * entryRemaining. Calling getNextEntry before the current entry is drained skips the rest of it.
 * Reading stops for good once the underlying stream runs short (reachedEnd) or a header reports
 * the central directory (reachedCentralDir). After either, getNextEntry returns a ChunkHeader
 * built from nulls, -1s and false.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class ZipStreamReader extends FilterInputStream {
    /**
     * Scratch space for header bytes and skipped data; it starts at 4096 bytes and only grows.
     */
    public byte[] buffer;
    /**
     * Data bytes left in the current entry; read counts it down and returns -1 at zero.
     */
    public long entryRemaining;
    public final ChunkDecoder headerReader;
    public boolean reachedCentralDir;
    public boolean reachedEnd;

    public ZipStreamReader(InputStream inputStream) {
        super(inputStream);
        this.headerReader = new ChunkDecoder();
        this.buffer = new byte[4096];
        this.reachedEnd = false;
        this.reachedCentralDir = false;
    }

    public final int readRaw(byte[] buffer, int off, int len) throws IOException {
        // The stream's -1 at end becomes 0, so callers treat 0 as the end of data.
        return Math.max(0, super.read(buffer, off, len));
    }

    public final ChunkHeader getNextEntry() throws IOException {
        // Skip whatever is left of the current entry
        if (this.entryRemaining > 0) {
            do {
            } while (read(this.buffer, 0, this.buffer.length) != -1);
        }
        // Once the end or the central directory is reached, no further headers are read.
        if (!this.reachedEnd && !this.reachedCentralDir) {
            // The first 30 header bytes are decoded before the decoder can report the full header
            // length.
            if (!fillBuffer(30)) {
                this.reachedEnd = true;
                // A partial header is still returned here, so callers must check isReachedEnd.
                return this.headerReader.getHeader();
            }
            ChunkHeader header = this.headerReader.getHeader();
            if (header.isCentralDirectory()) {
                this.reachedCentralDir = true;
                return header;
            }
            if (header.getDataSize() == 4294967295L) {
                throw new ZipStreamException("Files bigger than 4GiB are not supported.");
            }
            // Header bytes beyond the first 30; for example, a header length of 76 leaves 46.
            int remainingHeaderLength = this.headerReader.getHeaderLength() - 30;
            long requiredLength = (long) remainingHeaderLength;
            // The buffer doubles until it fits, so 10000 required bytes grow it from 4096 to 8192
            // to 16384; copyOf keeps the old bytes.
            if (requiredLength > this.buffer.length) {
                int length = this.buffer.length;
                do {
                    length += length;
                } while (((long) length) < requiredLength);
                this.buffer = Arrays.copyOf(this.buffer, length);
            }
            if (!fillBuffer(remainingHeaderLength)) {
                this.reachedEnd = true;
                return this.headerReader.getHeader();
            }
            ChunkHeader entryHeader = this.headerReader.getHeader();
            // The full decoded data size becomes readable through read before the next header.
            this.entryRemaining = entryHeader.getDataSize();
            return entryHeader;
        }
        return new ChunkHeader(null, -1, -1, false, false, null);
    }

    /**
     * Reads until i bytes are collected or the stream ends, and whatever was read is still fed to
     * the decoder on failure.
     */
    public final boolean fillBuffer(int i) throws IOException {
        int readRaw = 0;
        while (readRaw < i) {
            // Bytes land from buffer[0], so each call overwrites the bytes of the previous one.
            int count = readRaw(this.buffer, readRaw, i - readRaw);
            if (count == 0) {
                this.headerReader.feed(this.buffer, 0, readRaw);
                return false;
            }
            readRaw += count;
        }
        this.headerReader.feed(this.buffer, 0, i);
        return true;
    }

    public final boolean isReachedEnd() {
        return this.reachedEnd;
    }

    public final boolean isAtCentralDirectory() {
        return this.reachedCentralDir;
    }

    public final long getEntryRemaining() {
        return this.entryRemaining;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] bytes, int off, int len) throws IOException {
        long remaining = this.entryRemaining;
        // Nothing is read once the entry is drained or the stream has ended, so the next header's
        // bytes never reach callers as entry data.
        if (remaining > 0 && !this.reachedEnd) {
            // The request is capped at entryRemaining, and the long minimum fits an int because
            // len does.
            int count = readRaw(bytes, off, (int) Math.min(remaining, (long) len));
            this.entryRemaining -= (long) count;
            // A zero count means the underlying stream ended inside the entry, so reading stops
            // for good.
            if (count == 0) {
                this.reachedEnd = true;
            }
            return count;
        }
        return -1;
    }
}
