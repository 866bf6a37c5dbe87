/*
 * Describes a constant-rate audio stream by its format values and a byte range set later, and
 * converts between byte offsets and times for seeking. A time is the number of bytes past
 * startOffset divided by frameRate, and seek targets are rounded down to whole frames inside the
 * range. setDataRange must run first, since dataSize starts at zero.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

public final class ConstantBitrateSeekMap implements SeekMap {
    public final int bitsPerSample;
    public final int channelCount;
    public final int encoding;
    public final int frameRate;
    public final int frameSize;
    public final int sampleRate;
    public long startOffset;
    public long dataSize;


    public ConstantBitrateSeekMap(int sampleRate, int channelCount, int frameRate, int frameSize,
                           int bitsPerSample, int encoding) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.frameRate = frameRate;
        this.frameSize = frameSize;
        this.bitsPerSample = bitsPerSample;
        this.encoding = encoding;
    }


    // Maps a byte position in the stream to its time in microseconds.
    public long timeToOffset(long timeUs) {
        return Math.max(0L, timeUs - startOffset) * 1000000L / frameRate;
    }

    public int getBitrate() {
        // For example, 2 channels of 16 bits at a sampleRate of 44100 give 1,411,200.
        return channelCount * bitsPerSample * sampleRate;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public long getLastPosition() {
        // -1 means no range is known yet; hasData needs both values to be non-zero.
        return hasData() ? startOffset + dataSize : -1L;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        // Turns the time into a byte count, rounds it down to a whole frame, then passes it to
        // clamp with 0 and dataSize - frameSize as bounds. For example, frameRate 176400,
        // frameSize 4 and timeUs 1,000,010 give 176401, then 44100 frames, then an offset of
        // 176400.
        long blockIndex = timeUs * frameRate / 1000000L;
        long blocks = blockIndex / frameSize;
        long blockAlignedFrameIndex =
                MathUtils.clamp(
                        blocks * frameSize,
                        /* min= */ 0L,
                        dataSize - frameSize);

        long seekPosition = startOffset + blockAlignedFrameIndex;
        long seekTimeUs = timeToOffset(seekPosition);
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);

        // A following point is added only when the first point lands before the target and is not
        // the last frame. With startOffset 44 the example gives 176444 at 1,000,000, so 176448 at
        // 1,000,022 is added.
        if (seekTimeUs < timeUs && blockAlignedFrameIndex != dataSize - frameSize) {
            long secondSeekPosition = seekPosition + frameSize;
            long secondSeekTimeUs = timeToOffset(secondSeekPosition);
            SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
            return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
        } else {
            return new SeekMap.SeekPoints(seekPoint);
        }
    }

    @Override
    public long getDurationUs() {
        // For example, dataSize 176400 with frameSize 4 is 44100 frames, which at a sampleRate of
        // 44100 is 1,000,000.
        long totalSamples = dataSize / frameSize;
        // Divides the frame count by sampleRate; frameSize and sampleRate must be
        // non-zero.
        return (totalSamples * 1000000L) / sampleRate;
    }


    public int getEncoding() {
        return encoding;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getChannelCount() {
        return channelCount;
    }


    public boolean hasData() {
        return startOffset != 0L && dataSize != 0L;
    }

    public void setDataRange(long startOffset, long dataSize) {
        this.startOffset = startOffset;
        this.dataSize = dataSize;
    }
}
