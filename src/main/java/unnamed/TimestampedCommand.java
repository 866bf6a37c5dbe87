/*
 * DecoderInputBuffer subclass that adds a public timestamp alongside the buffer's data.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public final class TimestampedCommand extends DecoderInputBuffer {

  public long timestamp;

  public TimestampedCommand() {
    // Passes 1 to the DecoderInputBuffer constructor.
    super(1);
  }
}
