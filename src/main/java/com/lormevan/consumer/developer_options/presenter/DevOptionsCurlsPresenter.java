/*
 * Specializes the log list presenter for captured curl calls. Items come from dataSource.getCurls,
 * clearing empties the curl cache, and tapping an item opens its details.
 */
package com.lormevan.consumer.developer_options.presenter;

import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.model.IDevOptionsItemConfig;

import java.util.List;

import unnamed.CacheProvider;
import unnamed.DevOptionsDataSource;
import unnamed.DevOptionsNavigator;
import unnamed.HotelsListener;

public class DevOptionsCurlsPresenter extends DevOptionsLogsListPresenter {

    public DevOptionsCurlsPresenter(
            HotelsListener view,
            DevOptionsNavigator messenger,
            DevOptionsDataSource dataSource
    ) {
        super(view, messenger, dataSource);
    }

    @Override
    public void clearItems() {
        CacheProvider.getCache().clearCurls();
    }

    @Override
    public List<? extends IDevOptionsItemConfig> loadItems() {
        return dataSource.getCurls();
    }

    @Override
    public void openItem(int position) {
        // position indexes items, which prepareItems has reversed, so position 0 is the last curl
        // returned by getCurls. Every item must be a DevOptionsCurlsConfig, or the cast throws.
        final DevOptionsCurlsConfig curlConfig = (DevOptionsCurlsConfig) items.get(position);
        messenger.openCurlDetails(curlConfig);
    }
}
