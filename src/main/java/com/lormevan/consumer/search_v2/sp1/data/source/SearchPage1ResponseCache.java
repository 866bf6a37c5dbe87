/*
 * Keeps a list of widget configs in memory and mirrors it to one JSON file through FileStorage.
 * cacheResponse and saveConfigs filter the incoming configs, lazily load any existing cache with
 * loadIfNeeded, replace its widget list and call persist to write it back. getCachedWidgets reads
 * through the same lazy load. Every method that touches cachedData synchronizes on lock, and Java
 * monitors are reentrant, so the nested calls from saveConfigs and reset into loadIfNeeded and
 * persist do not block.
 */
package com.lormevan.consumer.search_v2.sp1.data.source;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.Charsets;
import unnamed.CollectionUtils3;
import unnamed.ConfigCopier;
import unnamed.CrashLogger;
import unnamed.FileStorage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import kotlin.Unit;

public final class SearchPage1ResponseCache {

    public FileStorage fileManager;
    public final String fileName = "SearchPage1CacheFile.json";

    public final Object lock = new Object();

    /**
     * Null until loadIfNeeded, persist or reset fills it; once set, the shown code only ever
     * replaces it with another non-null holder.
     */
    public SP1ResponseCachedData cachedData;

    public SearchPage1ResponseCache(FileStorage fileStorage) {
        this.fileManager = fileStorage;
    }

    /**
     * Serializes cachedData to JSON, or to an empty string when it is null, and overwrites the
     * cache file as UTF-8. It then parses the written JSON back into a new cachedData, falling
     * back to an empty holder when parsing yields null. An IOException is reported through
     * CrashLogger with the JSON attached, and cachedData stays as it was. With no fileManager,
     * nothing is written or changed.
     */
    public final void persist() {
        String json;
        synchronized (this.lock) {
            SP1ResponseCachedData currentData = this.cachedData;
            if (currentData == null) {
                json = "";
            } else {
                if (currentData == null) {
                    json = null;
                } else {
                    json = currentData.toJson();
                }

                if (json == null) {
                    json = "";
                }
            }

            try {
                FileStorage fileStorage = this.fileManager;
                if (fileStorage != null) {
                    String fileName = this.fileName;
                    byte[] bytes = json.getBytes(Charsets.UTF_8);
                    fileStorage.writeBytes(fileName, bytes);
                    this.cachedData = ConfigCopier.fromJson(json, SP1ResponseCachedData.class);
                    if (this.cachedData == null) {
                        this.cachedData = new SP1ResponseCachedData();
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
            } catch (IOException e) {
                CrashLogger.reportThrowable(new IOException("Error while writing json to file: " + json, e));
                Unit unit3 = Unit.INSTANCE;
            }
        }
    }

    /**
     * Returns at once when cachedData is already set, so the file is read at most once. Otherwise
     * it parses the file text and uses an empty holder when parsing gives null. With no
     * fileManager, cachedData stays null.
     */
    public final void loadIfNeeded() {
        synchronized (this.lock) {
            if (this.cachedData != null) {
                return;
            }

            synchronized (this.lock) {
                FileStorage fileStorage = this.fileManager;
                if (fileStorage != null) {
                    this.cachedData = ConfigCopier.fromJson(fileStorage.readText(this.fileName), SP1ResponseCachedData.class);
                    if (this.cachedData == null) {
                        this.cachedData = new SP1ResponseCachedData();
                    }

                    Unit unit2 = Unit.INSTANCE;
                }
            }
        }
    }

    /**
     * Holder for the cached widget list. toJson writes only a "contentWidgets" array and omits the
     * key when the list is null, which gives "{}".
     */
    public static final class SP1ResponseCachedData extends BaseModel {

        private List<? extends OyoWidgetConfig> contentWidgets;

        public final List<OyoWidgetConfig> getContentWidgets() {
            return (List<OyoWidgetConfig>) this.contentWidgets;
        }

        public final void setContentWidgets(List<? extends OyoWidgetConfig> list) {
            this.contentWidgets = list;
        }

        @Override
        public String toJson() {
            JsonObject jsonObject = new JsonObject();
            new JsonArray();

            List<? extends OyoWidgetConfig> list = this.contentWidgets;
            if (list != null) {
                JsonArray jsonArray = new JsonArray();

                for (OyoWidgetConfig oyoWidgetConfig : list) {
                    jsonArray.add(ConfigCopier.toJsonTree(oyoWidgetConfig));
                }

                jsonObject.add("contentWidgets", jsonArray);
            }

            String json = jsonObject.toString();
            return json;
        }
    }

    /**
     * Replaces the cached widget list with the filtered configs and writes it to disk. Null
     * entries pass the type check and are kept. The filtered list is serialized and parsed back as
     * OyoWidgetConfig before storing. If cachedData is still null after loading, which happens
     * only without a fileManager, the new list is dropped.
     */
    public final void saveConfigs(List<? extends OyoWidgetConfig> list) {
        synchronized (this.lock) {
            Iterable configs = CollectionUtils3.asIterable(list);
            Collection destination = new ArrayList();

            // Widgets of type 116 are left out of the cache
            for (Object object : configs) {
                OyoWidgetConfig oyoWidgetConfig = (OyoWidgetConfig) object;
                if (!(oyoWidgetConfig != null && oyoWidgetConfig.getTypeInt() == 116)) {
                    destination.add(object);
                }
            }

            loadIfNeeded();
            String json = ConfigCopier.toJson(destination);
            SP1ResponseCachedData sP1ResponseCachedData = this.cachedData;
            if (sP1ResponseCachedData != null) {
                sP1ResponseCachedData.setContentWidgets(ConfigCopier.fromJsonList(json, OyoWidgetConfig.class));
            }

            persist();
            Unit unit2 = Unit.INSTANCE;
        }
    }

    /**
     * Swaps in an empty holder and persists it, so with a fileManager the file afterwards holds
     * "{}" and getCachedWidgets returns null.
     */
    public final void reset() {
        synchronized (this.lock) {
            this.cachedData = new SP1ResponseCachedData();
            persist();
            Unit unit2 = Unit.INSTANCE;
        }
    }

    /**
     * Caches only when both the response and its data list are non-null; otherwise the existing
     * cache is left untouched.
     */
    public final void cacheResponse(SearchPage1Response searchPage1Response) {
        List<OyoWidgetConfig> list = searchPage1Response == null ? null : searchPage1Response.getData();
        if (list != null) {
            saveConfigs(searchPage1Response.getData());
        }
    }

    /**
     * Loads lazily, then returns the stored list. This is null when no list was ever saved, for
     * example right after reset.
     */
    public final List<OyoWidgetConfig> getCachedWidgets() {
        synchronized (this.lock) {
            loadIfNeeded();
            SP1ResponseCachedData sP1ResponseCachedData = this.cachedData;
            return sP1ResponseCachedData == null ? null : sP1ResponseCachedData.getContentWidgets();
        }
    }
}
