/*
 * Splits an AC-4 elementary stream into samples with a three-state machine: find the two-byte sync
 * word, gather a 16-byte header, then copy the rest of the frame through to the track output.
 * State, byte counts and the sync half-match persist between consume calls, so a sync word, header
 * or frame may span packet boundaries. createTracks must run before consume because every state
 * past sync writes to trackOutput, and packetStarted supplies the timestamp for the next frame.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

/** Parses a continuous ac-4 byte stream and extracts individual samples. */
public final class Ac4Reader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  public final String language;
  public final BitStreamReader headerBits;
  public final ParsableByteArray headerBytes;

  public int state;
  public int bytesRead;
  public boolean firstByteMatched; // True if last byte processed is 0xAC.
  public boolean crcPresent;
  public long timeUs;

  // Used when parsing the header.
  public String trackId;
  public TrackOutput trackOutput;
  public Format format;
  public int frameSize;
  public long sampleDurationUs;

  public Ac4Reader() {
    this(null);
  }

  public Ac4Reader(String language) {
    headerBits = new BitStreamReader(new byte[16]);
    headerBytes = new ParsableByteArray(headerBits.data);
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    firstByteMatched = false;
    crcPresent = false;
    this.language = language;
  }

  @Override
  public void seek() {
    // Returns to sync search and drops any partial header or frame, but timeUs is kept until the
    // next packetStarted.
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    firstByteMatched = false;
    crcPresent = false;
  }

  @Override
  public void createTracks(ExtractorOutput output, TsSectionParser.IdGenerator idGenerator) {
    idGenerator.generateNewId();
    trackId = idGenerator.getIdString();
    trackOutput = output.track(idGenerator.getIdValue(), 1);
  }

  @Override
  public void packetStarted(long timeUs, int packetFlags) {
    this.timeUs = timeUs;
  }

  @Override
  public void consume(ParsableByteArray data) {
    while (data.bytesLeft() > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (findSyncWord(data)) {
            state = STATE_READING_HEADER;
            // findSyncWord has already consumed the sync word, so its two bytes are written back
            // at the start of the header buffer and bytesRead is set to 2 so reading resumes at
            // offset 2.
            headerBytes.data[0] = (byte) 0xAC;
            headerBytes.data[1] = (byte) (crcPresent ? 65 : 64);
            bytesRead = 2;
          }
          break;
        case STATE_READING_HEADER:
          if (readHeaderBytes(
              data, headerBytes.data, 16)) {
            parseHeader();
            // The whole 16-byte header, sync word included, is sent as the start of the sample, so
            // frameSize counts these bytes.
            headerBytes.setPosition(0);
            trackOutput.sampleData(headerBytes, 16);
            state = STATE_READING_SAMPLE;
          }
          break;
        case STATE_READING_SAMPLE:
          // bytesRead is 16 on entry, so the frame ends once frameSize bytes in total, header
          // included, have been written.
          int bytesToRead = Math.min(data.bytesLeft(), frameSize - bytesRead);
          trackOutput.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            trackOutput.sampleMetadata(timeUs, 1, frameSize, 0, null);
            // Later frames in the same packet get timestamps advanced by one frame duration each.
            timeUs += sampleDurationUs;
            state = STATE_FINDING_SYNC;
          }
          break;
        default:
          break;
      }
    }
  }

  /** Continues a read from the provided {@code source} into a given {@code target}. */
  public final boolean readHeaderBytes(ParsableByteArray source, byte[] target, int targetLength) {
    int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
    source.readBytes(target, bytesRead, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == targetLength;
  }

  /**
   * Locates the next ac-4 syncword, advancing the position to the byte that immediately follows
   * the last byte of the syncword. If no syncword is found, all remaining bytes are consumed.
   *
   * <p>Sets {@code firstByteMatched} and {@code crcPresent} accordingly.
   */
  public final boolean findSyncWord(ParsableByteArray pesBuffer) {
    while (pesBuffer.bytesLeft() > 0) {
      if (!firstByteMatched) {
        firstByteMatched = pesBuffer.readUnsignedByte() == 0xAC;
        continue;
      }

      int secondByte = pesBuffer.readUnsignedByte();
      // A repeated 0xAC keeps the first-byte match, so the sequence AC AC 40 is still found; only
      // 64 or 65 complete the sync word, and 65 marks a CRC.
      firstByteMatched = secondByte == 0xAC;
      if (secondByte == 64 || secondByte == 65) {
        crcPresent = secondByte == 65;
        return true;
      }
    }
    return false;
  }

  public final void parseHeader() {
    headerBits.seekToBit(0);

    Ac4Util.SyncFrame frame = Ac4Util.parseAc4SyncFrameHeader(headerBits);

    // A new format is emitted only for the first frame or when channel count, sample rate or MIME
    // type differ, so unchanged frames don't resend it.
    if (format == null
        || frame.channelCount != format.channelCount
        || frame.sampleRate != format.sampleRate
        || !"audio/ac4".equals(format.sampleMimeType)) {
      format =
          Format.createAudioSampleFormat(
              trackId,
              "audio/ac4",
              null,
              -1,
              -1,
              frame.channelCount,
              frame.sampleRate,
              null,
              null,
              0,
              language);
      trackOutput.format(format);
    }
    frameSize = frame.frameSize;
    // Frame duration in microseconds; for example 2048 samples at 48000 Hz give 2048000000 / 48000
    // = 42666 with integer division.
    sampleDurationUs = (1000000L * frame.sampleCount) / format.sampleRate;
  }

  @Override
  public void packetFinished() {}
}
