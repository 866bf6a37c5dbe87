package unnamed;

import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption;

/**
 * Host of the review sort: the toolbar's sort button opens the options, and the option picked in
 * the sort dialog is applied.
 */
public interface SortOptionResultListener {

    void applySortOptions();

    void onSortChanged(SortOption sortOption);

    default void onSortOptionClick() {
        applySortOptions();
    }

    default void onSortOptionApplied(SortOption sortOption) {
        onSortChanged(sortOption);
    }
}
