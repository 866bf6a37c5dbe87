/*
 * Wraps a list of string triples as a row that reports view type 3.
 */
package unnamed;

import java.util.List;

public class ItemListHolder implements ViewTypeProvider {

    public List<StringTriple> items;

    public ItemListHolder(List<StringTriple> items) {
        this.items = items;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
