package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts APK files whose names start with the given prefix followed by a dash. */
public final class ApkFileFilter implements FilenameFilter {
    public final String packagePrefix;

    public ApkFileFilter(String packagePrefix) {
        this.packagePrefix = packagePrefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // For example, with prefix "app", "app-1.apk" is accepted but "app.apk" and "app-1.zip"
        // are not. A null prefix matches names that start with "null-".
        return name.startsWith(String.valueOf(this.packagePrefix).concat("-")) && name.endsWith(".apk");
    }
}
