/*
 * Keeps developer-option records in one static in-memory object backed by a JSON file. The records
 * are captured responses, log lines and analytics events, plus a saved magic key. Writers go
 * through runSynchronized, which takes the static cacheLock, loads the file if needed, applies the
 * change and queues a file write on the background executor. persistCache then serialises the
 * data, writes the file and reloads the object from that same JSON. Readers load the data and
 * return the current lists, and clear requests run on the executor. Each list keeps at most 150
 * entries, dropping the oldest first.
 */
package com.lormevan.consumer.developer_options.cache;

import android.util.Pair;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.model.DevOptionsGAConfig;
import com.lormevan.consumer.developer_options.model.DevOptionsLogsConfig;
import com.lormevan.consumer.developer_options.model.ExtraResponseInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BackgroundExecutor;
import unnamed.CacheProvider;
import unnamed.CacheStore;
import unnamed.ConfigCopier;
import unnamed.DebugLogger2;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import unnamed.ModelDeserializers;
import unnamed.FileStorage;
import com.google.gson.JsonArray;

public class DevOptionsFileCache implements CacheStore {
    /**
     * Static, so every instance of this class shares this lock and the cached data below.
     */
    public static final Object cacheLock = new Object();
    /**
     * Null until the first load and again after refreshCurls. loadCache replaces null with the
     * file contents or a new empty object.
     */
    public volatile static DevOptionsFileCachedData cachedData;
    public FileStorage fileStorage;
    public Gson gson;

    public DevOptionsFileCache(FileStorage fileStorage) {
        this.fileStorage = fileStorage;
        // Pretty printing and the shared model adapters control how captured response objects are
        // turned into text in addCurlConfig.
        GsonBuilder gsonBuilder = new GsonBuilder().setPrettyPrinting();
        for (Pair<Type, Object> typeAdapter : ModelDeserializers.getTypeAdapters()) {
            gsonBuilder.registerTypeAdapter(typeAdapter.first, typeAdapter.second);
        }
        gson = gsonBuilder.create();
    }

    @Override
    public final void logGaEvent(final String gaLabel, final GaDimensionMap dimensionMap) {
        // The whole step, including the lock wait and any first file read, runs on the executor,
        // so the caller does not block.
        BackgroundExecutor.getInstance().execute(() -> queueGaConfig(dimensionMap, gaLabel));
    }

    private void queueGaConfig(GaDimensionMap gaDimensionMap, String gaLabel) {
        runSynchronized(() -> addGaConfig(gaDimensionMap, gaLabel));
    }

    /**
     * Neither takes the lock nor loads the cache. It expects cachedData to be non-null, as it is
     * inside runSynchronized.
     */
    public static void addGaConfig(GaDimensionMap gaDimensionMap, String gaLabel) {
        String text = "";
        if (gaDimensionMap != null)
            text = gaDimensionMap.toString();

        DevOptionsGAConfig config = new DevOptionsGAConfig(gaLabel, text);
        cachedData.gaConfigs.add(config);
        // Cap of 150: adding the 151st entry removes index 0, the oldest one, which brings the
        // list back to 150.
        if (cachedData.gaConfigs.size() > 150) {
            cachedData.gaConfigs.remove(0);
        }
    }

    @Override
    public final void logResponse(String url, Object response, ExtraResponseInfo extraResponseInfo) {
        // Unlike the analytics path, this runs on the caller's thread. That includes waiting for
        // the lock and a possible first file read.
        runSynchronized(() -> addCurlConfig(response, url, extraResponseInfo));
    }

    @Override
    public final void clearCurls() {
        // Clears run on the executor and do nothing if the cache has not been loaded yet.
        BackgroundExecutor.getInstance().execute(this::clearCurlConfigs);
    }

    public final void addLogs(String logMessage, String logType, String logLabel) {
        runSynchronized(() -> addLogsConfig(logMessage, logLabel, logType));
    }

    @Override
    public final void clearLogs() {
        BackgroundExecutor.getInstance().execute(this::clearLogsConfigs);
    }

    @Override
    public final void clearGa() {
        BackgroundExecutor.getInstance().execute(this::clearGaConfigs);
    }

    @Override
    public void clearAll() {
        BackgroundExecutor.getInstance().execute(this::clearAllConfigs);
    }

    @Override
    public final List<DevOptionsCurlsConfig> getCurlsConfigs() {
        // Returns the cache's own list, not a copy. persistCache later swaps in a new object,
        // after which entries added later go to the new object's list instead.
        synchronized (cacheLock) {
            loadCache();
            return cachedData.curlConfigs;
        }
    }

    @Override
    public final List<DevOptionsLogsConfig> getLogsConfigs() {
        synchronized (cacheLock) {
            loadCache();
            return cachedData.logsConfigs;
        }
    }

    @Override
    public final List<DevOptionsGAConfig> getGaConfigs() {
        synchronized (cacheLock) {
            loadCache();
            return cachedData.gaConfigs;
        }
    }

    /** Drops the loaded entries so the next read takes them from the file again. */
    @Override
    public void refreshCurls() {
        synchronized (cacheLock) {
            // Setting the object to null makes loadCache read the file again straight away.
            cachedData = null;
            loadCache();
        }
    }

    /** The only option this cache keeps is the last magic key the user gave. */
    @Override
    public void resetOptions() {
        // Clears the key in memory, then queues a write so the file drops it too.
        runSynchronized(() -> cachedData.lastMagicKeyReceivedFromUser = null);
    }

    @Override
    public void saveSetting(String section, String key, String value) {
        // Any other key is ignored without loading or persisting anything.
        if ("lastMagicKeyReceivedFromUser".equals(key)) {
            runSynchronized(() -> cachedData.lastMagicKeyReceivedFromUser = value);
        }
    }

    private void clearAllConfigs() {
        synchronized (cacheLock) {
            if (cachedData != null) {
                cachedData.curlConfigs.clear();
                cachedData.logsConfigs.clear();
                cachedData.gaConfigs.clear();
                persistCacheAsync();
            }
        }
    }

    private void clearCurlConfigs() {
        synchronized (cacheLock) {
            if (cachedData != null) {
                cachedData.curlConfigs.clear();
                persistCacheAsync();
            }
        }
    }

    private void clearGaConfigs() {
        synchronized (cacheLock) {
            if (cachedData != null) {
                cachedData.gaConfigs.clear();
                persistCacheAsync();
            }
        }
    }

    private void clearLogsConfigs() {
        synchronized (cacheLock) {
            if (cachedData != null) {
                cachedData.logsConfigs.clear();
                persistCacheAsync();
            }
        }
    }

    private void persistCache() {
        synchronized (cacheLock) {
            // With no cache loaded, an empty string is written. toJson can also return an empty
            // string after an OutOfMemoryError.
            String json = cachedData == null ? "" : cachedData.toJson();
            if (json == null) {
                json = "";
            }
            try {
                fileStorage.writeText("DeveloperOptionsCacheFile.json", json);

                // Reloading from the JSON just written makes the in-memory object match the file.
                // If parsing yields null, an empty object is used instead.
                cachedData = ConfigCopier.fromJson(json, DevOptionsFileCachedData.class);
                if (cachedData == null)
                    cachedData = new DevOptionsFileCachedData();
            } catch (Exception e) {
                // A failure in either the write or the reload is reported, not rethrown, and
                // cachedData keeps the object it had before.
                DebugLogger2.reportThrowable(new Exception("Error while writing developer options json to file: " + json , e));
            }
        }
    }

    private void addCurlConfig(Object response, String url, ExtraResponseInfo extraResponseInfo) {
        // The response is stored as text produced by this instance's configured Gson, not as the
        // object itself.
        String jsonResponse = gson.toJson(response);
        cachedData.curlConfigs.add(new DevOptionsCurlsConfig(url, jsonResponse, extraResponseInfo));
        if (cachedData.curlConfigs.size() > 150) {
            cachedData.curlConfigs.remove(0);
        }
    }

    public static void addLogsConfig(String logMessage, String logLabel, String logType) {
        cachedData.logsConfigs.add(new DevOptionsLogsConfig(logMessage, logLabel, logType));
        if (cachedData.logsConfigs.size() > 150) {
            cachedData.logsConfigs.remove(0);
        }
    }

    /**
     * The order matters. Loading first means the runnable sees a non-null cachedData, and the
     * queued persist then blocks on this lock until the runnable has finished.
     */
    public final void runSynchronized(Runnable runnable) {
        synchronized (cacheLock) {
            loadCache();
            runnable.run();
            persistCacheAsync();
        }
    }

    public final void persistCacheAsync() {
        // Each call queues its own full write of the whole file, so several quick changes lead to
        // several writes.
        BackgroundExecutor.getInstance().execute(this::persistCache);
    }

    public final void loadCache() {
        synchronized (cacheLock) {
            if (cachedData == null) {
                synchronized (cacheLock) {
                    // When parsing yields null, an empty object is used so callers can add to the
                    // lists immediately.
                    cachedData = ConfigCopier.fromJson(
                            fileStorage.readText("DeveloperOptionsCacheFile.json"),
                            DevOptionsFileCachedData.class);
                    if (cachedData == null)
                        cachedData = new DevOptionsFileCachedData();
                }
            }
        }
    }

    public static class DevOptionsFileCachedData extends BaseModel {
        /**
         * These lists are final, so appends and clears change them in place. Only a load or reload
         * replaces the whole object.
         */
        private final List<DevOptionsCurlsConfig> curlConfigs = Collections.synchronizedList(new ArrayList<>());
        private final List<DevOptionsLogsConfig> logsConfigs = Collections.synchronizedList(new ArrayList<>());
        private final List<DevOptionsGAConfig> gaConfigs = Collections.synchronizedList(new ArrayList<>());
        /**
         * While this is null, the key is left out of the JSON entirely.
         */
        private String lastMagicKeyReceivedFromUser = null;

        private DevOptionsFileCachedData() {
        }

        @Override
        public String toJson() {
            JsonObject baseCacheJson = new JsonObject();
            if (lastMagicKeyReceivedFromUser != null) {
                baseCacheJson.add("lastMagicKeyReceivedFromUser", ConfigCopier.toJsonElement(lastMagicKeyReceivedFromUser));
            }
            JsonArray curlsJsonArray = new JsonArray();
            for (DevOptionsCurlsConfig curlConfig : curlConfigs) {
                curlsJsonArray.add(ConfigCopier.toJsonElement(curlConfig));
            }
            baseCacheJson.add("curlConfigs", curlsJsonArray);
            JsonArray logsJsonArray = new JsonArray();
            for (DevOptionsLogsConfig logsConfig : logsConfigs) {
                logsJsonArray.add(ConfigCopier.toJsonElement(logsConfig));
            }
            baseCacheJson.add("logsConfigs", logsJsonArray);
            JsonArray gaJsonArray = new JsonArray();
            for (DevOptionsGAConfig gaConfig : gaConfigs) {
                gaJsonArray.add(ConfigCopier.toJsonElement(gaConfig));
            }
            baseCacheJson.add("gaConfigs", gaJsonArray);
            // If building the string runs out of memory, the cache from CacheProvider is told to
            // clear everything, and an empty string is returned. persistCache then writes that
            // empty string to the file.
            try {
                return new GsonBuilder().create().toJson(baseCacheJson);
            } catch (OutOfMemoryError e) {
                CacheProvider.getCache().clearAll();
                return "";
            }
        }
    }
}
