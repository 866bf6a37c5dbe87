package unnamed;

import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption;

/**
 * Told which review sort option was tapped.
 */
public interface SortOptionItemListener {

    void onSortOptionSelected(SortOption sortOption);
}
