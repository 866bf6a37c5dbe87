package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

/**
 * Told which page of the picker was opened, with the dates, rooms and room category picked so far.
 */
public interface RoomCategoryController {
    void onRoomCategoryRequested(int page, SearchDate checkInDate, SearchDate checkOutDate,
                                 RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm);
}
