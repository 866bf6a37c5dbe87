/*
 * Reads from an upstream data source and copies every byte it reads into a data sink. open opens
 * upstream and, unless upstream reports zero length, starts a frame in the sink with a spec whose
 * length is filled in when upstream knows it. read forwards bytes and counts down the remaining
 * length, and close closes upstream, then the sink. The opened flag ties closing the sink to an
 * open that wrote a frame.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class CachingDataSource implements DataSource3 {
    public final DataSink dataSink;
    /**
     * -1 means the length is unknown; that value is never counted down.
     */
    public long bytesRemaining;
    public boolean opened;
    public final DataSource3 upstream;

    public CachingDataSource(DataSource3 dataSource,
                             DataSink dataSink) {

        this.upstream = Preconditions2.checkNotNull(dataSource);
        this.dataSink = Preconditions2.checkNotNull(dataSink);
    }

    @Override
    public long open(DataSpec oldDataSpec) throws IOException {
        long bytesRemaining = this.upstream.open(oldDataSpec);
        this.bytesRemaining = bytesRemaining;
        // A zero-length open writes no frame and leaves opened false, so close leaves the sink
        // alone and read returns -1.
        if (bytesRemaining == 0) {
            return bytesRemaining;
        }
        DataSpec newDataSpec = oldDataSpec;
        // For example, a spec with length -1 and an upstream reporting 1000 gives the sink
        // subrange(0, 1000); a spec that already has a length is passed as is.
        if (oldDataSpec.length == -1 && bytesRemaining != -1) {
            newDataSpec = oldDataSpec.subrange(0, bytesRemaining);
        }
        this.opened = true;
        this.dataSink.writeFrame(newDataSpec);
        return this.bytesRemaining;
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return this.upstream.getResponseHeaders();
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        this.upstream.addTransferListener(transferListener);
    }

    @Override
    public void close() throws IOException {
        try {
            this.upstream.close();
        } finally {
            if (this.opened) {
                this.opened = false;
                this.dataSink.close();
            }
        }
    }

    @Override
    public Uri getUri() {
        return this.upstream.getUri();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (this.bytesRemaining == 0) {
            return -1;
        }
        int read = this.upstream.read(buffer, offset, length);
        // A read of 0 or -1 writes nothing to the sink and leaves the count unchanged.
        if (read > 0) {
            this.dataSink.writeBytes(buffer, offset, read);
            long remaining = this.bytesRemaining;
            if (remaining != -1) {
                this.bytesRemaining = remaining - read;
            }
        }
        return read;
    }
}
