/*
 * Runnable task that clears the cached search widget list responses stored through the FileManager
 * it was given at construction.
 */
package com.lormevan.consumer.activity;

import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;

import unnamed.FileManager;

final class ClearSearchCacheRunnable implements Runnable {
    private final FileManager fileManager;

    public final void run() {
        SearchWidgetListResponseCache.get(fileManager).clearCache();
    }

    ClearSearchCacheRunnable(FileManager fileManager) {
        this.fileManager = fileManager;
    }
}
