/*
 * Implements DexInstaller by delegating: ClassLoaderPatcher patches a set of files into a loader,
 * and DexFileLoader loads a single dex file and returns its success flag.
 */
package unnamed;

import java.io.File;
import java.util.Set;

public final class MultiDexInstaller implements DexInstaller {

  @Override
  public final void installDexes(ClassLoader loader, Set<File> files) {
    ClassLoaderPatcher.patch(loader, files);
  }

  @Override
  public final boolean installDexFile(ClassLoader classLoader, File dexFile,
      File optimisedDexFile, boolean removedIfExists) {
    return DexFileLoader
      .load(classLoader, dexFile, optimisedDexFile, removedIfExists, DexElementsMaker.create(), "path", new AlwaysAcceptFilter());
  }
}
