package unnamed;

import android.content.Context;

/**
 * The app's file storage, rooted in its private files directory.
 */
public final class BundleUpdateCallback extends FileStorage {
    public final Context context;

    public BundleUpdateCallback(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public String getRootDir() {
        return context.getFilesDir().getAbsolutePath();
    }
}
