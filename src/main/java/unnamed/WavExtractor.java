/*
 * ExoPlayer extractor for WAV audio. The first read parses the header, publishes an audio format
 * and a seek map and moves to the data chunk; after that, each read forwards up to 32768 bytes of
 * raw samples. Bytes are committed as samples only in whole frames, and a leftover partial frame
 * is carried over to the next read. init must run before read, and seek clears the carried byte
 * count.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;

import java.io.IOException;

public final class WavExtractor implements Extractor {
    /**
     * Each call builds a new array holding one extractor.
     */
    public static final ExtractorsFactory FACTORY = () -> createExtractors();

    private static final int MAX_INPUT_SIZE = 32768;

    public ExtractorOutput output;
    public TrackOutput trackOutput;
    public WavHeader wavHeader;

    public int bytesPerFrame;
    /**
     * Bytes passed to the track output but not yet committed as a sample; after each read this is
     * less than one frame.
     */
    public int bytesBuffered;

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        return WavHeaderReader.peek(input) != null;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        trackOutput = output.track(0, 1);
        wavHeader = null;
        output.endTracks();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException, InterruptedException {
        if (wavHeader == null) {
            wavHeader = WavHeaderReader.peek(input);
            if (wavHeader == null) {
                throw new ParserException("Unsupported or unrecognized wav header.");
            }

            Format format = Format.createAudioSampleFormat(null, "audio/raw", null, wavHeader.getBitrate(),
                    MAX_INPUT_SIZE, wavHeader.getNumChannels(), wavHeader.getSampleRateHz(),
                    wavHeader.getEncoding(), null, null, 0, null);
            trackOutput.format(format);
            bytesPerFrame = wavHeader.getBytesPerFrame();
        }

        // Skips to the data chunk and publishes the header as the seek map until the data bounds
        // are known.
        if (!wavHeader.hasDataBounds()) {
            WavHeaderReader.skipToData(input, wavHeader);
            output.seekMap(wavHeader);
        }

        long dataLimit = wavHeader.getDataLimit();
        Assertions.checkState(dataLimit != -1L);

        long bytesLeft = dataLimit - input.getPosition();
        if (bytesLeft <= 0) {
            // end of input
            return -1;
        }

        // The cap keeps the buffer within 32768 bytes and stops at the data limit. sampleData can
        // return -1 at end of input, and that value is not added to the count.
        int bytesToRead = (int) Math.min(MAX_INPUT_SIZE - bytesBuffered, bytesLeft);
        int bytesAppended = trackOutput.sampleData(input, bytesToRead, true);
        if (bytesAppended != -1) {
            bytesBuffered += bytesAppended;
        }

        // With 4-byte frames and 10 bytes buffered, 8 bytes form two frames and 2 stay behind. The
        // timestamp is taken at the first buffered byte, and the 2 trailing bytes are passed as
        // the offset so they are left out of this sample.
        int bufferedFrameCount = bytesBuffered / bytesPerFrame;
        if (bufferedFrameCount > 0) {
            long timeUs = wavHeader.getTimeUs(input.getPosition() - bytesBuffered);
            int size = bufferedFrameCount * bytesPerFrame;
            int remaining = bytesBuffered - size;
            bytesBuffered = remaining;

            // every sample is a key frame
            int trackOutputFlags = 1;

            trackOutput.sampleMetadata(timeUs, trackOutputFlags, size, remaining, null);
        }

        // 0 asks for another read, and -1 ends extraction.
        return bytesAppended == -1 ? -1 : 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        bytesBuffered = 0;
    }

    @Override
    public void release() {
        // Do nothing.
    }

    public static Extractor[] createExtractors() {
        return new Extractor[] {new WavExtractor()};
    }
}
