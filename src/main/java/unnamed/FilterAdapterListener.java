package unnamed;

import com.lormevan.consumer.api.model.FilterSection;

/**
 * Told when a filter section's list grows or shrinks, and when one of its single-choice items is
 * picked.
 */
public interface FilterAdapterListener {
    void onItemsChanged(FilterSection section, int oldCount, int newCount);

    void onSingleItemSelected(int itemType);
}
