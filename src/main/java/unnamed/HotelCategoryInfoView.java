/*
 * Declares what a hotel room-category info view offers: binding a hotel with its category data,
 * hiding, reporting visibility, expanding and taking a click listener.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomCategoryInfo;
import com.lormevan.consumer.search.listing.ui.HotelCategoryInfoLayout;

public interface HotelCategoryInfoView {
    void bindCategoryInfo(Hotel hotel, RoomCategoryInfo roomCategoryInfo);

    void hideCategoryInfo();

    boolean isVisible();

    void setCategoryInfoClickListener(HotelCategoryInfoLayout.CategoryInfoClickListener listener);

    void setExpanded(boolean expand);
}
