package unnamed;

import com.lormevan.consumer.developer_options.model.IDevOptionsItemConfig;

import java.util.List;

/**
 * The developer options lists read from the app's cache: the logged calls, log lines and analytics
 * events it keeps while developer options are on.
 */
public class DevOptionsInteractor implements DevOptionsDataSource {

    @Override
    public List<? extends IDevOptionsItemConfig> getLogItems() {
        return CacheProvider.getCache().getLogsConfigs();
    }

    @Override
    public List<? extends IDevOptionsItemConfig> getGaEvents() {
        return CacheProvider.getCache().getGaConfigs();
    }

    @Override
    public List<? extends IDevOptionsItemConfig> getCurls() {
        return CacheProvider.getCache().getCurlsConfigs();
    }
}
