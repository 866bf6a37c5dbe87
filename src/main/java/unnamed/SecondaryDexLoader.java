/*
 * Makes split files visible as asset paths. installSecondaryDexes resolves each name to a file
 * through SplitFileExtractor, and addAssetPaths adds each file to the context's AssetManager by
 * invoking addAssetPath reflectively.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.StrictMode;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

public final class SecondaryDexLoader {

    public final SplitFileExtractor extractor;

    public SecondaryDexLoader(SplitFileExtractor extractor) {
        this.extractor = extractor;
    }

    public static final synchronized void addAssetPaths(Context context, Set<File> secondaryFolders) {
        AssetManager manager = context.getAssets();

        for (File f : secondaryFolders) {
            int cookie = ReflectionUtils.invokeMethod(manager, "addAssetPath", Integer.class, String.class, f.getPath())
                    .intValue();
            new StringBuilder(39).append("addAssetPath completed with ").append(cookie);
        }
    }

    public final synchronized boolean installSecondaryDexes(Context context, Set<String> secondaryDexes) {
        StrictMode.ThreadPolicy policy = null;

        try {
            // The current thread policy is saved before disk reads and writes are allowed, and the
            // finally block restores it. If reading it fails, policy stays null and nothing is
            // restored.
            policy = StrictMode.getThreadPolicy();

            StrictMode.allowThreadDiskReads();
            StrictMode.allowThreadDiskWrites();
        } catch (Exception e) {
           // Ignored.
        }

        try {
            // A set is used, so names that resolve to the same file add it only once.
            Set<File> secondaryFolders = new HashSet<>();

            for (String s : secondaryDexes) {
                secondaryFolders.add(extractor.getSplitFile(s));
            }

            addAssetPaths(context, secondaryFolders);
        } catch (Exception e) {
            // Any failure in resolving or adding paths is reported only as false.
            return false;
        } finally {
            if (policy != null) {
                StrictMode.setThreadPolicy(policy);
            }
        }

        return true;
    }
}
