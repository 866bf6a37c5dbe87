/*
 * Plain holder for a title and its list of SearchItem entries, with no checks.
 */
package unnamed;

import java.util.List;

public class SectionData {

    public String title;
    public List<SearchItem> items;
}
