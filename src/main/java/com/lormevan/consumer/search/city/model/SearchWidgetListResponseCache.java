/*
 * Keeps the latest search widget lists in memory and mirrors them to a JSON file through
 * FileStorage. One shared instance comes from get(), and every access to cachedData goes through
 * cacheLock. Reads load the file lazily on first use. Each write replaces one list, serialises the
 * whole cached object to the file, and then parses the written JSON back into cachedData. After a
 * successful write, memory therefore matches the file. saveResponseToCache is the entry point that
 * stores both lists from a response.
 */
package com.lormevan.consumer.search.city.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.io.IOException;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ExceptionLogger;
import unnamed.FileStorage;
import unnamed.ConfigCopier;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class SearchWidgetListResponseCache {

    public static final String SEARCH_API_CACHE_FILE = "SearchApiCacheFile.json";
    public static volatile SearchWidgetListResponseCache cache;
    public static final Object cacheLock = new Object();
    public SearchResponseCachedData cachedData;
    public FileStorage fileManager;

    public SearchWidgetListResponseCache(FileStorage fileManager) {
        this.fileManager = fileManager;
    }

    /**
     * Only the first caller's FileStorage is kept; later calls return the same instance and ignore
     * their argument.
     */
    public static SearchWidgetListResponseCache get(FileStorage fileManager) {
        if (cache == null) {
            synchronized (SearchWidgetListResponseCache.class) {
                if (cache == null) {
                    cache = new SearchWidgetListResponseCache(fileManager);
                }
            }
        }
        return cache;
    }

    /**
     * The incoming list is converted to JSON and parsed back with ConfigCopier before it is stored.
     * Header widgets are handled differently and are assigned directly.
     */
    public void cacheContentWidgets(List<OyoWidgetConfig> configList) {
        synchronized (cacheLock) {
            ensureCachedData();
            String jsonString = ConfigCopier.toJson(configList);
            cachedData.contentWidgets = ConfigCopier.fromJsonList(jsonString, OyoWidgetConfig.class);
            dumpCachedDataToFile();
        }
    }

    public void cacheHeaderWidgetConfig(List<OyoWidgetConfig> configList) {
        synchronized (cacheLock) {
            ensureCachedData();
            cachedData.headerWidgets = configList;
            dumpCachedDataToFile();
        }
    }

    /**
     * A fresh object has both lists null, and toJson leaves out null lists, so the file then holds
     * a JSON object with neither key.
     */
    public void clearCache() {
        synchronized (cacheLock) {
            cachedData = new SearchResponseCachedData();
            dumpCachedDataToFile();
        }
    }

    public List<OyoWidgetConfig> getCachedContentWidgets() {
        synchronized (cacheLock) {
            ensureCachedData();
            return cachedData.contentWidgets;
        }
    }

    public List<OyoWidgetConfig> getCachedHeaderWidgets() {
        synchronized (cacheLock) {
            ensureCachedData();
            return cachedData.headerWidgets;
        }
    }

    /**
     * Scans the content widgets in order and returns the first whose getTypeInt equals widgetType.
     * For example, 155 matches a RecommndationLocationConfig. Returns null when no entry matches
     * or when CollectionUtils reports the list as empty.
     */
    public OyoWidgetConfig getContentWidgetConfig(int widgetType) {
        if( CollectionUtils.isEmptyCollection(getCachedContentWidgets()) ) {
            return null;
        }

        OyoWidgetConfig uniqueConfig = null;
        for(OyoWidgetConfig config:getCachedContentWidgets()) {
            if(config.getTypeInt() == widgetType) {
                uniqueConfig = config;
                break;
            }
        }

        return uniqueConfig;
    }

    public void saveResponseToCache(SearchWidgetListResponse response) {
        // A null response or null data is ignored, and nothing is written.
        if(response == null || response.getData()==null) {
            return ;
        }

        // The content list is stored and the file written, then the header list is stored and the
        // file written again, so each response costs two writes. A null list in the response
        // replaces the cached one with null.
        cacheContentWidgets(response.getData().getSearchContentWidgets());
        cacheHeaderWidgetConfig(response.getData().getHeaderWidgets());
    }

    /**
     * A null cachedData or a null toJson result is written as an empty string. After the write,
     * cachedData is rebuilt from the written text and falls back to an empty object if parsing
     * yields null. If writeBytes throws IOException, the JSON text is logged with the error and
     * cachedData keeps its in-memory value.
     */
    private void dumpCachedDataToFile() {
        synchronized (cacheLock) {
            String jsonString = (cachedData == null) ? "" : cachedData.toJson();
            if( jsonString == null ) {
                jsonString = "";
            }
            try {
                fileManager.writeBytes(SEARCH_API_CACHE_FILE, jsonString.getBytes());
                cachedData = ConfigCopier.fromJson(jsonString, SearchResponseCachedData.class);
                if( cachedData == null ) {
                    //in case of parsing failure, ensure not null
                    cachedData = new SearchResponseCachedData();
                }
            } catch (IOException e) {
                ExceptionLogger.logException(new IOException("Error while writing json to file: "+ jsonString, e));
            }
        }
    }

    /**
     * Reads the file only when nothing is in memory. A null parse result becomes an empty object,
     * so callers can always dereference cachedData afterwards.
     */
    private void ensureCachedData() {
        synchronized (cacheLock) {
            if (cachedData != null) {
                return;
            }

            synchronized (cacheLock) {
                cachedData = ConfigCopier.fromJson(
                        fileManager.readText(SEARCH_API_CACHE_FILE),
                        SearchResponseCachedData.class);
                if( cachedData == null ) {
                    cachedData = new SearchResponseCachedData();
                }
            }
        }
    }

    public static class SearchResponseCachedData extends BaseModel {
        public List<OyoWidgetConfig> headerWidgets;
        public List<OyoWidgetConfig> contentWidgets;

        /**
         * Only this class creates empty instances directly; instances restored from the file are
         * produced by ConfigCopier.fromJson.
         */
        private SearchResponseCachedData() {}

        @Override
        public String toJson() {
            // Writes keys named contentWidgets and headerWidgets, the same as the field names that
            // fromJson fills on the way back. A null list is left out and reads back as null.
            JsonObject jsonObject = new JsonObject();
            if (contentWidgets != null) {
                JsonArray contentArray = new JsonArray();
                for (OyoWidgetConfig eachWidgetConfig : contentWidgets) {
                    contentArray.add(ConfigCopier.toJsonTree(eachWidgetConfig));
                }
                jsonObject.add("contentWidgets", contentArray);
            }

            if (headerWidgets != null) {
                JsonArray headerArray = new JsonArray();
                for (OyoWidgetConfig eachWidgetConfig : headerWidgets) {
                    headerArray.add(ConfigCopier.toJsonTree(eachWidgetConfig));
                }
                jsonObject.add("headerWidgets", headerArray);
            }
            return jsonObject.toString();
        }
    }
}
