/*
 * Base for audio processors that keeps the configured format (-1 meaning unset), a reusable direct
 * output buffer and the end-of-stream flag, and implements the lifecycle calls, leaving subclasses
 * to hook flush, end-of-stream and reset. A subclass records its format with setFormat, which
 * reports whether anything changed. It gets a cleared buffer from replaceOutputBuffer, which also
 * makes that buffer the pending output that getOutput hands out once.
 */
package unnamed;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    public boolean inputEnded;

    public int channelCount = -1;
    public int encoding = -1;

    /**
     * Reused backing buffer; it is only replaced when a larger size is requested.
     */
    public ByteBuffer buffer = AudioProcessor.EMPTY_BUFFER;
    public ByteBuffer outputBuffer = buffer;
    public int sampleRate = -1;

    @Override
    public final void reset() {
        flush();
        buffer = AudioProcessor.EMPTY_BUFFER;
        sampleRate = -1;
        channelCount = -1;
        encoding = -1;
        onReset();
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = outputBuffer;
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public boolean isEnded() {
        // Ended needs both the end-of-stream signal and the last output to have been taken by
        // getOutput.
        return inputEnded && outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public boolean isActive() {
        // A processor counts as active once setFormat has stored a sample rate, and reset makes it
        // inactive again.
        return sampleRate != -1;
    }

    @Override
    public final void flush() {
        outputBuffer = AudioProcessor.EMPTY_BUFFER;
        inputEnded = false;
        onFlush();
    }

    @Override
    public int getOutputChannelCount() {
        return channelCount;
    }

    @Override
    public int getOutputSampleRateHz() {
        return sampleRate;
    }

    @Override
    public int getOutputEncoding() {
        return encoding;
    }

    public void onFlush() {
    }

    public void onQueueEndOfStream() {
    }

    public void onReset() {
    }

    @Override
    public final void queueEndOfStream() {
        inputEnded = true;
        onQueueEndOfStream();
    }

    public final boolean hasPendingOutput() {
        return outputBuffer.hasRemaining();
    }

    /**
     * Reallocates in native byte order only when capacity is short. For example, capacity 4096
     * with size 8192 allocates a new buffer, while size 1024 just clears the old one. Either way
     * the buffer becomes the pending output.
     */
    public final ByteBuffer replaceOutputBuffer(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        ByteBuffer byteBuffer = buffer;
        outputBuffer = byteBuffer;
        return byteBuffer;
    }

    public final boolean setFormat(int sampleRate, int channelCount, int encoding) {
        if (sampleRate == this.sampleRate && channelCount == this.channelCount && encoding == this.encoding) {
            return false;
        }
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        return true;
    }
}
