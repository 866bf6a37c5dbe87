package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/** A consumer of data. */
public interface DataSink {

  /** Factory for {@link DataSink} instances. */
  public interface Factory {
    /**
     * Each call should give a sink that can be used independently.
     */
    DataSink createDataSink();
  }

  /**
   * Writes a single frame; this may throw on I/O failure, like the other writes.
   */
  void writeFrame(DataSpec currentFrame) throws IOException;

  /**
   * Closes the sink.
   */
  void close() throws IOException;

  /**
   * Writes to the sink.
   *
   */
  void writeBytes(byte[] buffer, int offset, int length) throws IOException;

}
