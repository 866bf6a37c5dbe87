/*
 * Implements the dex-extraction callbacks by delegating to DexInstaller: installing passes the
 * class loader and file set straight through, and extraction adds DexInstaller's directory name, a
 * "zip" suffix and its preferences name.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class DexExtractionHook implements DexExtractionCallbacks {

    @Override
    public final void installDexes(ClassLoader classLoader, Set<File> set) {
        DexInstaller.installSecondaryDexes(classLoader, set);
    }

    @Override
    public final boolean extractIfNeeded(ClassLoader classLoader, File file, File otherFile, boolean force) {
        return DexInstaller.extract(classLoader, file, otherFile, force, DexInstaller.getDexDirName(), "zip", DexInstaller.getPrefsName());
    }
}
