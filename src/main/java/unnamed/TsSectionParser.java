/*
 * Declares a parser for transport stream sections. createTrackOutputs receives a timestamp
 * adjuster, an output sink and an IdGenerator, parseSection receives data with flags, and
 * resetSections clears parser state. The nested types support it: IdGenerator hands out sequential
 * track ids, and SchemeData and StreamInfo carry descriptor data to PayloadReaderFactory, which
 * builds a parser for each stream type.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.ParserException;

import java.util.Collections;
import java.util.List;

public interface TsSectionParser {
    void createTrackOutputs(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput,
                            IdGenerator idGenerator);

    void parseSection(ByteSource2 data, int flags) throws ParserException;

    void resetSections();

    /** Generates unique track ids. */
    final class IdGenerator {

        public final int idIncrement;
        public final String formatId;
        public final int firstId;

        public String trackId;
        public int id;

        public IdGenerator(int prefix, int firstId) {
            // Integer.MIN_VALUE marks "no program number" and leaves formatId empty.
            this(Integer.MIN_VALUE, prefix, firstId);
        }

        public IdGenerator(int programNumber, int prefix, int firstId) {
            this.formatId = programNumber != Integer.MIN_VALUE ? (programNumber + "/") : "";
            // The second constructor argument becomes the first id and the third becomes the step.
            // For example, (5, 2, 10) yields "5/2", then "5/12", then "5/22".
            this.firstId = prefix;
            this.idIncrement = firstId;
            // MIN_VALUE means no id has been generated yet; both getters throw
            // IllegalStateException until generateNewId runs.
            id = Integer.MIN_VALUE;
        }

        /** Generates a new unique track id, which can be obtained by calling {@link #getIdString()}. */
        public void generateNewId() {
            id = id == Integer.MIN_VALUE ? firstId : (id + idIncrement);
            trackId = formatId + id;
        }

        /** Returns the last generated track id. */
        public String getIdString() {
            ensureIdGenerated();
            return trackId;
        }

        /** Returns the last generated track id as an integer. */
        public int getIdValue() {
            ensureIdGenerated();
            return id;
        }

        public final void ensureIdGenerated() {
            if (id == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }

    final class SchemeData {

        public final String name;
        public final int type;
        public final byte[] payload;

        public SchemeData(String name, int type, byte[] payload) {
            this.name = name;
            this.type = type;
            this.payload = payload;
        }
    }

    final class StreamInfo {
        public final int programNumber;
        public final String label;
        public final List<SchemeData> descriptors;
        public final byte[] data;

        public StreamInfo(int defaultProgramNumber, String label, List<SchemeData> descriptors, byte[] data) {
            this.programNumber = defaultProgramNumber;
            this.label = label;
            // A null list becomes an empty list; any other list is wrapped as a read-only view.
            this.descriptors = descriptors == null ? Collections.emptyList() : Collections.unmodifiableList(descriptors);
            this.data = data;
        }
    }

    interface PayloadReaderFactory
    {
        SparseArray<TsSectionParser> createInitialPayloadReaders();
        TsSectionParser createPayloadReader(int streamType, StreamInfo streamInfo);
    }
}
