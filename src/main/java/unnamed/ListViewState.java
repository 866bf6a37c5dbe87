/*
 * Mutable holder for a list screen's title, subtitle, search text, tags and view mode. Mode 1
 * means the map view and any other value means the list view. copy makes a shallow field-by-field
 * duplicate of all seven fields.
 */
package unnamed;

public class ListViewState {
    public static final String VIEW_MODE_MAP_FULL = "Map View";
    public static final String VIEW_MODE_NORMAL = "List View";

    public String filterTag;
    public String searchText;
    public String sourceTag;
    public String subtitle;
    public String title;
    public int viewMode;
    public String extraData;

    public String getDisplayLabel() {
        // A mode of 1 gives "Map View"; 0 or any other value gives "List View".
        return viewMode == 1 ? VIEW_MODE_MAP_FULL : VIEW_MODE_NORMAL;
    }

    public String getToggleLabel() {
        return viewMode == 1 ? VIEW_MODE_MAP_FULL : VIEW_MODE_NORMAL;
    }

    /**
     * Returns the opposite label, for example "Map View" when viewMode is 0.
     */
    public String getAlternateLabel() {
        return viewMode == 1 ? VIEW_MODE_NORMAL : VIEW_MODE_MAP_FULL;
    }

    public void reset() {
    }

    public ListViewState copy() {
        ListViewState state = new ListViewState();
        state.title = this.title;
        state.subtitle = this.subtitle;
        state.searchText = this.searchText;
        state.sourceTag = this.sourceTag;
        state.viewMode = this.viewMode;
        state.filterTag = this.filterTag;
        state.extraData = this.extraData;
        return state;
    }
}
