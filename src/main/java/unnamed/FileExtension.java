/*
 * Picks JSON or ZIP from a file name's suffix and derives temporary-file suffixes such as
 * ".temp.zip".
 */
package unnamed;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.Logger;

public enum FileExtension {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    FileExtension(final String extension) {
        this.extension = extension;
    }

    /**
     * Constants are checked in declaration order, and endsWith is case-sensitive, so "a.ZIP"
     * matches nothing and falls back to JSON after the warning.
     */
    public static FileExtension forFile(String fileName) {
        for (FileExtension fileExtension : values())
            if (fileName.endsWith(fileExtension.extension))
                return fileExtension;
        Logger.warning("Unable to find correct extension for " + fileName);
        return JSON; // Defaults to JSON
    }

    public String tempExtension() {
        return ".temp" + extension;
    }

    @NonNull
    @Override
    public String toString() {
        return extension;
    }
}
