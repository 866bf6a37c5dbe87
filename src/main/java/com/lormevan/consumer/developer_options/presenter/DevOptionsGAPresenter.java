/*
 * Specializes the log list presenter for recorded GA events. Items come from
 * dataSource.getGaEvents, clearing empties the GA cache, and tapping an item opens its details.
 */
package com.lormevan.consumer.developer_options.presenter;

import com.lormevan.consumer.developer_options.model.IDevOptionsItemConfig;

import java.util.List;

import unnamed.CacheProvider;
import unnamed.DevOptionsDataSource;
import unnamed.DevOptionsNavigator;
import unnamed.HotelsListener;

public class DevOptionsGAPresenter extends DevOptionsLogsListPresenter {

    public DevOptionsGAPresenter(
            HotelsListener view,
            DevOptionsNavigator messenger,
            DevOptionsDataSource dataSource
    ) {
        super(view, messenger, dataSource);
    }

    @Override
    public void clearItems() {
        CacheProvider.getCache().clearGa();
    }

    @Override
    public List<? extends IDevOptionsItemConfig> loadItems() {
        return dataSource.getGaEvents();
    }

    @Override
    public void openItem(int position) {
        // position refers to the reversed items list, so it maps back to the matching entry from
        // getGaEvents in reverse order.
        final IDevOptionsItemConfig config = items.get(position);
        messenger.openGaDetails(config);
    }
}
