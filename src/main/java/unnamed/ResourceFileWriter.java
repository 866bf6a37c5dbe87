/*
 * Contract for writing a resource source to a file; may throw IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

public interface ResourceFileWriter {
    void writeFile(ResourceSource resourceSource, File file, boolean z) throws IOException;
}
