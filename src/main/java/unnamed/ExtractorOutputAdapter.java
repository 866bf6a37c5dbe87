/*
 * Sits between a MediaExtractor2 and a TrackOutputProvider, wrapping each track the extractor
 * announces in a ManagedTrackOutput that can be rebound to new outputs. init stores the provider
 * and end time. The first call initializes the extractor with this adapter as its output, and
 * later calls seek back and rebind every known track. Tracks are created through track until
 * endTracks records their sample formats, and seekMap keeps the extractor's latest SeekMap.
 * Samples at or after the end time go to a dummy output, and the primary track type's formats get
 * the manifest format merged in.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class ExtractorOutputAdapter implements ExtractorOutput {
    public final MediaExtractor2 extractor;
    public final int primaryTrackType;
    public final Format primaryTrackManifestFormat;
    /**
     * Keyed by track id, so repeated track calls for one id return the same wrapper.
     */
    public final SparseArray<ManagedTrackOutput> bindingTrackOutputs;
    public TrackOutputProvider trackOutputProvider;
    /**
     * End time handed to each binding; the value Long.MIN_VALUE + 1 disables the end-time cut.
     */
    public long endTimeUs;
    /**
     * Null until endTracks runs, and track refuses to create new tracks once it is set.
     */
    public Format[] sampleFormats;
    public boolean extractorInitialized;
    public SeekMap seekMap;

    /**
     * Forwards extractor output to whichever TrackOutput is currently bound and remembers the last
     * sample format so that a newly bound output can receive it at once.
     */
    public static final class ManagedTrackOutput implements TrackOutput {
        public final int id;
        public final int type;
        public final Format manifestFormat;
        public final DummyTrackOutput dummyTrackOutput;
        public Format sampleFormat;
        public TrackOutput trackOutput;
        public long endTimeUs;

        public ManagedTrackOutput(int id, int type, Format format) {
            this.id = id;
            this.type = type;
            this.manifestFormat = format;
            this.dummyTrackOutput = new DummyTrackOutput();
        }

        @Override
        public void sampleData(ParsableByteArray data, int length) {
            this.trackOutput.sampleData(data, length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData encryptionData) {
            long endTime = this.endTimeUs;
            // Samples past the end time are routed to the dummy output
            if (endTime != -9223372036854775807L && timeUs >= endTime) {
                // Once switched, output stays on the dummy until the next bind, so later samples
                // with earlier timestamps also go there.
                this.trackOutput = this.dummyTrackOutput;
            }
            this.trackOutput.sampleMetadata(timeUs, flags, size, offset, encryptionData);
        }

        @Override
        public void format(Format format) {
            Format format2 = this.manifestFormat;
            if (format2 != null) {
                // Only the primary track type is constructed with a manifest format, so only its
                // sample formats are merged with it.
                format = format.copyWithManifestFormatInfo(format2);
            }
            // Stored so that bind can replay the format to the next output.
            this.sampleFormat = format;
            this.trackOutput.format(format);
        }

        @Override
        public int sampleData(ExtractorInput input, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
            return this.trackOutput.sampleData(input, length, allowEndOfInput);
        }

        public void bind(TrackOutputProvider trackOutputProvider, long endTimeUs) {
            // With no provider, output goes to the dummy and endTimeUs keeps its previous value.
            if (trackOutputProvider == null) {
                this.trackOutput = this.dummyTrackOutput;
                return;
            }
            this.endTimeUs = endTimeUs;
            TrackOutput boundOutput = this.trackOutput = trackOutputProvider.track(this.id, this.type);
            Format format = this.sampleFormat;
            // Replays the known format so a rebound output learns it without the extractor sending
            // it again.
            if (format != null) {
                boundOutput.format(format);
            }
        }
    }

    public ExtractorOutputAdapter(MediaExtractor2 mediaExtractor2, int primaryTrackType, Format format) {
        this.extractor = mediaExtractor2;
        this.primaryTrackType = primaryTrackType;
        this.primaryTrackManifestFormat = format;
        this.bindingTrackOutputs = new SparseArray<>();
    }

    public Format[] getSampleFormats() {
        return this.sampleFormats;
    }

    public SeekMap getSeekMap() {
        return this.seekMap;
    }

    public void init(TrackOutputProvider trackOutputProvider, long startTimeUs, long endTimeUs) {
        this.trackOutputProvider = trackOutputProvider;
        this.endTimeUs = endTimeUs;
        // First call: the extractor gets this adapter as output and seeks only when a start time
        // was given.
        if (!this.extractorInitialized) {
            this.extractor.init(this);
            if (startTimeUs != -9223372036854775807L) {
                this.extractor.seek(0L, startTimeUs);
            }
            this.extractorInitialized = true;
            return;
        }
        MediaExtractor2 mediaExtractor2 = this.extractor;
        // On later calls the extractor always seeks, to 0 when no start time is given.
        if (startTimeUs == -9223372036854775807L) {
            startTimeUs = 0;
        }
        mediaExtractor2.seek(0L, startTimeUs);
        // Rebinding moves every existing track onto the new provider and end time.
        for (int i = 0; i < this.bindingTrackOutputs.size(); i++) {
            this.bindingTrackOutputs.valueAt(i).bind(trackOutputProvider, endTimeUs);
        }
    }

    @Override
    public TrackOutput track(int id, int type) {
        ManagedTrackOutput managedTrackOutput = this.bindingTrackOutputs.get(id);
        if (managedTrackOutput == null) {
            // New tracks may only appear before endTracks, since a later track would be missing
            // from sampleFormats.
            Preconditions2.checkState(this.sampleFormats == null);
            managedTrackOutput = new ManagedTrackOutput(id, type, type == this.primaryTrackType ? this.primaryTrackManifestFormat : null);
            managedTrackOutput.bind(this.trackOutputProvider, this.endTimeUs);
            this.bindingTrackOutputs.put(id, managedTrackOutput);
        }
        return managedTrackOutput;
    }

    @Override
    public void seekMap(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public void endTracks() {
        // Formats follow the SparseArray's ascending track-id order, and an entry is null for a
        // track that never received a format.
        Format[] formatArr = new Format[this.bindingTrackOutputs.size()];
        for (int i = 0; i < this.bindingTrackOutputs.size(); i++) {
            formatArr[i] = this.bindingTrackOutputs.valueAt(i).sampleFormat;
        }
        this.sampleFormats = formatArr;
    }

    public interface TrackOutputProvider {
        TrackOutput track(int id, int type);
    }
}
