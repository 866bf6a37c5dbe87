package unnamed;

import java.util.List;

/**
 * Edits a list of endpoint categories; validate reports whether the current items pass.
 */
public interface EndpointConfigEditor {
    List<EndpointCategoryModel> getItems();
    void setItems(List<EndpointCategoryModel> items);
    void onItemChanged(int position, int endpointIndex, String url, String tag);
    void onItemRemoved(int position, String url, String tag);
    void onItemAdded(int position, int endPointIndex, String url, String tag);

    boolean validate();
}
