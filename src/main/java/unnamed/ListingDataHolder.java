/*
 * Holds a listing's place rows, sections, footer, meta and total count.
 */
package unnamed;

import java.util.List;

public class ListingDataHolder {
    public List<PlaceLocation> rows;
    public List<SectionData> sections;
    public ListingFooter footer;
    public ListingMeta meta;
    public int totalCount;
}
