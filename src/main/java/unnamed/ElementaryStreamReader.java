package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import com.google.android.exoplayer2.ParserException;

/**
 * Reads an elementary stream from packet payloads.
 */
public interface ElementaryStreamReader {

    /**
     * Called when a new packet starts, before its data is consumed.
     */
    void packetStarted();

    /**
     * Consumes data from a packet.
     *
     * @param data The data to consume.
     * @throws ParserException If the data cannot be read.
     */
    void consume(ParsableByteArray data) throws ParserException;

    /**
     * Creates the track outputs of this reader.
     *
     * @param extractorOutput Receives the created tracks.
     * @param idGenerator     A {@link TsSectionParser.IdGenerator} to assign track ids to the created outputs.
     */
    void createTracks(ExtractorOutput extractorOutput, TsSectionParser.IdGenerator idGenerator);

    /**
     * Called after a packet's data is consumed, with its time and flags.
     */
    void packetFinished(long timeUs, int flags);

    /**
     * Notifies the reader of a seek.
     */
    void seek();

}
