package unnamed;

import com.lormevan.consumer.developer_options.model.IDevOptionsItemConfig;

import java.util.Collections;
import java.util.List;

/**
 * Where the developer options screens read their items. A source that keeps no items of a kind
 * gives an empty list for it.
 */
public interface DevOptionsDataSource {

    default List<? extends IDevOptionsItemConfig> getLogItems() {
        return Collections.emptyList();
    }

    default List<? extends IDevOptionsItemConfig> getGaEvents() {
        return Collections.emptyList();
    }

    default List<? extends IDevOptionsItemConfig> getCurls() {
        return Collections.emptyList();
    }

    default List<EndpointCategoryModel> getEndpointCategories() {
        return Collections.emptyList();
    }
}
