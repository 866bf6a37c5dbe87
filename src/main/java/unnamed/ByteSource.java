/*
 * Closeable source of bytes: callers pull data into a DataBuffer through read, passing a byte
 * count, and get its TimeoutPolicy from timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public interface ByteSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(DataBuffer dataBuffer, long byteCount) throws IOException;

    TimeoutPolicy timeout();
}
