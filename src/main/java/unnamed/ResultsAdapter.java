package unnamed;

import com.lormevan.consumer.api.model.HotelListItem;

import java.util.List;

/**
 * The list the results presenter fills: a new page of items, more items, and the refresh after
 * the timeline header's actions.
 */
public interface ResultsAdapter {
    void setItems(List<HotelListItem> items, boolean notify);

    void addMoreItems(List<HotelListItem> items);

    void refreshAfterPrimary();

    void refreshAfterSecondary();
}
