package unnamed;

import java.io.IOException;

/**
 * Reads media from an input and supports seeking.
 */
public interface MediaExtractor {

  SeekMap getSeekMap();

  /**
   * May block, and can be interrupted.
   */
  long read(ExtractorInput input) throws IOException, InterruptedException;

  long seek(long seekTime);

}
