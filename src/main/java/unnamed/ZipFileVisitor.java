/*
 * Passes a zip visit on to ZipEntryExtractor.visitZip, together with the stored owner and archive,
 * the given entry set and a FileCollector. The collector is built around this visitor, which holds
 * the stored set and flag.
 */
package unnamed;

import java.io.IOException;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

public final class ZipFileVisitor implements ZipFileProcessor {

  public final ZipEntryExtractor owner;
  public final Set source;
  public final AtomicBoolean entries;
  public final ArchiveSource archive;

  public ZipFileVisitor(ZipEntryExtractor owner, ArchiveSource archive, Set source, AtomicBoolean entries) {
    super();
    this.owner = owner;
    this.archive = archive;
    this.source = source;
    this.entries = entries;
  }

  @Override
  public final void processZip(ZipFile zipFile, Set<ZipEntryRecord> set) throws IOException {
    FileCollector collector = new FileCollector(this);
    ZipEntryExtractor.visitZip(this.owner, this.archive, set, collector);
  }
}
