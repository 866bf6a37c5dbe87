/*
 * Mutable holder for a result count, item strings, selected position and titles.
 */
package unnamed;

import java.util.List;

public class SearchResultData  {
    public int totalCount;
    public List<String> items;
    public int selectedIndex;
    public String title;
    public String subtitle;


}
