/*
 * Declares a store for developer-option data kept in three groups: logs, curls and GA. Each group
 * has a clear method and a list getter. The store also records GA events with their dimensions and
 * network responses with extra info, and saves string settings addressed by section and key.
 */
package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.model.DevOptionsGAConfig;
import com.lormevan.consumer.developer_options.model.DevOptionsLogsConfig;
import com.lormevan.consumer.developer_options.model.ExtraResponseInfo;

import java.util.List;

public interface CacheStore {
   void clearAll();

   void clearLogs();

   void clearCurls();

   void clearGa();

   List<DevOptionsCurlsConfig> getCurlsConfigs();

   List<DevOptionsGAConfig> getGaConfigs();

   List<DevOptionsLogsConfig> getLogsConfigs();

   void logGaEvent(String event, GaDimensionMap dimensions);

   void logResponse(String url, Object response, ExtraResponseInfo info);

   void refreshCurls();

   void resetOptions();

   void saveSetting(String section, String key, String value);
}
