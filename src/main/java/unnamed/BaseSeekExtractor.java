/*
 * Reads a paged packet stream as a small state machine in read. State 0 parses header packets, 1
 * moves input to the recorded payload start, 2 emits payload packets as samples, and 3 means end
 * of input. Subclasses implement processHeader, which fills SetupData with the format and
 * optionally a seeker, and readTimestamp, which gives a per-packet amount accumulated into a
 * running tick count. init must run before read, since it stores the outputs and resets to state
 * 0. After the headers an OggSeeker is chosen, and its SeekMap is published once; seek either
 * resets or asks that seeker for a target.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public abstract class BaseSeekExtractor {
    public TrackOutput trackOutput;
    public ExtractorOutput extractorOutput;
    public OggSeeker seekMap;
    /**
     * Target from OggSeeker.startSeek: packets whose end falls before it are dropped. -1 means no
     * seek is pending.
     */
    public long pendingSeekUs;
    public long payloadStart;
    /**
     * Despite its name, this holds the running sum of readTimestamp results, which ticksToMicros
     * turns into each sample's time.
     */
    public long payloadBytesRead;
    /**
     * 0 = headers, 1 = move to payloadStart, 2 = payload, 3 = end of input. Any other value makes
     * read throw IllegalStateException.
     */
    public int state;
    public int bytesPerSecond;
    public SetupData setupData;
    /**
     * Set in readHeaders to the input position minus payloadStart. A positive value in readPayload
     * means the last packet from header parsing is still buffered and is emitted without reading a
     * new one.
     */
    public long bytesRemaining;
    public boolean outputInitialized;
    public boolean formatSent;
    public final OggPacketReader packetBuffer = new OggPacketReader();

    public abstract long readTimestamp(ByteSource2 buffer);

    public abstract boolean processHeader(ByteSource2 parsableByteArray, long l, SetupData setupData2)
            throws IOException, InterruptedException;

    public void init(ExtractorOutput output, TrackOutput trackOutput) {
        this.extractorOutput = output;
        this.trackOutput = trackOutput;
        reset(true);
    }

    public void setPayloadPosition(long payloadPosition) {
        this.payloadBytesRead = payloadPosition;
    }

    public final int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException {
        switch (this.state) {
            case 0:
                return readHeaders(input);
            case 1:
                // Reached after reset(false), when the headers are already known. Returning 0
                // makes the caller call read again, now in state 2.
                input.h((int) this.payloadStart);
                this.state = 2;
                return 0;
            case 2:
                return readPayload(input, seekPosition);
            case 3:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    public final int readHeaders(ExtractorInput input) throws IOException, InterruptedException {
        boolean readingHeaders = true;
        while (readingHeaders) {
            // Running out of packets while still in the headers ends the stream instead of
            // failing.
            if (!this.packetBuffer.readPacket(input)) {
                this.state = 3;
                return -1;
            }
            this.bytesRemaining = input.getPosition() - this.payloadStart;
            readingHeaders = processHeader(this.packetBuffer.getPayload(), this.payloadStart, this.setupData);
            if (readingHeaders) {
                // payloadStart advances only past packets processHeader accepted as headers, so it
                // ends at the start of the first non-header packet.
                this.payloadStart = input.getPosition();
            }
        }
        Format format = this.setupData.format;
        this.bytesPerSecond = format.w;
        // formatSent is never cleared by reset, so re-parsing the headers after reset(true) does
        // not send the format a second time.
        if (!this.formatSent) {
            this.trackOutput.format(format);
            this.formatSent = true;
        }
        OggSeeker setupSeeker = this.setupData.seekMap;
        // Seeker choice: a seeker supplied by processHeader wins. Otherwise, if the input call
        // returns -1, an unseekable map is used. Otherwise a DefaultOggSeeker is built from
        // payloadStart, the last page's total size and granule position, and whether bit value 4
        // of the page type is set.
        if (setupSeeker != null) {
            this.seekMap = setupSeeker;
        } else if (input.g() == -1) {
            this.seekMap = new UnseekableSeekMap();
        } else {
            OggPageHeader pageHeader = this.packetBuffer.getPageHeader();
            this.seekMap =
                    new DefaultOggSeeker(
                            this.payloadStart,
                            input.g(),
                            this,
                            pageHeader.headerSize + pageHeader.bodySize,
                            pageHeader.granulePosition,
                            (pageHeader.type & 4) != 0);
        }
        // Released once used; reset(true) creates a fresh SetupData before headers are parsed
        // again.
        this.setupData = null;
        this.state = 2;
        this.packetBuffer.resetPayloadCapacity();
        return 0;
    }

    public final int readPayload(ExtractorInput input, PositionHolder seekPosition)
            throws IOException, InterruptedException {
        // The seeker returns a byte position (0 or more) to jump to, -1 to keep reading, or a
        // value below -1 that encodes a tick position as -(value + 2). For example, -7 gives 5.
        long position = this.seekMap.read(input);
        if (position >= 0) {
            seekPosition.position = position;
            return 1;
        }
        if (position < -1) {
            setPayloadPosition(-(position + 2));
        }
        // The SeekMap goes to the output only once. Later seeks keep using the same seeker.
        if (!this.outputInitialized) {
            SeekMap seekMap = this.seekMap.createSeekMap();
            this.extractorOutput.seekMap(seekMap);
            this.outputInitialized = true;
        }
        // Emits the packet left over from header parsing first, if any, before reading further
        // packets.
        if (this.bytesRemaining > 0 || this.packetBuffer.readPacket(input)) {
            this.bytesRemaining = 0;
            ByteSource2 payload = this.packetBuffer.getPayload();
            long timeUs = readTimestamp(payload);
            if (timeUs >= 0) {
                long j = this.payloadBytesRead;
                if (j + timeUs >= this.pendingSeekUs) {
                    // The sample time uses the tick count before this packet's amount is added.
                    // For example, with bytesPerSecond 48000 and 96000 ticks, the time is
                    // 2,000,000 us.
                    long timeUs2 = ticksToMicros(j);
                    this.trackOutput.sampleData(payload, payload.remaining());
                    this.trackOutput.sampleMetadata(timeUs2, 1, payload.remaining(), 0, null);
                    // Once one packet reaches the seek target, the target is cleared so every
                    // later packet is emitted.
                    this.pendingSeekUs = -1;
                }
            }
            this.payloadBytesRead += timeUs;
            return 0;
        }
        this.state = 3;
        return -1;
    }

    /**
     * true restarts from header parsing with fresh SetupData. false keeps the known format and
     * seeker and goes to state 1.
     */
    public void reset(boolean headerData) {
        if (headerData) {
            this.setupData = new SetupData();
            this.payloadStart = 0;
            this.state = 0;
        } else {
            this.state = 1;
        }
        this.pendingSeekUs = -1;
        this.payloadBytesRead = 0;
    }

    public final void seek(long position, long timeUs) {
        this.packetBuffer.reset();
        // At position 0, headers are parsed again only if no SeekMap has been published yet;
        // otherwise state 1 skips straight to the payload. At other positions, a seek is honoured
        // only once header parsing is done (state is not 0).
        if (position == 0)
            reset(!this.outputInitialized);
        else if (this.state != 0) {
            this.pendingSeekUs = this.seekMap.startSeek(timeUs);
            this.state = 2;
        }
    }

    public long ticksToMicros(long ticks) {
        // Needs readHeaders to have set bytesPerSecond to a non-zero value. The integer division
        // truncates toward zero.
        return (ticks * 1000000L) / this.bytesPerSecond;
    }

    public long microsToTicks(long micros) {
        // Multiplies before dividing to keep precision. For example, 48000 and 500,000 us give
        // 24000.
        return (this.bytesPerSecond * micros) / 1000000;
    }

    public static class SetupData {
        public Format format;
        public OggSeeker seekMap;
    }

    public static final class UnseekableSeekMap implements OggSeeker {
        public UnseekableSeekMap() {
        }

        @Override
        public long read(ExtractorInput input) throws IOException, InterruptedException {
            // -1 makes readPayload keep reading packets without seeking.
            return -1;
        }

        @Override
        public SeekMap createSeekMap() {
            return new SeekMap.Unseekable(-9223372036854775807L);
        }

        @Override
        public long startSeek(long timeUs) {
            // Every seek targets 0, so no packet is dropped after a seek.
            return 0L;
        }
    }
}
