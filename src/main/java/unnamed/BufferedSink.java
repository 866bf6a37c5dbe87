/*
 * Declares a chained write API over a byte channel. Each write method except writeAll returns the
 * sink itself, so calls can be strung together, and emit and emitSegments return it as well.
 * getBuffer exposes the buffer that backs the sink.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

/**
 * Because it is also a WritableByteChannel, the sink can be passed wherever NIO channels are
 * accepted.
 */
public interface BufferedSink extends ChannelSink, WritableByteChannel {

	BufferedSink emitSegments() throws IOException;

	BufferedSink writeUtf8(String utf8) throws IOException;

	BufferedSink writeByteString(ByteString byteString) throws IOException;

	BufferedSink writeUtf8Range(String string, int i, int j) throws IOException;

	BufferedSink writeBytes(byte[] bytes) throws IOException;

	BufferedSink writeDecimalLong(long v) throws IOException;

	BufferedSink writeInt(int i) throws IOException;

	@Override
	void flush() throws IOException;

	BufferedSink writeIntLe(int intLe) throws IOException;

	Buffer getBuffer();

	BufferedSink writeBytesRange(byte[] source, int offset, int byteCount) throws IOException;

	BufferedSink writeShort(int s) throws IOException;

	long writeAll(ByteSource source) throws IOException;

	BufferedSink emit() throws IOException;

	BufferedSink writeByte(int i) throws IOException;

	BufferedSink writeLong(long v) throws IOException;

}
