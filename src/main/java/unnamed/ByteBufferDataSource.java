/*
 * Feeds windows of a byte buffer into message digests, as a DigestDataSource.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ByteBufferDataSource implements DigestDataSource {

    public final ByteBuffer buffer;

    public ByteBufferDataSource(ByteBuffer buffer) {
        this.buffer = buffer.slice();
    }

    @Override
    public final long size() {
        return buffer.capacity();
    }
    @Override
    public final void updateDigest(MessageDigest[] messageDigest, long offset, int length)
            throws IOException {
        final ByteBuffer localBuffer;

        synchronized (buffer) {
            // The limit goes back to capacity first so that the new position never exceeds the old
            // limit; for example, offset 4 and length 8 slice bytes 4 to 11.
            buffer.limit(buffer.capacity());
            buffer.position((int) offset);
            buffer.limit((int) offset + length);
            localBuffer = buffer.slice();
        }

        for (MessageDigest hash : messageDigest) {
            // Each update drains the slice, so it is rewound for every digest.
            localBuffer.position(0);

            hash.update(localBuffer);
        }
    }
}
