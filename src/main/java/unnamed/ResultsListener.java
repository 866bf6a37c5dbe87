/*
 * Callback interface with one cancel method and four methods reporting items added, cleared,
 * removed or updated in a list.
 */
package unnamed;

import java.util.List;

public interface ResultsListener {
    void onCancel();

    void onItemsAdded(int position, List<Integer> list, int count);

    void onItemsCleared(List<Integer> list);

    void onItemsRemoved(int position, List<Integer> list, int count);

    void onItemsUpdated(int position, String text, int count, int offset, List<Integer> list);
}
