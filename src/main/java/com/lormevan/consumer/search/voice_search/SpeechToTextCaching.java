/*
 * Keeps speech-to-text suggestions in the JSON file VoiceSuggestionCachedData.json and holds them
 * in memory in the static cachedData. Readers and writers call loadCache first, which reads the
 * file only while cachedData is still null. saveSuggestions replaces the list, and saveCache
 * writes it back and then rebuilds cachedData from the written JSON. All access runs under the
 * static lock, so every instance shares one cache.
 */
package com.lormevan.consumer.search.voice_search;

import com.lormevan.consumer.api.model.SpeechToTextSuggestions;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.io.IOException;
import java.util.List;

import unnamed.ConfigCopier;
import unnamed.FileStorage;
import unnamed.Logger2;

public class SpeechToTextCaching {

    public FileStorage fileStore;
    public static volatile SpeechToTextCaching instance;
    public static VoiceCacheData cachedData;
    public static final Object lock = new Object();

    public SpeechToTextCaching(FileStorage fileStore) {
        this.fileStore = fileStore;
    }

    /**
     * Only the first call's fileStore is kept; later calls get the same instance whatever store
     * they pass.
     */
    public static SpeechToTextCaching getInstance(FileStorage fileStore) {
        if (instance == null) {
            synchronized (SpeechToTextCaching.class) {
                if (instance == null) {
                    instance = new SpeechToTextCaching(fileStore);
                }
            }
        }
        return instance;
    }

    public void saveSuggestions(List<SpeechToTextSuggestions> suggestions) {
        synchronized (lock) {
            loadCache();

            String json = ConfigCopier.toJson(suggestions);
            // The list is turned into JSON and parsed back before it is stored in the cache.
            cachedData.suggestionList = ConfigCopier.fromJsonList(json, SpeechToTextSuggestions.class);

            saveCache();
        }
    }

    public final void loadCache() {
        synchronized (lock) {
            if (cachedData != null) {
                return;
            }
            synchronized (lock) {
                String data = fileStore.readText("VoiceSuggestionCachedData.json");
                cachedData = ConfigCopier.fromJson(data, VoiceCacheData.class);

                // When fromJson yields null, an empty VoiceCacheData is used, so cachedData is
                // never null after loading, though its suggestionList can be.
                if (cachedData == null)
                    cachedData = new VoiceCacheData();
            }
        }
    }

    public List<SpeechToTextSuggestions> getSuggestions() {
        synchronized (lock) {
            loadCache();
            return cachedData.suggestionList;
        }
    }

    public final void saveCache() {
        synchronized (lock) {
            String data = cachedData == null ? "" : cachedData.toJson();
            try {
                if (data == null)
                    data = "";
                fileStore.writeBytes("VoiceSuggestionCachedData.json", data.getBytes());
                cachedData = ConfigCopier.fromJson(data, VoiceCacheData.class);
                if (cachedData == null)
                    cachedData = new VoiceCacheData();
            } catch (IOException e) {
                Logger2.instance.report(new IOException("Not Able to write in file " + data, e));
            }
        }
    }


    public static class VoiceCacheData extends BaseModel {
        public List<SpeechToTextSuggestions> suggestionList;

        private VoiceCacheData() {

        }
    }
}
