/*
 * View contract for quick filters: show a group of filter items with a click listener, a
 * multi-select flag and GA tracking, mark chosen slug ids as selected, or hide.
 */
package unnamed;

import com.lormevan.consumer.search.views.quickfilter.QuickFilterItemView;
import com.lormevan.consumer.search.views.quickfilter.model.QuickFilterItem;

import java.util.List;
import java.util.Set;

public interface QuickFilterView2 {

    void showQuickFilters(List<QuickFilterItem> filterGroup,
                          QuickFilterItemView.FilterClickListener clickListener,
                          boolean allowMultipleFilters,
                          HotelGaTracking hotelGaTracking);

    void setSelectedIds(Set<Integer> slugIds);

    void hide();
}
