/*
 * Implements ClassLoaderPatcher by passing both calls to ClassLoaderDexUtils: one installs a set
 * of extra dex files into a class loader with the default installer, and the other loads a single
 * dex file.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class ClassLoaderPatchHandler implements ClassLoaderPatcher {
    @Override
    public final void installExtraDexes(ClassLoader classLoader, Set<File> set) {
        ClassLoaderDexUtils.installDexes(classLoader, set, ClassLoaderDexUtils.defaultInstaller());
    }

    @Override
    public final boolean checkDexFile(ClassLoader classLoader, File file, File otherFile, boolean flag) {
        return ClassLoaderDexUtils.loadDexFile(classLoader, file, otherFile, flag);
    }
}
