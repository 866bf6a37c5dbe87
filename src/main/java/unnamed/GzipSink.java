/*
 * Compresses whatever is written to it into gzip on a wrapped sink. The constructor writes the
 * header at once. Each write feeds the uncompressed bytes to a CRC32 and then passes them to a
 * raw-deflate sink. close finishes the deflate stream and appends the CRC and the uncompressed
 * length as the footer. The CRC has to be updated before deflaterSink.write reads the source, and
 * the footer has to come after the compressed data.
 */
package unnamed;

import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipSink implements st6 {
    public final BufferedSink sink;
    public final Deflater deflater;
    public final l41 deflaterSink;
    public boolean closed;

    public final CRC32 crc = new CRC32();

    public GzipSink(st6 sink) {
        if (sink == null) throw new IllegalArgumentException("sink == null");
        // nowrap is true, so the deflater emits raw deflate and this class writes the gzip header
        // and footer itself; -1 is Deflater.DEFAULT_COMPRESSION.
        this.deflater = new Deflater(-1, true /* No ZLIB header or footer. */);
        this.sink = jh4.c(sink);
        this.deflaterSink = new l41(this.sink, deflater);

        writeHeader();
    }

    public final void updateCrc(t80 buffer, long byteCount) {
        // Walks from buffer.a through each .f link and feeds the CRC with at most byteCount bytes.
        // With byteCount 10 and segment spans of 6 and 8, it takes 6, then 4, then stops.
        for (jl6 head = buffer.a; byteCount > 0; ) {
            int segmentLength = (int) Math.min(byteCount, head.c - head.b);
            crc.update(head.a, head.b, segmentLength);
            byteCount -= segmentLength;
            head = head.f;
        }
    }

    public final void writeFooter() throws IOException {
        // Both footer fields are cast to int, so the input byte count is kept mod 2^32, as the
        // gzip size field defines it.
        sink.k0((int) crc.getValue()); // CRC of uncompressed data.
        sink.k0((int) deflater.getBytesRead()); // Total size of uncompressed data.
    }

    @Override
    public void write(t80 source, long byteCount) throws IOException {
        if (byteCount < 0) throw new IllegalArgumentException("byteCount < 0: " + byteCount);
        if (byteCount == 0) return;

        // The CRC is taken from the source before deflaterSink.write sees those bytes.
        updateCrc(source, byteCount);
        deflaterSink.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        deflaterSink.flush();
    }

    @Override
    public m67 timeout() {
        return sink.timeout();
    }

    @Override
    public void close() throws IOException {
        // A second close does nothing.
        if (closed) return;

        // Keep the first failure, but still release the deflater and close the sink.
        Throwable thrown = null;
        try {
            // The footer must follow whatever deflaterSink.c() emits. If either call fails, the
            // footer may be skipped, but the deflater is still ended and the sink still closed.
            deflaterSink.c();
            writeFooter();
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            sink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        // closed is set before the first failure is passed on, so a retried close returns at once.
        closed = true;

        if (thrown != null) sk7.e(thrown);
    }

    /**
     * Writes the gzip header.
     */
    public final void writeHeader() {
        final t80 sinkBuffer = sink.l();
        sinkBuffer.d0(0x1f8b);       // ID1 ID2
        sinkBuffer.m0(0x00_08);      // CM: deflate
        sinkBuffer.m0(0x00_00);      // FLG
        sinkBuffer.v(0x00);          // MTIME
        sinkBuffer.m0(0x00_00);      // XFL
        sinkBuffer.m0(0x00_00);      // OS
    }
}
