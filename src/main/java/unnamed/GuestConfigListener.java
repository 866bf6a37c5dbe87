package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

/**
 * Told when the guests and rooms, or the room category, of a booking change.
 */
public interface GuestConfigListener {
    void onConfigChanged(RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm);
}
