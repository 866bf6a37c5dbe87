package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The items a row of text chips shows, and where the positions of the chips the user selected go.
 */
public abstract class ChipListViewModel<T extends ChipItem> {

    public abstract List<T> getItems();

    public abstract void onItemsSelected(ArrayList<Integer> positions);
}
