/*
 * Callback fired when a room category is chosen. It passes an int, two search dates, the rooms
 * configuration and the selected category view model.
 */
package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

public interface RoomSelectionListener {
    void onRoomCategorySelected(int i, SearchDate searchDate, SearchDate searchDate2, RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm);
}
