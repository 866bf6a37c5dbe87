package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.ui.view.RoomCategoryView;

/**
 * Builds the state that the room and date picker opens with.
 */
public class RoomSearchStateBuilder {

    /**
     * The state for the given dates and rooms, or null when a date or the rooms are missing, so
     * that no picker is shown.
     */
    public RoomSearchState build(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig,
                                 boolean flexibleDates, RoomDateVm roomDateVm, RoomRestrictionVm roomRestrictionVm,
                                 RoomCategorySelectionVm roomCategorySelectionVm,
                                 RoomCategoryView.ImageClickListener roomCategoryListener, int roomCount,
                                 MicroStaySlot microStaySlot) {
        if (checkInDate == null || checkOutDate == null || roomsConfig == null) {
            return null;
        }
        RoomSearchState state = new RoomSearchState();
        state.checkInDate = checkInDate;
        state.checkOutDate = checkOutDate;
        state.roomsConfig = roomsConfig;
        state.flexibleDates = flexibleDates;
        state.roomDateVm = roomDateVm;
        state.roomRestrictionVm = roomRestrictionVm;
        state.roomCategorySelectionVm = roomCategorySelectionVm;
        state.roomCategoryListener = roomCategoryListener;
        state.roomCount = roomCount;
        state.microStaySlot = microStaySlot;
        return state;
    }
}
