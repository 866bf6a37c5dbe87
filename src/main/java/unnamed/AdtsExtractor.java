/*
 * Parses an ADTS audio stream by finding its frame headers and handing raw bytes to an AdtsReader,
 * which builds the audio track. sniff looks for a run of frame headers after any leading ID3 tags.
 * init stores the output and creates the track, and it must run before read, because outputSeekMap
 * needs that output. Each read pulls up to 2048 bytes and passes them to the reader; with flag bit
 * 1 and a known length, it first scans up to 1000 frame sizes so that a constant bitrate seek map
 * can be built. The seek map is output once, and seek resets the reader and the timestamp base.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

/**
 * Facilitates the extraction of data from the ADTS container format.
 */
public final class AdtsExtractor implements Extractor {

  /** Factory for {@link AdtsExtractor} instances. */
  public static final TrackGroupProvider FACTORY = () -> createExtractors();

  /**
   * The three bytes of an ID3v2 marker as a 24-bit integer, for comparison with readUnsignedInt24
   * in skipId3Tag.
   */
  public static final int ID3_TAG = MathUtils.getIntegerCodeForString("ID3");

  public final AdtsReader reader;
  public final ParsableByteArray buffer;
  /**
   * Scratch space for the 10-byte ID3 header and for the 2- and 4-byte frame header peeks;
   * headerBits wraps the same array, so bit reads see whatever was last peeked into it.
   */
  public final ParsableByteArray headerBuffer;
  public final ParsableBitArray headerBits;
  public final long startTimeUs;
  public final int flags;

  /**
   * Cleared by seek, so the next read calls packetStarted with the updated timeUs before it feeds
   * any data.
   */
  public boolean firstSampleWritten;
  /**
   * Stream offset of the first frame, set only by the first skipId3Tag call and used as the start
   * of the seek map's data.
   */
  public long firstFramePosition;
  /**
   * Stays -1 when no frames were scanned, which keeps constant bitrate seeking off.
   */
  public int averageFrameSize;
  public boolean durationScanned;
  public long timeUs;

  public ExtractorOutput output;
  public boolean seekMapOutput;

  public AdtsExtractor() {
    this(0);
  }

  public AdtsExtractor(long firstSampleTimestampUs) {
    this(firstSampleTimestampUs, 0);
  }

  public AdtsExtractor(long firstSampleTimestampUs, int flags) {
    startTimeUs = firstSampleTimestampUs;
    this.timeUs = firstSampleTimestampUs;
    this.flags = flags;
    reader = new AdtsReader(true);
    buffer = new ParsableByteArray(2048);
    averageFrameSize = -1;
    firstFramePosition = -1L;
    headerBuffer = new ParsableByteArray(10);
    headerBits = new ParsableBitArray(headerBuffer.data);
  }

  public static Extractor[] createExtractors() {
    return new Extractor[] {new AdtsExtractor()};
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
    int referencePosition = skipId3Tag(input);
    int endPosition = referencePosition;
    int validFramesCount = 0;
    int candidateSyncBytesRead = 0;
    while (true) {
      input.peekFully(headerBuffer.data, 0, 2);
      headerBuffer.setPosition(0);
      if (AdtsReader.isAdtsSyncWord(headerBuffer.readUnsignedShort())) {
        // Four sync words in a row are needed, and the frames skipped must total more than 188
        // bytes before the stream is accepted.
        if (++validFramesCount >= 4 && candidateSyncBytesRead > 188) {
          return true;
        }
        // The first peek already moved past bytes 0 and 1, so this one reads header bytes 2 to 5;
        // bit 14 of those is header bit 30, where the 13-bit frame length starts. The 6 bytes
        // peeked so far are subtracted when skipping, so a 371-byte frame advances 365 bytes to
        // the next header.
        input.peekFully(headerBuffer.data, 0, 4);
        headerBits.setPosition(14);
        int frameSize = headerBits.readBits(13);
        // A length of 6 or less cannot hold the header just read, so the data is rejected.
        if (frameSize <= 6) {
          return false;
        }
        candidateSyncBytesRead += frameSize;
        input.advancePeekPosition(frameSize - 6);
      } else {
        // On a mismatch the run count is dropped and the search restarts one byte further on from
        // the reference position.
        validFramesCount = 0;
        candidateSyncBytesRead = 0;
        input.resetPeekPosition();
        endPosition++;
        // Give up if no run of valid frames starts within the first 8 KiB.
        if (endPosition - referencePosition >= 8192) {
          return false;
        }
        input.advancePeekPosition(endPosition);
      }
    }
  }

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
    reader.createTracks(output, new PayloadReader.TrackIdGenerator(0, 1));
    output.endTracks();
  }

  @Override
  public void seek(long position, long timeUs) {
    firstSampleWritten = false;
    reader.seek();
    // Adds the constructor's first sample timestamp to the seek time; for example, a start of
    // 1,000,000 and a seek to 500,000 give 1,500,000.
    this.timeUs = startTimeUs + timeUs;
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException, InterruptedException {
    long inputLength = input.getLength();
    // Flag bit 1 turns on frame size scanning for constant bitrate seeking.
    boolean canUseConstantBitrateSeeking = (flags & 1) != 0
        && inputLength != -1L;
    if (canUseConstantBitrateSeeking) {
      scanFrameSizes(input);
    }
    int bytesRead = input.read(buffer.data, 0, 2048);
    boolean readEndOfStream = bytesRead == -1;
    // Runs before the end-of-stream return, so a stream that ends while the map is still deferred
    // gets an unseekable map.
    outputSeekMap(inputLength, canUseConstantBitrateSeeking, readEndOfStream);
    if (readEndOfStream) {
      return -1;
    }

    buffer.setPosition(0);
    buffer.setLimit(bytesRead);

    if (!firstSampleWritten) {
      // Only the first read after construction or after a seek calls packetStarted; later reads
      // only consume bytes.
      reader.packetStarted(timeUs, 4);
      firstSampleWritten = true;
    }

    reader.consume(buffer);

    return 0;
  }

  @Override
  public void release() {
    // Do nothing.
  }

  /**
   * Advances the peek position past any ID3 tags at the start of {@code input} and returns the
   * position of the first frame.
   */
  public final int skipId3Tag(ExtractorInput input) throws IOException, InterruptedException {
    int startPosition = 0;
    while (true) {
      // An ID3v2 header is 10 bytes: the marker, three skipped bytes, then a 4-byte synchsafe body
      // size. A 1000-byte body moves startPosition by 1010, and the loop repeats for tags that
      // follow each other.
      input.peekFully(headerBuffer.data, 0, 10);
      headerBuffer.setPosition(0);
      if (headerBuffer.readUnsignedInt24() != ID3_TAG) {
        break;
      }
      headerBuffer.skipBytes(3);
      int length = headerBuffer.readSynchSafeInt();
      startPosition += 10 + length;
      input.advancePeekPosition(length);
    }
    input.resetPeekPosition();
    input.advancePeekPosition(startPosition);
    if (firstFramePosition == -1L) {
      firstFramePosition = startPosition;
    }
    return startPosition;
  }

  public final void scanFrameSizes(ExtractorInput input) throws IOException, InterruptedException {
    if (durationScanned) {
      return;
    }
    averageFrameSize = -1;
    input.resetPeekPosition();
    // ID3 tags are skipped only when reading from the start; otherwise peeking begins at the
    // current position.
    if (input.getPosition() == 0) {
      skipId3Tag(input);
    }
    int numValidFrames = 0;
    long totalValidFramesSize = 0;
    while (input.peekFully(headerBuffer.data, 0, 2, true)) {
      headerBuffer.setPosition(0);
      if (!AdtsReader.isAdtsSyncWord(headerBuffer.readUnsignedShort())) {
        // Invalid syncword.
        numValidFrames = 0;
        break;
      }
      if (!input.peekFully(headerBuffer.data, 0, 4, true)) {
        break;
      }
      headerBits.setPosition(14);
      int frameSize = headerBits.readBits(13);
      // Either the stream is malformed OR we're not parsing an ADTS stream.
      if (frameSize <= 6) {
        // Marked as scanned before throwing, so later reads do not scan again and averageFrameSize
        // stays at -1.
        durationScanned = true;
        throw new ParserException("Malformed ADTS stream");
      }
      totalValidFramesSize += frameSize;
      if (++numValidFrames == 1000) {
        break;
      }
      if (!input.advancePeekPosition(frameSize - 6, true)) {
        break;
      }
    }
    input.resetPeekPosition();
    if (numValidFrames > 0) {
      // Integer mean; frames of 400, 410 and 420 bytes give 1230 / 3 = 410.
      averageFrameSize = (int) (totalValidFramesSize / numValidFrames);
    } else {
      averageFrameSize = -1;
    }
    durationScanned = true;
  }

  public final SeekMap createSeekMap(long contentLength) {
    int bitrate = computeBitrate(averageFrameSize, reader.getDurationUs());
    return new ConstantBitrateSeekMap(contentLength, firstFramePosition, bitrate, averageFrameSize);
  }

  public final void outputSeekMap(long inputLength, boolean canUseConstantBitrateSeeking,
      boolean readEndOfStream) {
    if (seekMapOutput) {
      return;
    }

    boolean isConstantBitrateSeeking = canUseConstantBitrateSeeking && averageFrameSize > 0;
    // While constant bitrate seeking is possible, the map is deferred until the reader's duration
    // differs from -9223372036854775807, unless the stream has already ended.
    if (isConstantBitrateSeeking && reader.getDurationUs() == -9223372036854775807L && !readEndOfStream) {
      return;
    }
    // The output is set by init, so read must not be called before init.
    ExtractorOutput extractorOutput = Preconditions2.checkNotNull(output);
    if (isConstantBitrateSeeking && reader.getDurationUs() != -9223372036854775807L) {
      extractorOutput
          .seekMap(createSeekMap(inputLength));
    } else {
      extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
    }
    seekMapOutput = true;
  }

  public static int computeBitrate(int averageFrameSize, long durationUs) {
    // Frame bits times one million, divided by durationUs; 410 bytes and 23,219 give 3,280,000,000
    // / 23,219 = 141,263.
    return (int) ((averageFrameSize * 8 * 1000000L) / durationUs);
  }
}
