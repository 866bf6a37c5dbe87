/*
 * Callback handed the list of loaded EndpointCategoryModel categories.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
    void onCategoriesLoaded(List<EndpointCategoryModel> list);
}
