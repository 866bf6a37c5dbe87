/*
 * Callback for a sort option being chosen or the sort choice being dismissed.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption;

public interface SortOptionListener {

    void onSortOptionSelected(SortOption sortOption);

    void onSortCancelled();
}
