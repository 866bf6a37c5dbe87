/*
 * Seek map for a constant-rate stream. The input length, data start, and the header's bitrate and
 * frame size go to the fixed-rate base class, which also does the time math.
 */
package unnamed;

public final class BoundedTimeRange extends FixedRateSeekMap implements SeekableExtractor.SeekMapBase {
    public BoundedTimeRange(long inputLength, long dataStartPosition, AudioFrameHeader header) {
        super(inputLength, dataStartPosition, header.bitrate, header.frameSize);
    }

    @Override // unnamed.SeekableExtractor.SeekMapBase
    public long getTimeAtPosition(long position) {
        return timeAtPosition(position);
    }

    @Override // unnamed.SeekableExtractor.SeekMapBase
    public long getDataEndPosition() {
        // Always reports -1 instead of a real end offset.
        return -1L;
    }
}
