package unnamed;

import java.io.IOException;

/**
 * Extracts media data from an input.
 */
public interface MediaExtractor2 {

  /**
   * Initializes the extractor with the output that receives extracted data.
   *
   * @param output The output to receive extracted data.
   */
  void init(MediaOutput output);

  /**
   * Returns whether this extractor can extract data from the {@code input}.
   *
   * @param input The input to sniff.
   * @return Whether this is a supported format.
   * @throws IOException    If an error occurred reading from the input.
   * @throws InterruptedException If the thread is interrupted.
   */
  boolean sniff(MediaInput input) throws IOException, InterruptedException;

  /**
   * Extracts data from the provided {@code input}.
   *
   * @param input          The input from which to extract data.
   * @param seekPosition   Holder for a position to seek to.
   * @return A result code.
   * @throws IOException    If an error occurred reading from the input.
   * @throws InterruptedException If the thread is interrupted.
   */
  int read(MediaInput input, SeekPositionHolder seekPosition)
      throws IOException, InterruptedException;

  /**
   * Notifies the extractor that a seek has occurred.
   *
   * @param position The byte offset in the stream from which data will be provided.
   * @param timeUs The seek time in microseconds.
   */
  void seek(long position, long timeUs);

  /**
   * Releases resources held by this extractor.
   */
  void release();

}
