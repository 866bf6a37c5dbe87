package unnamed;

import android.content.Intent;

import com.lormevan.consumer.hotel_v2.model.HotelMediaTagModel;
import com.lormevan.consumer.hotel_v2.model.hotelmedia.HotelMediaItemVm;

import java.util.ArrayList;

/**
 * The hotel media screen's presenter: loads the hotel's photo tabs and follows the user's taps.
 * The names the screen calls (initData, handleMediaItemClick, onHeaderSelected) hand on to the
 * presenter's own.
 */
public interface HotelMediaDetailsContract {

    void start();

    void stop();

    boolean isIntentValid(Intent intent);

    void setHotelId(Integer hotelId);

    void setMediaData(String selectedTabId, String selectedMediaUrl, ArrayList<HotelMediaTagModel> tabs, int roomCount,
                      String checkInDate, String checkOutDate, String roomCategoryId, String promoCode, boolean shouldRefresh);

    void onMediaClick(HotelMediaItemVm itemVm, int selectedPosition);

    void onTagClick(String tabId);

    int getSelectedMediaPosition();

    default void initData(String selectedTabId, String selectedMediaUrl, ArrayList<HotelMediaTagModel> tabs, int roomCount,
                          String checkInDate, String checkOutDate, String roomCategoryId, String promoCode, boolean shouldRefresh) {
        setMediaData(selectedTabId, selectedMediaUrl, tabs, roomCount, checkInDate, checkOutDate, roomCategoryId, promoCode, shouldRefresh);
    }

    default void handleMediaItemClick(HotelMediaItemVm itemVm, int position) {
        onMediaClick(itemVm, position);
    }

    default void onHeaderSelected(String tabId) {
        onTagClick(tabId);
    }
}
