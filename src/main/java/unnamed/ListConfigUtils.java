package unnamed;

import com.lormevan.consumer.search.views.quickfilter.model.QuickFilterItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * What the search results presenter reads off the quick filter chips: the chips, the selected
 * ones' ids and their texts as the listing events' source tag.
 */
public final class ListConfigUtils {

    private ListConfigUtils() {
    }

    public static List<QuickFilterItem> buildQuickFilterItems(ListConfigBuilder builder) {
        return builder.build();
    }

    public static Set<Integer> selectedIdsOf(List<QuickFilterItem> items) {
        Set<Integer> ids = new HashSet<>();
        for (QuickFilterItem item : items) {
            if (item.isSelected()) {
                ids.add(item.getFilterId());
            }
        }
        return ids;
    }

    /** The selected chips' texts, comma separated; null when none is selected. */
    public static String sourceTagOf(ListConfigBuilder builder) {
        List<String> texts = new ArrayList<>();
        for (QuickFilterItem item : builder.build()) {
            if (item.isSelected()) {
                texts.add(item.getFilterText());
            }
        }
        return texts.isEmpty() ? null : String.join(",", texts);
    }
}
