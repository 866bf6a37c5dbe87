/*
 * Contract for reading media from an ExtractorInput, exposing a SeekMap and a seek by time.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

public interface MediaExtractor {

  SeekMap getSeekMap();

  long read(ExtractorInput input) throws IOException, InterruptedException;

  long seek(long seekTime);

}
