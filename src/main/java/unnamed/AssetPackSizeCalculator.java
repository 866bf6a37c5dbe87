/*
 * Sums the byte size of the "assetpacks" folder under the app's internal files directory.
 * getAssetPacksSize resolves that folder from the stored context and passes it to the static
 * recursive walker.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class AssetPackSizeCalculator {
    public final Context context;

    public AssetPackSizeCalculator(Context context) {
        this.context = context;
    }

    /**
     * A path that is not a directory returns its own length. A directory whose listing comes back
     * null counts as 0.
     */
    public static long getDirectorySize(File directory) {
        long size = 0;
        if (!directory.isDirectory()) {
            return directory.length();
        }
        File[] listFiles2 = directory.listFiles();
        if (listFiles2 != null) {
            for (File file : listFiles2) {
                size += getDirectorySize(file);
            }
        }
        return size;
    }

    public final long getAssetPacksSize() {
        return getDirectorySize(new File(this.context.getFilesDir(), "assetpacks"));
    }
}
