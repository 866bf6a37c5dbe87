/*
 * Holds a mutable list of search filter models and reports view type 7.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ItemList implements ViewTypeProvider {
  public List<SearchFilterModel> items = new ArrayList<>();

  @Override
  public int getViewType() {
    return 7;
  }
}
