package unnamed;

import com.lormevan.consumer.AppController;

import java.io.File;

/**
 * Empties the app's cache folder, as on sign-out, so nothing cached for the user is left.
 */
public final class CacheCleaner {

    private CacheCleaner() {
    }

    public static void clearAll() {
        File cacheDir = AppController.getInstance().getCacheDir();
        File[] children = cacheDir == null ? null : cacheDir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
