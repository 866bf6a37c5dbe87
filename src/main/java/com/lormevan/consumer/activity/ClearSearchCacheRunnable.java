/*
 * Runnable task that clears the cached search widget list responses stored through the FileStorage
 * it was given at construction.
 */
package com.lormevan.consumer.activity;

import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;

import unnamed.FileStorage;

final class ClearSearchCacheRunnable implements Runnable {
    private final FileStorage fileManager;

    public final void run() {
        SearchWidgetListResponseCache.get(fileManager).clearCache();
    }

    ClearSearchCacheRunnable(FileStorage fileManager) {
        this.fileManager = fileManager;
    }
}
