package unnamed;

import com.google.gson.Gson;
import com.lormevan.consumer.AppController;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file that ships in the app's assets into a model.
 */
public final class JsonFileReader {

    private JsonFileReader() {
    }

    /** The asset parsed as the given class; null when it is missing or not valid JSON. */
    public static <T> T parseFile(String fileName, Class<T> type) {
        try (Reader reader = new InputStreamReader(AppController.getInstance().getAssets().open(fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (Exception e) {
            return null;
        }
    }
}
