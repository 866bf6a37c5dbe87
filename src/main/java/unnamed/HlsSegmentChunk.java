/*
 * Loads one HLS media segment and, when there is one, its initialization segment, feeding the
 * bytes through a container extractor into a ChunkOutput. createInstance builds a chunk from a
 * playlist segment, wraps data sources in AES decryption when keys are given, and carries the ID3
 * decoder, the scratch buffer and, when allowed, the extractor over from the previous chunk. load
 * installs that extractor or lets prepareExtractor create one on first open, reads the init
 * segment before the media, and records progress in nextLoadPosition so a later call resumes where
 * reading stopped. setOutput must be called before load, because load and prepareExtractor both
 * use output.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;

import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class HlsSegmentChunk extends TrackMediaChunk {
    /**
     * Shared across all chunks so each chunk gets a distinct uid, which is passed to
     * output.prepareForChunk.
     */
    public static final AtomicInteger nextChunkUid = new AtomicInteger();
    public final Id3TagDecoder id3Decoder;
    public final DrmInitData drmInitData;
    public SegmentExtractor extractor;
    public final ExtractorFactory extractorFactory;
    /**
     * Set from the factory result or when a previous extractor is taken over; the next chunk's
     * createInstance reads it to decide whether this extractor can be reused.
     */
    public boolean canReuseExtractor;
    public final boolean hasGap;
    public final boolean isTimestampSource;
    public final boolean isInitSegmentEncrypted;
    public final LoadSpec initDataSpec;
    public final StreamDataSource initDataSource;
    /**
     * True only while an init spec exists and has not been loaded; a reused extractor also clears
     * it in load.
     */
    public boolean initSegmentPending;
    public final boolean isEncrypted;
    public final int discontinuitySequenceNumber;
    /**
     * Volatile so a cancelLoad from another thread is seen by the read loop in loadData.
     */
    public volatile boolean loadCanceled;
    public boolean loadCompleted;
    /**
     * Bytes already consumed from the current spec, counted from that spec's start; it is set back
     * to 0 after the init segment so the media spec starts at its first byte.
     */
    public int nextLoadPosition;
    public ChunkOutput output;
    public final List<Format> muxedCaptionFormats;
    public final SegmentExtractor previousExtractor;
    public final ParsableBuffer scratchBuffer;
    public final boolean shouldSpliceIn;
    public final SampleTimestampAdjuster timestampAdjuster;
    public final int uid;
    public final Uri uri;

    public HlsSegmentChunk(ExtractorFactory extractorFactory, StreamDataSource dataSource, LoadSpec dataSpec, Format trackFormat, boolean isEncrypted, StreamDataSource initDataSource, LoadSpec initDataSpec, boolean isInitSegmentEncrypted, Uri uri, List<Format> muxedCaptionFormats, int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs, long startSegmentIndex, int discontinuitySequenceNumber, boolean hasGap, boolean isTimestampSource, SampleTimestampAdjuster timestampAdjuster, DrmInitData drmInitData, SegmentExtractor previousExtractor, Id3TagDecoder id3Decoder, ParsableBuffer scratchBuffer, boolean shouldSpliceIn) {
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, startSegmentIndex);
        this.isEncrypted = isEncrypted;
        this.discontinuitySequenceNumber = discontinuitySequenceNumber;
        this.initDataSource = initDataSource;
        this.initDataSpec = initDataSpec;
        this.isInitSegmentEncrypted = isInitSegmentEncrypted;
        this.uri = uri;
        this.isTimestampSource = isTimestampSource;
        this.timestampAdjuster = timestampAdjuster;
        this.hasGap = hasGap;
        this.extractorFactory = extractorFactory;
        this.muxedCaptionFormats = muxedCaptionFormats;
        this.drmInitData = drmInitData;
        this.previousExtractor = previousExtractor;
        this.id3Decoder = id3Decoder;
        this.scratchBuffer = scratchBuffer;
        this.shouldSpliceIn = shouldSpliceIn;
        // Without an init spec there is nothing to load before the media.
        this.initSegmentPending = initDataSpec != null;
        this.uid = nextChunkUid.getAndIncrement();
    }

    public static HlsSegmentChunk createInstance(ExtractorFactory hlsExtractorFactory, StreamDataSource mediaDataSource, Format muxedFormat, long playlistStartTimeUs, com.google.android.exoplayer2.source.hls.playlist.c playlist, int mediaSegmentIndex, Uri playlistUrl, List<Format> muxedCaptionFormats, int trackSelectionReason, Object trackSelectionData, boolean isTimestampSource, TimestampAdjusterRegistry timestampAdjusterProvider, HlsSegmentChunk previousChunk, byte[] mediaSegmentKey, byte[] initSegmentKey) {
        com.google.android.exoplayer2.source.hls.playlist.c.a mediaSegment = playlist.o.get(mediaSegmentIndex);
        LoadSpec dataSpec = new LoadSpec(UriUtils.resolveToUri(playlist.a, mediaSegment.a), mediaSegment.j, mediaSegment.k, null);
        // The media key alone decides encryption, and the segment's IV is parsed only in that
        // case.
        boolean isEncrypted = mediaSegmentKey != null;
        StreamDataSource segmentDataSource = createEncryptedSource(mediaDataSource, mediaSegmentKey, isEncrypted ? parseHexIv(mediaSegment.i) : null);
        com.google.android.exoplayer2.source.hls.playlist.c.a initSegment = mediaSegment.b;
        boolean isInitSegmentEncrypted;
        StreamDataSource initDataSource;
        LoadSpec initDataSpec;
        if (initSegment != null) {
            isInitSegmentEncrypted = initSegmentKey != null;
            byte[] initIv = isInitSegmentEncrypted ? parseHexIv(initSegment.i) : null;
            Uri initSegmentUri = UriUtils.resolveToUri(playlist.a, initSegment.a);
            initDataSpec = new LoadSpec(initSegmentUri, initSegment.j, initSegment.k, null);
            initDataSource = createEncryptedSource(mediaDataSource, initSegmentKey, initIv);
        } else {
            initDataSpec = null;
            isInitSegmentEncrypted = false;
            initDataSource = null;
        }
        long startTimeUs = playlistStartTimeUs + mediaSegment.f;
        long endTimeUs = startTimeUs + mediaSegment.c;
        int discontinuitySequenceNumber = playlist.h + mediaSegment.e;
        Id3TagDecoder id3Decoder;
        ParsableBuffer scratchBuffer;
        SegmentExtractor previousExtractor;
        boolean shouldSpliceIn;
        if (previousChunk != null) {
            id3Decoder = previousChunk.id3Decoder;
            scratchBuffer = previousChunk.scratchBuffer;
            // Splicing is needed unless this chunk stays on the previous chunk's playlist URL and
            // that chunk finished loading; a switch to a different URL, or a previous chunk that
            // did not finish, gives true.
            shouldSpliceIn = !(playlistUrl.equals(previousChunk.uri) && previousChunk.loadCompleted);
            // The previous extractor is carried over only when it is reusable, the discontinuity
            // sequence number matches and no splice is needed; otherwise prepareExtractor asks the
            // factory for a new one.
            previousExtractor = previousChunk.canReuseExtractor && previousChunk.discontinuitySequenceNumber == discontinuitySequenceNumber && !shouldSpliceIn ? previousChunk.extractor : null;
        } else {
            // On the first chunk a fresh decoder and a 10-byte buffer, the size of an ID3 header,
            // are made; later chunks get the previous chunk's instances.
            id3Decoder = new Id3TagDecoder();
            scratchBuffer = new ParsableBuffer(10);
            previousExtractor = null;
            shouldSpliceIn = false;
        }
        // The timestamp adjuster is looked up by discontinuity sequence number.
        return new HlsSegmentChunk(hlsExtractorFactory, segmentDataSource, dataSpec, muxedFormat, isEncrypted, initDataSource, initDataSpec, isInitSegmentEncrypted, playlistUrl, muxedCaptionFormats, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, playlist.i + mediaSegmentIndex, discontinuitySequenceNumber, mediaSegment.l, isTimestampSource, timestampAdjusterProvider.getAdjuster(discontinuitySequenceNumber), mediaSegment.g, previousExtractor, id3Decoder, scratchBuffer, shouldSpliceIn);
    }

    public static StreamDataSource createEncryptedSource(StreamDataSource dataSource, byte[] key, byte[] iv) {
        // With no key the source is returned unchanged, so callers can call this whether or not
        // the segment is encrypted.
        return key != null ? new AesDataSource(dataSource, key, iv) : dataSource;
    }

    /**
     * Parses the IV as an unsigned hex number and right-aligns its bytes in a 16-byte array with
     * zeros in front. Example: "0x1A" gives BigInteger 26, toByteArray returns 1 byte, padding is
     * 0, and that byte is copied to index 15 after 15 zeros. A 16-byte value whose top bit is set
     * comes back as 17 bytes with a leading zero sign byte, and dataPaddingLength 1 drops that
     * byte.
     */
    public static byte[] parseHexIv(String iv) {
        // The 0x prefix is matched in any case, but the substring is taken from the original
        // string.
        if (MediaUtils.toLowerInvariant(iv).startsWith("0x")) {
            iv = iv.substring(2);
        }
        byte[] ivData = new BigInteger(iv, 16).toByteArray();
        byte[] ivDataWithPadding = new byte[16];
        int dataPaddingLength = ivData.length > 16 ? ivData.length - 16 : 0;
        System.arraycopy(ivData, dataPaddingLength, ivDataWithPadding, 16 - (ivData.length - dataPaddingLength), ivData.length - dataPaddingLength);
        return ivDataWithPadding;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        // Runs only on the first call, while no extractor is set: the carried-over extractor is
        // installed, the init segment is marked done, and output is prepared with true as its
        // third argument, where prepareExtractor passes false.
        if (this.extractor == null && this.previousExtractor != null) {
            this.extractor = this.previousExtractor;
            canReuseExtractor = true;
            initSegmentPending = false;
            this.output.prepareForChunk(this.uid, shouldSpliceIn, true);
        }
        loadInitSegment();
        // A cancel during the init segment stops before the media; a gap segment loads no media
        // but is still marked completed.
        if (!this.loadCanceled) {
            if (!this.hasGap) {
                loadMedia();
            }
            loadCompleted = true;
        }
    }

    @Override
    public void cancelLoad() {
        loadCanceled = true;
    }

    @Override
    public boolean isLoadCompleted() {
        return loadCompleted;
    }

    // Reads the data through the extractor, resuming at nextLoadPosition; encrypted data is skipped
    // over after opening instead of being requested as a subrange.
    public final void loadData(StreamDataSource dataSource, LoadSpec dataSpec, boolean dataIsEncrypted) throws IOException, InterruptedException {
        boolean skipToLoadPosition;
        LoadSpec loadDataSpec;
        if (dataIsEncrypted) {
            // A zero position means nothing has to be skipped after opening.
            skipToLoadPosition = this.nextLoadPosition != 0;
            loadDataSpec = dataSpec;
        } else {
            // Plain data is requested from nextLoadPosition onward, so bytes already read are not
            // fetched again.
            loadDataSpec = dataSpec.subrange(this.nextLoadPosition);
            skipToLoadPosition = false;
        }
        try {
            PeekableInput input = prepareExtractor(dataSource, loadDataSpec);
            if (skipToLoadPosition) {
                input.skipFully(this.nextLoadPosition);
            }
            int readResult = 0;
            try {
                // Reads repeat while the extractor returns 0; any other result, or a cancel, ends
                // the loop.
                while (readResult == 0 && !this.loadCanceled) {
                    readResult = this.extractor.read(input, null);
                }
            } finally {
                // In a finally block, so a failed or cancelled read still records how far input
                // got. The unsplit dataSpec position is subtracted, so the count is cumulative
                // across resumes: a spec at 1,000 with input ending at 5,000 stores 4,000.
                this.nextLoadPosition = (int) (input.getPosition() - dataSpec.position);
            }
        } finally {
            // The source is closed even when opening or reading throws.
            MediaUtils.closeQuietly(dataSource);
        }
    }

    public void setOutput(ChunkOutput output) {
        this.output = output;
    }

    public final void loadMedia() throws IOException, InterruptedException {
        // A chunk that is not the timestamp source waits for the adjuster to start; the source
        // sets the first sample time to its own start when the adjuster still holds
        // Long.MAX_VALUE, which this code treats as unset.
        if (!this.isTimestampSource) {
            timestampAdjuster.awaitStart();
        } else if (timestampAdjuster.getFirstSampleTimestampUs() == Long.MAX_VALUE) {
            timestampAdjuster.setFirstSampleTimestampUs(this.startTimeUs);
        }
        loadData(this.dataSource, this.dataSpec, this.isEncrypted);
    }

    public final void loadInitSegment() throws IOException, InterruptedException {
        if (!initSegmentPending) {
            return;
        }
        loadData(this.initDataSource, this.initDataSpec, this.isInitSegmentEncrypted);
        // The media spec is a different range, so it must start from offset 0 rather than from
        // where the init segment ended.
        this.nextLoadPosition = 0;
        this.initSegmentPending = false;
    }

    /**
     * Peeks an ID3 tag at the start of the input without consuming it and returns the timestamp
     * from the PRIV frame with the transport-stream owner. Each miss (too little input, no ID3
     * marker, a tag that does not decode, or no such frame) returns the sentinel
     * -9223372036854775807L, which prepareExtractor checks for.
     */
    public final long readTimestampFromId3(PeekableInput input) throws IOException, InterruptedException {
        input.resetPeekPosition();
        try {
            // Fewer than 10 bytes means no ID3 header can be present.
            input.peekFully(this.scratchBuffer.data, 0, 10);
        } catch (EOFException e) {
            return -9223372036854775807L;
        }
        this.scratchBuffer.setLimit(10);
        if (this.scratchBuffer.readUnsignedInt24() != Id3TagDecoder.ID3_TAG) {
            return -9223372036854775807L;
        }
        // After the 3-byte ID3 marker, the 2 version bytes and 1 flags byte are skipped to reach
        // the 4-byte synchsafe size.
        this.scratchBuffer.skipBytes(3);
        int payloadSize = this.scratchBuffer.readSynchSafeInt();
        // Example: a synchsafe size of 100 gives a 110-byte tag, header included.
        int tagSize = payloadSize + 10;
        if (tagSize > this.scratchBuffer.limit()) {
            // The array is read before setLimit so the 10 header bytes can be copied across if
            // setLimit replaces the array.
            byte[] data = this.scratchBuffer.data;
            this.scratchBuffer.setLimit(tagSize);
            System.arraycopy(data, 0, this.scratchBuffer.data, 0, 10);
        }
        input.peekFully(this.scratchBuffer.data, 10, payloadSize);
        Metadata metadata = this.id3Decoder.decode(this.scratchBuffer.data, payloadSize);
        if (metadata == null) {
            return -9223372036854775807L;
        }
        int frameCount = metadata.d();
        for (int i = 0; i < frameCount; i++) {
            Metadata.Entry frame = metadata.c(i);
            if (frame instanceof PrivFrame) {
                PrivFrame privFrame = (PrivFrame) frame;
                if ("com.apple.streaming.transportStreamTimestamp".equals(privFrame.b)) {
                    System.arraycopy(privFrame.c, 0, this.scratchBuffer.data, 0, 8);
                    this.scratchBuffer.setLimit(8);
                    // The first 8 PRIV bytes are read as a long and masked to the low 33 bits
                    // (8589934591 is 2^33 − 1), the width of an MPEG transport-stream timestamp.
                    return this.scratchBuffer.readLong() & 8589934591L;
                }
            }
        }
        return -9223372036854775807L;
    }

    /**
     * Opens the source and, only while this chunk has no extractor, creates one. It first peeks an
     * ID3 timestamp, then asks the factory using the peeked bytes and the response headers, and
     * connects the extractor to output.
     */
    public final PeekingInputReader prepareExtractor(StreamDataSource dataSource, LoadSpec dataSpec) throws IOException, InterruptedException {
        long length = dataSource.open(dataSpec);
        PeekingInputReader input = new PeekingInputReader(dataSource, dataSpec.position, length);
        if (this.extractor == null) {
            long timestamp = readTimestampFromId3(input);
            // Rewinds the peek so the factory sees the input from its first byte.
            input.resetPeekPosition();
            ExtractorFactory.Result extractorRet = this.extractorFactory.createExtractor(this.previousExtractor, dataSpec.uri, this.trackFormat, this.muxedCaptionFormats, this.drmInitData, this.timestampAdjuster, dataSource.getResponseHeaders(), input);
            this.extractor = extractorRet.extractor;
            this.canReuseExtractor = extractorRet.isReusable;
            if (extractorRet.needsSampleOffset) {
                // When the factory asks for a sample offset, a found ID3 timestamp is mapped
                // through the adjuster; otherwise the chunk's start time is used.
                this.output.setSampleOffsetUs(timestamp != -9223372036854775807L ? this.timestampAdjuster.adjustTimestamp(timestamp) : this.startTimeUs);
            }
            this.output.prepareForChunk(this.uid, shouldSpliceIn, false);
            this.extractor.init(this.output);
        }
        return input;
    }
}
