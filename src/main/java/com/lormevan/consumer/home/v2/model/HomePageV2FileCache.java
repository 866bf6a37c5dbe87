/*
 * Keeps home page widget configs in one in-memory HomePageV2CachedData shared by the whole process
 * and mirrors it to a JSON file through FileStorage. Every public read and write holds cacheLock
 * and calls ensureCachedData, which loads the file on first use; each cache method replaces one
 * field and then rewrites the whole file. After a successful write the in-memory object is rebuilt
 * by parsing the JSON just written, so reads return what the file holds. The single instance comes
 * from get.
 */
package com.lormevan.consumer.home.v2.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerConfig;
import com.lormevan.consumer.referral.phonebook.domain.responses.ReferralNudgeResponse;

import java.io.IOException;
import java.util.List;

import unnamed.ConfigCopier;
import unnamed.FileStorage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import unnamed.Logger2;

public class HomePageV2FileCache {
    public static final String TAG = "HomePageV2FileCache";
    private static final String HOME_PAGE_V2_CACHE_FILE = "HomePageV2CacheFile.json";
    /**
     * Static like cachedData, which it guards together with the file.
     */
    private static final Object cacheLock = new Object();
    private FileStorage fileManager;
    /**
     * Static, so every instance shares it; null until ensureCachedData or clearCache sets it.
     */
    private static HomePageV2CachedData cachedData;
    /**
     * volatile so the double-checked locking in get sees a fully built instance.
     */
    private static volatile HomePageV2FileCache cache;

    public static class HomePageV2CachedData extends BaseModel {
        private List<OyoWidgetConfig> headerWidgets;
        private List<OyoWidgetConfig> bottomWidgets;
        private List<OyoWidgetConfig> rawConfigs;
        private ReferralNudgeResponse referralWidgets;
        @SerializedName("navigationDrawerConfig")
        private NavigationDrawerConfig navigationDrawerWidgetConfig;

        private HomePageV2CachedData() {
        }

        @Override
        public String toJson() {
            JsonObject jsonObject = new JsonObject();
            if (this.rawConfigs != null) {
                JsonArray rawConfigsArray = new JsonArray();
                for (OyoWidgetConfig config : this.rawConfigs) {
                    rawConfigsArray.add(ConfigCopier.toJsonTree(config));
                }
                jsonObject.add("rawConfigs", rawConfigsArray);
            }
            if (this.headerWidgets != null) {
                JsonArray headerWidgetsArray = new JsonArray();
                for (OyoWidgetConfig config : this.headerWidgets) {
                    headerWidgetsArray.add(ConfigCopier.toJsonTree(config));
                }
                jsonObject.add("headerWidgets", headerWidgetsArray);
            }
            if (this.bottomWidgets != null) {
                JsonArray bottomWidgetsArray = new JsonArray();
                for (OyoWidgetConfig config : this.bottomWidgets) {
                    bottomWidgetsArray.add(ConfigCopier.toJsonTree(config));
                }
                jsonObject.add("bottomWidgets", bottomWidgetsArray);
            }
            if (this.referralWidgets != null) {
                jsonObject.add("referralWidgets", ConfigCopier.toJsonTree(this.referralWidgets));
            }
            if (this.navigationDrawerWidgetConfig != null) {
                jsonObject.add("navigationDrawerConfig", ConfigCopier.toJsonTree(this.navigationDrawerWidgetConfig));
            }
            return jsonObject.toString();
        }
    }

    private HomePageV2FileCache(FileStorage fileStorage) {
        this.fileManager = fileStorage;
    }

    public void cacheRawConfigs(List<OyoWidgetConfig> configs) {
        synchronized (cacheLock) {
            ensureCachedData();
            // Unlike the other cache methods, the list is serialized and parsed back before it is
            // stored; if serialization returns null, the method returns without touching memory or
            // file.
            String json = ConfigCopier.toJson(configs);
            if (json == null) {
                return;
            }
            cachedData.rawConfigs = ConfigCopier.fromJsonList(json, OyoWidgetConfig.class);
            dumpCachedDataToFile();
        }
    }

    public void cacheHeaderWidgetConfig(List<OyoWidgetConfig> headerWidgets) {
        synchronized (cacheLock) {
            ensureCachedData();
            // Stores the caller's list; once dumpCachedDataToFile succeeds, it is replaced by the
            // version parsed from the written JSON.
            cachedData.headerWidgets = headerWidgets;
            dumpCachedDataToFile();
        }
    }

    public void cacheReferralWidgetConfig(ReferralNudgeResponse referralNudgeResponse) {
        synchronized (cacheLock) {
            ensureCachedData();
            cachedData.referralWidgets = referralNudgeResponse;
            dumpCachedDataToFile();
        }
    }

    public void cacheBottomWidgetConfig(List<OyoWidgetConfig> bottomWidgets) {
        synchronized (cacheLock) {
            ensureCachedData();
            cachedData.bottomWidgets = bottomWidgets;
            dumpCachedDataToFile();
        }
    }

    public void cacheNavigationDrawerConfig(NavigationDrawerConfig navigationDrawerConfig) {
        synchronized (cacheLock) {
            ensureCachedData();
            cachedData.navigationDrawerWidgetConfig = navigationDrawerConfig;
            dumpCachedDataToFile();
        }
    }

    private void ensureCachedData() {
        synchronized (cacheLock) {
            // The file is read only while cachedData is null. A null parse result falls back to an
            // empty object, so callers can dereference cachedData without a null check.
            if (cachedData == null) {
                synchronized (cacheLock) {
                    cachedData = ConfigCopier.fromJson(this.fileManager.readText(HOME_PAGE_V2_CACHE_FILE), HomePageV2CachedData.class);
                    if (cachedData == null) {
                        cachedData = new HomePageV2CachedData();
                    }
                }
            }
        }
    }

    private void dumpCachedDataToFile() {
        String json;
        synchronized (cacheLock) {
            if (cachedData == null) {
                json = "";
            } else {
                json = cachedData.toJson();
            }
            // Null data is written as an empty string instead of failing.
            if (json == null) {
                json = "";
            }
            try {
                this.fileManager.writeBytes(HOME_PAGE_V2_CACHE_FILE, json.getBytes());
                // Re-parsing what was written keeps memory identical to the file; if parsing
                // yields null, an empty object is used.
                cachedData = ConfigCopier.fromJson(json, HomePageV2CachedData.class);
                if (cachedData == null) {
                    cachedData = new HomePageV2CachedData();
                }
            } catch (IOException e) {
                // On a failed write, cachedData keeps the value the caller just set, so memory and
                // file can differ until the next successful write; the logged message includes the
                // full JSON.
                Logger2.instance.logException(new IOException("Error while writing json to file: " + json, e));
            }
        }
    }

    public static HomePageV2FileCache get(FileStorage fileStorage) {
        // Double-checked locking: only the first call creates the instance, and the FileStorage
        // passed to later calls is ignored.
        if (cache == null) {
            synchronized (HomePageV2FileCache.class) {
                if (cache == null) {
                    cache = new HomePageV2FileCache(fileStorage);
                }
            }
        }
        return cache;
    }

    public List<OyoWidgetConfig> getBottomConfigs() {
        List<OyoWidgetConfig> list;
        synchronized (cacheLock) {
            ensureCachedData();
            // Returns the list held in cachedData itself, which is null if nothing was cached or
            // loaded; the other getters read their fields the same way.
            list = cachedData.bottomWidgets;
        }
        return list;
    }

    public List<OyoWidgetConfig> getCachedRawConfigs() {
        List<OyoWidgetConfig> list;
        synchronized (cacheLock) {
            ensureCachedData();
            list = cachedData.rawConfigs;
        }
        return list;
    }

    public List<OyoWidgetConfig> getHeaderConfigs() {
        List<OyoWidgetConfig> list;
        synchronized (cacheLock) {
            ensureCachedData();
            list = cachedData.headerWidgets;
        }
        return list;
    }

    public ReferralNudgeResponse getReferralWidgetsConfigs() {
        ReferralNudgeResponse referralNudgeResponse;
        synchronized (cacheLock) {
            ensureCachedData();
            referralNudgeResponse = cachedData.referralWidgets;
        }
        return referralNudgeResponse;
    }

    public NavigationDrawerConfig getNavigationDrawerConfig() {
        NavigationDrawerConfig navigationDrawerConfig;
        synchronized (cacheLock) {
            ensureCachedData();
            navigationDrawerConfig = cachedData.navigationDrawerWidgetConfig;
        }
        return navigationDrawerConfig;
    }

    public void clearCache() {
        synchronized (cacheLock) {
            // Resetting to an empty object writes {} to the file, since toJson emits only non-null
            // fields.
            cachedData = new HomePageV2CachedData();
            dumpCachedDataToFile();
        }
    }
}
