/*
 * Wraps an OutputStream so that request-body writes are measured into an HttpMetricRecorder. Each
 * call goes to the delegate, and successful writes update a running byte count in the metric. When
 * the delegate throws IOException, the stream records timer.b() as the response end time, hands
 * the metric to MetricLogger.logError and rethrows the same exception. close stores the final
 * count and the request end time before closing the delegate.
 */
package unnamed;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;
import java.io.OutputStream;

public final class MetricOutputStream extends OutputStream {
    public final OutputStream delegate;

    public HttpMetricRecorder metric;

    public final Timer timer;

    // -1 means nothing has been written yet.
    public long bytesWritten = -1;

    public MetricOutputStream(OutputStream outputStream, HttpMetricRecorder httpMetricRecorder, Timer timer) {
        this.delegate = outputStream;
        this.metric = httpMetricRecorder;
        this.timer = timer;
    }

    @Override // java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // The request end time is stored before the delegate closes, so it is present even when
        // close fails; the byte count is stored only if a write happened.
        long written = this.bytesWritten;
        if (written != -1) {
            this.metric.setRequestPayloadBytes(written);
        }
        this.metric.setRequestEndTime(this.timer.b());
        try {
            this.delegate.close();
        } catch (IOException e) {
            this.metric.setResponseEndTime(this.timer.b());
            MetricLogger.logError(this.metric);
            throw e;
        }
    }

    @Override // java.io.OutputStream, java.io.Flushable
    public void flush() throws IOException {
        // A successful flush touches no metric field.
        try {
            this.delegate.flush();
        } catch (IOException e) {
            this.metric.setResponseEndTime(this.timer.b());
            MetricLogger.logError(this.metric);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public void write(int value) throws IOException {
        try {
            this.delegate.write(value);
            // The count grows only after the delegate accepts the byte, so a failed write is not
            // counted. The -1 start counts as 0, so writing one byte and then ten leaves 11.
            long total = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + 1;
            this.bytesWritten = total;
            this.metric.setRequestPayloadBytes(total);
        } catch (IOException e) {
            this.metric.setResponseEndTime(this.timer.b());
            MetricLogger.logError(this.metric);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer) throws IOException {
        try {
            this.delegate.write(buffer);
            long length = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + ((long) buffer.length);
            this.bytesWritten = length;
            this.metric.setRequestPayloadBytes(length);
        } catch (IOException e) {
            this.metric.setResponseEndTime(this.timer.b());
            MetricLogger.logError(this.metric);
            throw e;
        }
    }

    @Override // java.io.OutputStream
    public void write(byte[] buffer, int offset, int count) throws IOException {
        try {
            this.delegate.write(buffer, offset, count);
            // Adds count, the bytes actually passed on, not the whole buffer length.
            long total = (this.bytesWritten == -1 ? 0 : this.bytesWritten) + ((long) count);
            this.bytesWritten = total;
            this.metric.setRequestPayloadBytes(total);
        } catch (IOException e) {
            this.metric.setResponseEndTime(this.timer.b());
            MetricLogger.logError(this.metric);
            throw e;
        }
    }
}
