/*
 * Holds one grid section's layout: span count, spacing, its cells, and optional leading and
 * trailing item lists, all exposed as read-only list views.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class GridSection {

    public final List<go5> cells;
    public final List<v41> leadingItems;
    public final List<v41> trailingItems;
    public final int spanCount;
    public final int spacing;

    public GridSection(
            int spanCount,
            int spacing,
            List<go5> cells,
            List<v41> leadingItems,
            List<v41> trailingItems) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        // A null cells list is not defaulted, so Collections.unmodifiableList throws
        // NullPointerException here.
        this.cells = Collections.unmodifiableList(cells);
        // A null leading or trailing list becomes an empty list, so readers never need a null
        // check.
        this.leadingItems = leadingItems == null ? Collections.emptyList() : Collections.unmodifiableList(leadingItems);
        this.trailingItems = trailingItems == null ? Collections.emptyList() : Collections.unmodifiableList(trailingItems);
    }
}
