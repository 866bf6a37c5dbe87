package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

/**
 * Told when the dates and rooms picked in the room options change, or when the options close.
 * Listeners name these in several ways; each default hands on to the next name, so the one a
 * listener overrides is reached.
 */
public interface RoomOptionsListener extends RoomOptions {

    default void onOptionsChanged(int position, SearchDate checkInDate, SearchDate checkOutDate, boolean datesChanged,
                                  RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
        onOptionsSelected(position, checkInDate, checkOutDate, datesChanged, roomsConfig, selectedRoomCategoryVm);
    }

    default void onOptionsSelected(int position, SearchDate checkInDate, SearchDate checkOutDate, boolean datesChanged,
                                   RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
        onDatesChanged(position, checkInDate, checkOutDate, datesChanged, roomsConfig, selectedRoomCategoryVm);
    }

    default void onDatesChanged(int position, SearchDate checkInDate, SearchDate checkOutDate, boolean datesChanged,
                                RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
    }

    default void onOptionsCleared() {
        onDismiss();
    }

    default void onDismiss() {
    }
}
