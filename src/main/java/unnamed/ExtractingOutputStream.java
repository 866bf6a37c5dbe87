/*
 * Feeds written bytes through ChunkDecoder entry by entry. A regular file entry's data goes to a
 * file under outputDir, while other entries' headers and data, and all bytes from the trailer on,
 * go to the ChunkSink. Progress carries over between write calls in currentEntry, remainingBytes
 * and writtenBytes; both counters at zero mean the next bytes start a header. close() closes a
 * file that is still open when input stops.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExtractingOutputStream extends OutputStream {

    public final ChunkDecoder decoder = new ChunkDecoder();
    public final File outputDir;
    public final ChunkSink listener;

    public ChunkHeader currentEntry;
    /**
     * Data bytes of the current entry not yet written.
     */
    public long remainingBytes;
    /**
     * Set only in trailer handling: it is the sink offset for the next bytes, and while it is
     * nonzero the header parse never runs again.
     */
    public long writtenBytes;
    public FileOutputStream currentFileStream;

    public ExtractingOutputStream(File outputDir, ChunkSink listener) {
        this.outputDir = outputDir;
        this.listener = listener;
    }

    @Override
    public void write(int i) throws IOException {
        write(new byte[]{(byte) i});
    }

    @Override
    public void write(byte[] buffer) throws IOException {
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        while (count > 0) {
            // Nothing pending: parse the next entry header first.
            if (remainingBytes == 0 && writtenBytes == 0) {
                int decoded = decoder.decode(buffer, offset, count);
                // A -1 from the decoder ends this call.
                if (decoded == -1) {
                    return;
                }
                offset += decoded;
                count -= decoded;

                currentEntry = decoder.getEntry();
                if (currentEntry.isTrailer()) {
                    remainingBytes = 0;
                    listener.writeHeader(
                            currentEntry.getHeaderBytes(),
                            currentEntry.getHeaderBytes().length);
                    writtenBytes = currentEntry.getHeaderBytes().length;
                } else {
                    if (currentEntry.isFileEntry() && !currentEntry.isDirectory()) {
                        listener.recordFileHeader(currentEntry.getHeaderBytes());

                        File targetFile = new File(outputDir, currentEntry.getFileName());
                        // An entry whose canonical path is not under outputDir, for example one
                        // leading out through "..", ends extraction with an IOException.
                        if (!targetFile.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
                            throw new IOException("Entry is outside of the target directory");
                        }
                        targetFile.getParentFile().mkdirs();
                        remainingBytes = currentEntry.getDataSize();
                        currentFileStream = new FileOutputStream(targetFile);
                    } else {
                        listener.writeHeader(currentEntry.getHeaderBytes(), currentEntry.getHeaderBytes().length);
                        remainingBytes = currentEntry.getDataSize();
                    }
                }
            }
            // Directory entries write no data here; the loop returns to the header check.
            if (currentEntry.isDirectory()) {
                continue;
            }

            int written;
            if (currentEntry.isTrailer()) {
                // Example: a 10-byte trailer header followed by 5 bytes writes those bytes at sink
                // offset 10 and leaves writtenBytes at 15.
                listener.writeAt(writtenBytes, buffer, offset, count);
                written = count;
                writtenBytes += written;
            } else if (currentEntry.isFileEntry()) {
                // Capped at remainingBytes so bytes beyond this entry's data reach the next header
                // parse; the stream is closed once a write brings remainingBytes to zero.
                written = (int) Math.min(count, remainingBytes);
                currentFileStream.write(buffer, offset, written);

                remainingBytes -= written;
                if (remainingBytes == 0) {
                    currentFileStream.close();
                }
            } else {
                written = (int) Math.min(count, remainingBytes);
                // The sink offset is the header length plus the data already written; for example,
                // header 110, data 20 and 12 remaining give offset 118.
                listener.writeAt(currentEntry.getHeaderBytes().length +
                                currentEntry.getDataSize() - remainingBytes,
                        buffer, offset, written);
                remainingBytes -= written;
            }
            offset += written;
            count -= written;
        }
    }

    @Override
    public void close() throws IOException {
        if (currentFileStream != null) {
            currentFileStream.close();
        }
    }
}
