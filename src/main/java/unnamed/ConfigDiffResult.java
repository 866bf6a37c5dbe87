package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The changes that turn one list into another, in the order they are to be applied: each
 * entry's position is the one in the list as the entries before it have left it.
 */
public class ConfigDiffResult<T> {

    public final List<DiffEntry<T>> entries = new ArrayList<>();

    public void add(int type, T item, int position) {
        entries.add(new DiffEntry<>(type, item, position));
    }

    public List<DiffEntry<T>> getEntries() {
        return entries;
    }

    public List<DiffEntry<T>> getChanges() {
        return entries;
    }

    public List<DiffEntry<T>> getDiffItemList() {
        return entries;
    }

    @Override
    public String toString() {
        return "ConfigDiffResult" + entries;
    }
}
