package unnamed;

/**
 * Edits made in a developer options endpoint row: a group's value, an endpoint's base url or
 * path, and the row being expanded or collapsed.
 */
public interface EndpointEventListener {
    void onCategoryEvent(int categoryIndex, String name, String value);

    void onItemEvent(int categoryIndex, int itemIndex, String name, String value);

    void onItemSecondaryEvent(int categoryIndex, int itemIndex, String name, String value);

    void onSelectionChanged(boolean selected, int position);
}
