package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.zip.ZipFile;

/**
 * Processes a zip file together with a set of its entries.
 */
public interface ZipFileProcessor {

    /**
     * Called with a {@link ZipFile} and the entries to process from it.
     * @param thisZipFile the zip file.
     * @param entries the entries to process.
     */
    public void processZip(final ZipFile thisZipFile, final Set<ZipEntryInfo> entries) throws IOException ;

}
