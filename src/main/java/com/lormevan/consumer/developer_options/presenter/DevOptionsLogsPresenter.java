/*
 * Supplies the entries for a developer-options log list by overriding three hooks of
 * DevOptionsLogsListPresenter: loadItems gets them from the data source, clearItems empties the
 * cache returned by CacheProvider, and openItem passes the tapped entry to the navigator's
 * openGaDetails.
 */
package com.lormevan.consumer.developer_options.presenter;

import com.lormevan.consumer.developer_options.model.IDevOptionsItemConfig;

import java.util.List;

import unnamed.CacheProvider;
import unnamed.DevOptionsDataSource;
import unnamed.DevOptionsNavigator;
import unnamed.HotelsListener;

public class DevOptionsLogsPresenter extends DevOptionsLogsListPresenter {

    public DevOptionsLogsPresenter(
            HotelsListener view,
            DevOptionsNavigator messenger,
            DevOptionsDataSource interactor
    ) {
        super(view, messenger, interactor);
    }

    @Override
    public void clearItems() {
        CacheProvider.getCache().clearAll();
    }

    @Override
    public List<? extends IDevOptionsItemConfig> loadItems() {
        return dataSource.getLogItems();
    }

    @Override
    public void openItem(int position) {
        // Looks the entry up in the inherited items list, so an out-of-range position throws.
        IDevOptionsItemConfig item = items.get(position);
        messenger.openGaDetails(item);
    }
}
