/*
 * Hands out a TrackOutput per id and type, and receives the end of tracks and a SeekMap.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

public interface ExtractorOutput {

    TrackOutput track(int id, int type);

    void endTracks();

    void setSeekMap(SeekMap seekMap);
}
