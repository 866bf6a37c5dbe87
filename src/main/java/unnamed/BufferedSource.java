/*
 * Declares a buffered byte source that is also a ReadableByteChannel: typed reads of bytes,
 * shorts, ints, longs, strings and byte arrays, searches and range checks against ImmutableBytes,
 * option selection, and access to the underlying SegmentBuffer. Every read may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;

public interface BufferedSource extends ByteSource, ReadableByteChannel {
      int A0() throws IOException;

      String C(long byteCount) throws IOException;

      boolean rangeEquals(long offset, ImmutableBytes bytes) throws IOException;

      long H(ImmutableBytes bytes) throws IOException;

      long H0(ImmutableBytes bytes) throws IOException;

      String L() throws IOException;

      int select(SelectOptions options) throws IOException;

      long N0() throws IOException;

      InputStream inputStream();

      byte[] readByteArrayN(long byteCount) throws IOException;

      short readShortLe() throws IOException;

      void require(long byteCount) throws IOException;

      long indexOfByte(byte value) throws IOException;

      /**
       * One readFully overload fills a SegmentBuffer with byteCount bytes; the other fills the
       * given array.
       */
      void readFully(SegmentBuffer sink, long byteCount) throws IOException;

      ImmutableBytes readByteString(long byteCount) throws IOException;

      boolean request(long byteCount) throws IOException;

      byte[] readByteArray() throws IOException;

      /**
       * Marked deprecated; getBuffer() returns the same SegmentBuffer type without the
       * deprecation.
       */
      @Deprecated
      SegmentBuffer buffer();

      boolean exhausted() throws IOException;

      long p0() throws IOException;

      byte readByte() throws IOException;

      void readFully(byte sink[]) throws IOException;

      int readInt() throws IOException;

      long readLong() throws IOException;

      short readShort() throws IOException;

      void skip(long byteCount) throws IOException;

      String readString(Charset charset) throws IOException;

      SegmentBuffer getBuffer();
}
