package unnamed;

import com.lormevan.consumer.AppController;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file bundled in the app's assets into a model.
 */
public final class JsonAssetLoader {

    private JsonAssetLoader() {
    }

    /** Null when the asset is missing or unreadable. */
    public static <T> T readAsset(String fileName, Class<T> type) {
        try (Reader reader = new InputStreamReader(AppController.getInstance().getAssets().open(fileName),
                StandardCharsets.UTF_8)) {
            return ConfigCopier.fromJson(reader, type);
        } catch (IOException e) {
            DebugLogger2.reportThrowable(e);
            return null;
        }
    }
}
