/*
 * Writer callback that records each destination file in the collector's entries list.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public final class FileCollector implements ResourceFileWriter {
    public final ZipFileVisitor collector;

    public FileCollector(ZipFileVisitor collector) {
        this.collector = collector;
    }

    @Override
    public final void writeFile(SourceEntry file, File dest, boolean downloaded) throws IOException {
        this.collector.entries.add(dest);
        if (!downloaded) {
            // When the file was not downloaded, the collector's cancelled flag is reset to false.
            this.collector.cancelled.set(false);
        }
    }
}
