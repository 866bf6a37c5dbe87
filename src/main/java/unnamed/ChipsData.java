package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The answers of a question shown as chips; the positions of the answers the user picks come back
 * to onAnswersSelected.
 */
public abstract class ChipsData<T extends ChipItem> extends ChipListViewModel<T> {

    public abstract List<T> getAnswers();

    public abstract void onAnswersSelected(ArrayList<Integer> indices);

    @Override
    public List<T> getItems() {
        return getAnswers();
    }

    @Override
    public void onItemsSelected(ArrayList<Integer> positions) {
        onAnswersSelected(positions);
    }
}
