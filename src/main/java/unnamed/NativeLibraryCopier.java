/*
 * Copies a split APK's native library from its zip entry into a target file, and records each
 * target file it is handed. writeFile adds the file to the shared set first. Only when the caller
 * reports that the file does not exist does it stream the entry into the file in 4 KB chunks. The
 * try-with-resources closes both streams whether the copy finishes or fails.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.zip.ZipFile;

public final class NativeLibraryCopier implements ResourceFileWriter {
    public final Set extractedFiles;
    public final SplitApk split;
    public final ZipFile zipFile;

    public NativeLibraryCopier(Set set, SplitApk splitApk, ZipFile sourceZipFile) {
        this.extractedFiles = set;
        this.split = splitApk;
        this.zipFile = sourceZipFile;
    }

    @Override
    public final void writeFile(NativeLibraryEntry library, File file, boolean exists) throws IOException {
        // The file is added before the exists check, so files that already exist are recorded as
        // well.
        this.extractedFiles.add(file);
        if (!exists) {
            SplitApk split = this.split;
            String.format("NativeLibraryExtractor: split '%s' has native library '%s' that does not exist; extracting from '%s!%s' to '%s'", split.getSplitId(), library.name, split.getFile().getAbsolutePath(), library.entry.getName(), file.getAbsolutePath());
            int i = FileCopyUtils.flags;
            byte[] buffer = new byte[4096];
            try (InputStream input = this.zipFile.getInputStream(library.entry);
                 FileOutputStream output = new FileOutputStream(file)) {
                while (true) {
                    int read = input.read(buffer);
                    // A read of -1 at the end of the stream stops the copy, and so does a read of
                    // 0.
                    if (read <= 0) {
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        }
    }
}
