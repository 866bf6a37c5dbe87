package unnamed;

import com.google.gson.Gson;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.model.DevOptionsGAConfig;
import com.lormevan.consumer.developer_options.model.DevOptionsLogsConfig;
import com.lormevan.consumer.developer_options.model.ExtraResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Developer-options cache kept in memory only, used while developer options are off: it records the
 * latest GA events and responses (at most 150 of each) for the session and keeps settings until
 * reset.
 */
public class MemoryCache implements CacheStore {

    private static final int MAX_ENTRIES = 150;

    private final List<DevOptionsGAConfig> gaConfigs = new ArrayList<>();
    private final List<DevOptionsCurlsConfig> curlsConfigs = new ArrayList<>();
    private final List<DevOptionsLogsConfig> logsConfigs = new ArrayList<>();
    private final Map<String, String> settings = new HashMap<>();
    private final Gson gson = new Gson();

    @Override
    public synchronized void clearAll() {
        gaConfigs.clear();
        curlsConfigs.clear();
        logsConfigs.clear();
    }

    @Override
    public synchronized void clearLogs() {
        logsConfigs.clear();
    }

    @Override
    public synchronized void clearCurls() {
        curlsConfigs.clear();
    }

    @Override
    public synchronized void clearGa() {
        gaConfigs.clear();
    }

    @Override
    public synchronized List<DevOptionsCurlsConfig> getCurlsConfigs() {
        return new ArrayList<>(curlsConfigs);
    }

    @Override
    public synchronized List<DevOptionsGAConfig> getGaConfigs() {
        return new ArrayList<>(gaConfigs);
    }

    @Override
    public synchronized List<DevOptionsLogsConfig> getLogsConfigs() {
        return new ArrayList<>(logsConfigs);
    }

    @Override
    public synchronized void logGaEvent(String event, GaDimensionMap dimensions) {
        add(gaConfigs, new DevOptionsGAConfig(event, dimensions == null ? "" : dimensions.toString()));
    }

    @Override
    public synchronized void logResponse(String url, Object response, ExtraResponseInfo info) {
        add(curlsConfigs, new DevOptionsCurlsConfig(url, gson.toJson(response), info));
    }

    /** Nothing is stored outside memory, so there is nothing to reload. */
    @Override
    public void refreshCurls() {
    }

    @Override
    public synchronized void resetOptions() {
        settings.clear();
    }

    @Override
    public synchronized void saveSetting(String section, String key, String value) {
        settings.put(section + "/" + key, value);
    }

    private static <T> void add(List<T> list, T entry) {
        list.add(entry);
        if (list.size() > MAX_ENTRIES) {
            list.remove(0);
        }
    }
}
