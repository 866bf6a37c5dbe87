/*
 * Adapts a byte-oriented subtitle parser to a queued buffer decoder. Input buffers carry raw bytes
 * and timing. decode hands the bytes to the subclass's decodeSubtitle and stores the parsed
 * result, with the input's time and offset, in an output buffer. Parsing errors are returned
 * rather than thrown, so the queue base class can report them.
 */
package unnamed;

import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.nio.ByteBuffer;

public abstract class BufferedSubtitleDecoder extends BufferQueueDecoder<TextInputBuffer, TextOutputBuffer, SubtitleDecoderException> implements TextDecoder {
    public final String decoderName;

    public abstract DecodedSubtitle decodeSubtitle(byte[] data, int length, boolean reset) throws SubtitleDecoderException;

    @Override // unnamed.TextDecoder
    public void setPositionUs(long positionUs) {
    }

    public BufferedSubtitleDecoder(String name) {
        // Two input and two output buffers are pooled, and each input buffer starts at 1024 bytes.
        super(new TextInputBuffer[2], new TextOutputBuffer[2]);
        this.decoderName = name;
        setInitialInputBufferSize(1024);
    }

    /**
     * Returns a finished output buffer to the pool so it can be reused.
     */
    public final void releaseOutputBuffer(TextOutputBuffer buffer) {
        super.recycleOutputBuffer(buffer);
    }

    @Override // unnamed.BufferQueueDecoder
    public final TextInputBuffer createInputBuffer() {
        return new TextInputBuffer();
    }

    @Override // unnamed.BufferQueueDecoder
    public final TextOutputBuffer createOutputBuffer() {
        return new OwnedTextOutputBuffer(this);
    }

    @Override // unnamed.BufferQueueDecoder
    public final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    @Override // unnamed.BufferQueueDecoder
    public final SubtitleDecoderException decode(TextInputBuffer inputBuffer, TextOutputBuffer outputBuffer, boolean reset) {
        try {
            ByteBuffer byteBuffer = inputBuffer.data;
            // Only bytes from index 0 up to the buffer's limit are meaningful, so the limit is
            // passed as the length alongside the whole backing array.
            outputBuffer.setContent(inputBuffer.timeUs, decodeSubtitle(byteBuffer.array(), byteBuffer.limit(), reset), inputBuffer.offsetUs);
            // The top flag bit (Integer.MIN_VALUE) is cleared once content has been set.
            outputBuffer.clearFlag(Integer.MIN_VALUE);
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }
}
