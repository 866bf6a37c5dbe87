package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

/**
 * Works out the smallest list of inserts (1), removals (2) and changes (3) that turns an old list
 * into a new one, and applies such a diff to a list. Widget configs are the same item when id and
 * type match, other items when they are equal; a same item that is not equal is a change.
 */
public class CacheHelper {

    public <T> ConfigDiffResult<T> calculateDiff(List<? extends T> oldList, List<? extends T> newList) {
        int n = oldList.size();
        int m = newList.size();
        // common[i][j]: length of the longest common run of same items of oldList[i..] and newList[j..]
        int[][] common = new int[n + 1][m + 1];
        for (int i = n - 1; i >= 0; i--) {
            for (int j = m - 1; j >= 0; j--) {
                common[i][j] = isSameItem(oldList.get(i), newList.get(j))
                        ? common[i + 1][j + 1] + 1
                        : Math.max(common[i + 1][j], common[i][j + 1]);
            }
        }
        ConfigDiffResult<T> result = new ConfigDiffResult<>();
        int i = 0;
        int j = 0;
        int position = 0;
        while (i < n || j < m) {
            if (i < n && j < m && isSameItem(oldList.get(i), newList.get(j))
                    && common[i][j] == common[i + 1][j + 1] + 1) {
                if (!equal(oldList.get(i), newList.get(j))) {
                    result.add(3, newList.get(j), position);
                }
                i++;
                j++;
                position++;
            } else if (j < m && (i == n || common[i][j + 1] >= common[i + 1][j])) {
                result.add(1, newList.get(j), position);
                j++;
                position++;
            } else {
                result.add(2, oldList.get(i), position);
                i++;
            }
        }
        return result;
    }

    public <T> ConfigDiffResult<T> computeDiff(List<? extends T> oldList, List<? extends T> newList) {
        return calculateDiff(oldList, newList);
    }

    public <T> ConfigDiffResult<T> diffList(List<? extends T> oldList, List<? extends T> newList) {
        return calculateDiff(oldList, newList);
    }

    public <T> ConfigDiffResult<T> diff(List<? extends T> oldList, List<? extends T> newList) {
        return calculateDiff(oldList, newList);
    }

    /** Applies the diff's entries in order to the list, which must be the diff's old list. */
    @SuppressWarnings("unchecked")
    public <T> void applyDiff(List<T> list, ConfigDiffResult<? extends T> diff) {
        for (DiffEntry<? extends T> entry : diff.getEntries()) {
            switch (entry.getType()) {
                case 1:
                    list.add(entry.getPosition(), entry.getItem());
                    break;
                case 2:
                    list.remove(entry.getPosition());
                    break;
                case 3:
                    list.set(entry.getPosition(), entry.getItem());
                    break;
            }
        }
    }

    public <T> void dispatchUpdates(List<T> list, ConfigDiffResult<? extends T> diff) {
        applyDiff(list, diff);
    }

    public <T> boolean isSameList(List<? extends T> first, List<? extends T> second) {
        if (first == null || second == null) {
            return first == second;
        }
        return calculateDiff(first, second).getEntries().isEmpty();
    }

    private static boolean isSameItem(Object oldItem, Object newItem) {
        if (oldItem instanceof OyoWidgetConfig && newItem instanceof OyoWidgetConfig) {
            OyoWidgetConfig oldConfig = (OyoWidgetConfig) oldItem;
            OyoWidgetConfig newConfig = (OyoWidgetConfig) newItem;
            return oldConfig.getId() == newConfig.getId() && oldConfig.getTypeInt() == newConfig.getTypeInt();
        }
        return equal(oldItem, newItem);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
