/*
 * Exposes a byte range of a FileChannel as a digest source that maps the needed part read-only and
 * feeds the same bytes to several MessageDigests.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public final class MappedFileSegment implements DigestSource {
  public final FileChannel channel;
  public final long offset;
  public final long length;

  public MappedFileSegment(FileChannel channel, long offset, long length) {
    this.channel = channel;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final long getLength() {
    return length;
  }

  @Override
  public final void updateDigests(MessageDigest[] digests, long offset, int count)
      throws IOException {
    // The offset argument is relative to this segment, so mapping starts at this.offset plus
    // offset and covers count bytes.
    MappedByteBuffer input =
        channel.map(FileChannel.MapMode.READ_ONLY, this.offset + offset, count);
    input.load();
    for (MessageDigest digest : digests) {
      // Rewind so every digest reads the whole mapped region
      ((Buffer) input).position(0);
      digest.update(input);
    }
  }
}
