/*
 * Immutable pair holding a Session header and a list of Point2 arrays, both returned as stored.
 */
package unnamed;

import java.util.List;

public final class LookupResult {
    public final Session header;
    public final List<Point2[]> items;

    public LookupResult(Session header, List<Point2[]> items) {
        this.header = header;
        this.items = items;
    }

    public Session getHeader() {
        return header;
    }

    public List<Point2[]> getItems() {
        return items;
    }
}
