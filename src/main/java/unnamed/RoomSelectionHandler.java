package unnamed;

/**
 * Edits of the developer options' API list: a group's base value, and a child's base url or path.
 * The list adapter sends them as category, item and secondary item events, which hand on to the
 * edits.
 */
public interface RoomSelectionHandler {

    void onGroupChanged(int groupPosition, String categoryName, String item);

    void onChildBaseUrlChanged(int groupPosition, int childPosition, String endpoint, String metadata);

    void onChildPathChanged(int groupPosition, int childPosition, String endpoint, String metadata);

    default void handleCategoryEvent(int categoryIndex, String name, String value) {
        onGroupChanged(categoryIndex, name, value);
    }

    default void handleItemEvent(int categoryIndex, int itemIndex, String name, String value) {
        onChildBaseUrlChanged(categoryIndex, itemIndex, name, value);
    }

    default void handleItemSecondaryEvent(int categoryIndex, int itemIndex, String name, String value) {
        onChildPathChanged(categoryIndex, itemIndex, name, value);
    }
}
