/*
 * Named group of ToggleSettings items; both fields are public and null until assigned.
 */
package unnamed;

import java.util.List;

public class CategoryData {

    public String name;

    public List<ToggleSettings> items;
}
