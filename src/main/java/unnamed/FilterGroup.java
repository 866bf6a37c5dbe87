/*
 * Group of filter options with a title and an expanded flag; it passes the fixed value 2 to its
 * base holder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends IntValueHolder {
    public boolean expanded;
    public String title;

    public FilterGroup() {
        super(2);
    }

    public List<FilterOption3> options = new ArrayList<>();
}
