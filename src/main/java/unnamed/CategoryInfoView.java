package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomCategoryInfo;
import com.lormevan.consumer.search.listing.ui.HotelCategoryInfoLayout;

/**
 * The sheet that shows a hotel's room category details over the search results.
 */
public interface CategoryInfoView {
    void bindCategoryInfo(Hotel hotel, RoomCategoryInfo categoryInfo);

    void setCategoryInfoClickListener(HotelCategoryInfoLayout.CategoryInfoClickListener listener);

    void show();

    void hide(boolean animate);

    boolean isVisible();
}
