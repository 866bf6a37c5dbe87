/*
 * Parses an FLV stream as a state machine. read() reads the 9-byte file header once, then cycles
 * through three steps: skipping the 4-byte previous-tag-size field, reading an 11-byte tag header,
 * and handing the tag body to the audio, video or script reader. Audio and video tracks are
 * created from the header flags. A seek map is emitted once, carrying the script tag's duration if
 * that arrives first and an unknown duration otherwise. init must run before read, because every
 * reading step uses extractorOutput.
 */
package unnamed;

import java.io.IOException;

public final class FlvExtractor implements MediaExtractor2 {
    public static final TrackGroupProvider FACTORY = () -> createExtractors();
    /**
     * sniff compares this with the first three bytes read as an unsigned 24-bit integer.
     */
    public static final int FLV_TAG = MathUtils.getIntegerCodeForString("FLV");
    public com.google.android.exoplayer2.extractor.flv.AudioTagPayloadReader audioReader;
    public final ByteSource2 flvHeaderScratch = new ByteSource2(4);
    /**
     * Offset added to every audio and video tag timestamp. The sentinel value means no offset has
     * been chosen yet, and seek resets it to that.
     */
    public long firstTimestampUs = -9223372036854775807L;
    public ExtractorOutput extractorOutput;
    public boolean seekMapSent;
    /**
     * Bytes for skipPreviousTag to skip before the next tag header. After readFlvHeader this is
     * the rest of the file header plus the first size field; after each tag it is the 4-byte size
     * field.
     */
    public int skipBytes;
    // 1 = FLV header, 2 = skipping to tag header, 3 = tag header, 4 = tag data
    public int state = 1;
    public final ScriptTagPayloadReader scriptReader;
    public final ByteSource2 tagDataBuffer = new ByteSource2();
    public final ByteSource2 tagHeaderBuffer = new ByteSource2(11);
    public final ByteSource2 tagHeaderScratch = new ByteSource2(9);
    public int tagDataSize;
    public int tagType;
    public long timestampUs;
    public com.google.android.exoplayer2.extractor.flv.VideoTagPayloadReader videoReader;

    public FlvExtractor() {
        scriptReader = new ScriptTagPayloadReader();
    }

    public static MediaExtractor2[] createExtractors() {
        return new MediaExtractor2[]{new FlvExtractor()};
    }

    @Override
    public void release() {
    }

    @Override
    public boolean sniff(ExtractorInput extractorInput) throws IOException, InterruptedException {
        // Peeks consume nothing, and each peekFully continues after the previous one, so the
        // checks below read bytes 0-2, 3-4 and 5-8 in turn.
        extractorInput.peekFully(flvHeaderScratch.data, 0, 3);
        flvHeaderScratch.setPosition(0);
        if (flvHeaderScratch.readUnsignedInt24() != FLV_TAG) {
            return false;
        }
        extractorInput.peekFully(flvHeaderScratch.data, 0, 2);
        flvHeaderScratch.setPosition(0);
        // The flags byte is the low byte of this short. Mask 250 (binary 11111010) requires every
        // flag bit to be clear except 4 and 1, the audio and video bits that readFlvHeader tests.
        if ((flvHeaderScratch.readUnsignedShort() & 250) != 0) {
            return false;
        }
        extractorInput.peekFully(flvHeaderScratch.data, 0, 4);
        flvHeaderScratch.setPosition(0);
        int dataOffset = flvHeaderScratch.readInt();
        extractorInput.resetPeekPosition();
        // Jumps to the header size just read. The first previous-tag-size field must be zero for
        // the stream to be accepted.
        extractorInput.advancePeekPosition(dataOffset);
        extractorInput.peekFully(flvHeaderScratch.data, 0, 4);
        flvHeaderScratch.setPosition(0);
        if (flvHeaderScratch.readInt() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void init(ExtractorOutput extractorOutput) {
        this.extractorOutput = extractorOutput;
    }

    @Override
    public void seek(long position, long timeUs) {
        // Parsing restarts at state 1, so the next read expects a file header at the new position.
        // seekMapSent and the existing readers are kept.
        state = 1;
        firstTimestampUs = -9223372036854775807L;
        skipBytes = 0;
    }

    public final void maybeOutputSeekMap() {
        if (!seekMapSent) {
            extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
            seekMapSent = true;
        }
        if (firstTimestampUs == -9223372036854775807L) {
            // Without a script duration, the first media tag's timestamp is subtracted so output
            // starts at zero. For example, a first tag at 5000 ms gives timestampUs 5,000,000 and
            // an offset of -5,000,000, so that sample is emitted at 0.
            long firstTimestamp = scriptReader.getDurationUs() == -9223372036854775807L ? -timestampUs : 0L;
            firstTimestampUs = firstTimestamp;
        }
    }

    public final ByteSource2 readTagData(ExtractorInput extractorInput) throws IOException, InterruptedException {
        // The buffer grows to the larger of double its capacity and the tag size: capacity 100
        // with size 150 gives 200, and with size 500 gives 500. Otherwise the buffer is reused
        // from position 0, so each returned buffer is overwritten by the next tag.
        if (tagDataSize > tagDataBuffer.capacity()) {
            ByteSource2 buffer = tagDataBuffer;
            buffer.reset(new byte[Math.max(buffer.capacity() * 2, tagDataSize)], 0);
        } else {
            tagDataBuffer.setPosition(0);
        }
        tagDataBuffer.setLimit(tagDataSize);
        extractorInput.readFully(tagDataBuffer.data, 0, tagDataSize);
        return tagDataBuffer;
    }

    public final boolean readFlvHeader(ExtractorInput extractorInput) throws IOException, InterruptedException {
        // A false result here makes read return -1.
        if (!extractorInput.readFully(tagHeaderScratch.data, 0, 9, true)) {
            return false;
        }
        tagHeaderScratch.setPosition(0);
        // Skips the three signature bytes and the version byte to reach the flags byte.
        tagHeaderScratch.skipBytes(4);
        int flags = tagHeaderScratch.readUnsignedByte();
        boolean hasAudio = (flags & 4) != 0;
        boolean hasVideo = (flags & 1) != 0;
        if (hasAudio && audioReader == null) {
            audioReader = new com.google.android.exoplayer2.extractor.flv.AudioTagPayloadReader(extractorOutput.track(8, 1));
        }
        if (hasVideo && videoReader == null) {
            videoReader = new com.google.android.exoplayer2.extractor.flv.VideoTagPayloadReader(extractorOutput.track(9, 2));
        }
        extractorOutput.endTracks();
        // The header size follows the flags. Subtracting the 9 bytes already read and adding the
        // 4-byte previous-tag-size field gives the skip; a header size of 9 gives 4.
        skipBytes = tagHeaderScratch.readInt() - 9 + 4;
        state = 2;
        return true;
    }

    public final boolean readTagHeader(ExtractorInput extractorInput) throws IOException, InterruptedException {
        if (!extractorInput.readFully(tagHeaderBuffer.data, 0, 11, true)) {
            return false;
        }
        tagHeaderBuffer.setPosition(0);
        tagType = tagHeaderBuffer.readUnsignedByte();
        tagDataSize = tagHeaderBuffer.readUnsignedInt24();
        timestampUs = tagHeaderBuffer.readUnsignedInt24();
        // The fourth timestamp byte supplies the top 8 bits, and the millisecond value is scaled
        // to microseconds. Low bits 16 with a top byte of 0 give 16000 µs. The next three header
        // bytes are skipped unread.
        timestampUs = (tagHeaderBuffer.readUnsignedByte() << 24 | timestampUs) * 1000L;
        tagHeaderBuffer.skipBytes(3);
        state = 4;
        return true;
    }

    public final boolean readTagPayload(ExtractorInput extractorInput) throws IOException, InterruptedException {
        boolean consumed = true;
        // Types 8 and 9 match the track ids created in readFlvHeader. A media tag without a
        // reader, or a script tag arriving after the seek map was sent, falls through to skipping.
        if (tagType == 8 && audioReader != null) {
            maybeOutputSeekMap();
            audioReader.consume(readTagData(extractorInput), firstTimestampUs + timestampUs);
        } else if (tagType == 9 && videoReader != null) {
            maybeOutputSeekMap();
            videoReader.consume(readTagData(extractorInput), firstTimestampUs + timestampUs);
        } else if (tagType == 18 && !seekMapSent) {
            scriptReader.consume(readTagData(extractorInput), timestampUs);
            long durationUs = scriptReader.getDurationUs();
            if (durationUs != -9223372036854775807L) {
                extractorOutput.seekMap(new SeekMap.Unseekable(durationUs));
                seekMapSent = true;
            }
        } else {
            extractorInput.skipFully(tagDataSize);
            // Returning false makes read continue with the next tag, so only a consumed tag ends a
            // read call.
            consumed = false;
        }
        skipBytes = 4;
        state = 2;
        return consumed;
    }

    public final void skipPreviousTag(ExtractorInput extractorInput) throws IOException, InterruptedException {
        extractorInput.skipFully(skipBytes);
        skipBytes = 0;
        state = 3;
    }

    @Override
    public int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws IOException, InterruptedException {
        // Each call advances through the states until one tag payload is consumed (returns 0) or
        // input ends at a header (returns -1). The skip step never returns on its own.
        while (true) {
            int currentState = state;
            if (currentState != 1) {
                if (currentState != 2) {
                    if (currentState != 3) {
                        if (currentState != 4) {
                            throw new IllegalStateException();
                        }
                        if (readTagPayload(extractorInput)) {
                            return 0;
                        }
                        continue;
                    }
                    if (!readTagHeader(extractorInput)) {
                        return -1;
                    }
                    continue;
                }
                skipPreviousTag(extractorInput);
                continue;
            }
            if (!readFlvHeader(extractorInput)) {
                return -1;
            }
        }
    }
}
