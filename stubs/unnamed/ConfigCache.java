// Stand-in for Firebase Remote Config's ConfigCacheClient (firebase-config, not served), under the name
// the remote config controller uses: one set of config values (fetched, activated or defaults), kept in
// memory and in a file of the app's own, so it outlives the process.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

import org.json.JSONException;

public class ConfigCache {

    private final Executor executor;
    private final File file;
    private boolean loaded;
    private ConfigContainer configs;

    public ConfigCache(Context context, Executor executor, String fileName) {
        this.executor = executor;
        this.file = new File(context.getFilesDir(), fileName);
    }

    /** The stored values, read on the executor; the result is null when none are stored. */
    public Task<ConfigContainer> get() {
        return Tasks.call(executor, this::getBlocking);
    }

    /** The stored values, read from the file on the first call; null when none are stored. */
    public synchronized ConfigContainer getBlocking() throws IOException, JSONException {
        if (!loaded) {
            configs = read();
            loaded = true;
        }
        return configs;
    }

    public Task<ConfigContainer> put(ConfigContainer configs) {
        return Tasks.call(executor, () -> write(configs));
    }

    public synchronized void clear() {
        configs = null;
        loaded = true;
        file.delete();
    }

    private ConfigContainer read() throws IOException, JSONException {
        if (!file.exists()) {
            return null;
        }
        byte[] bytes = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        }
        return ConfigContainer.fromJson(new String(bytes, StandardCharsets.UTF_8));
    }

    private synchronized ConfigContainer write(ConfigContainer configs) throws IOException, JSONException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(configs.toJson().getBytes(StandardCharsets.UTF_8));
        }
        this.configs = configs;
        loaded = true;
        return configs;
    }
}
