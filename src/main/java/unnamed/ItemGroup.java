/*
 * Holds a titled, identified group of grid sections and extras; indexOfItemId returns the index of
 * the first section whose spacing equals the id, or -1.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public class ItemGroup {

  public final List<GridSection> items;
  public final String title;
  public final long id;

  public final List<ContentExtra> extras;

  public ItemGroup(String groupTitle, long groupId, List<GridSection> allItems,List<ContentExtra> extras){
    this.title = groupTitle;
    this.id = groupId;
    // A read-only view over the caller's list.
    this.items = Collections.unmodifiableList(allItems);
    this.extras =Collections.unmodifiableList(extras);
  }

  public int indexOfItemId(int id) {
    for(int i = 0, size = items.size(); i < size; ++i) {
      if(items.get(i).spacing == id) {
        return i;
      }
    }
    return -1;
  }

}
