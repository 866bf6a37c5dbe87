package unnamed;

/**
 * Receives the tracks, the end-of-tracks signal and the seek map.
 */
public interface ExtractorOutput {

    TrackOutput track(int id, int type);

    void endTracks();

    void setSeekMap(SeekMap seekMap);
}
