/*
 * Mutable holder of an expanded flag, a selected count and filter options, starting with an empty
 * filter list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ListingState {
    public boolean expanded;
    public int selectedCount;
    public List<FilterOptionModel> filters = new ArrayList();
}
