package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a file the app ships in its assets as UTF-8 text; a file that cannot be read gives null.
 */
public final class AssetReader {

    private AssetReader() {
    }

    public static String read(Context context, String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            DebugLogger2.reportThrowable(e);
            return null;
        }
    }

    public static String readAsset(Context context, String path) {
        return read(context, path);
    }
}
