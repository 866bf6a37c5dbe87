/*
 * Holds a byte array together with a length, as given and unchecked.
 */
package unnamed;

public final class ByteChunk {

  public final byte[] data;
  public final int length;

  public ByteChunk(byte[] data, int length) {
    this.data = data;
    this.length = length;
  }
}
