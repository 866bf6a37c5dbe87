package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

import java.util.Date;

/**
 * Stands for every listener of the date and room picker until its host sets one; it ignores all.
 */
public class NoOpCalendarListener implements RoomOptionsListener, RoomCategoryController, DateSelectionListener,
        GuestConfigListener, ErrorEventListener, RoomCategorySelectionListener {

    @Override
    public void onRoomCategoryRequested(int page, SearchDate checkInDate, SearchDate checkOutDate,
                                        RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
    }

    @Override
    public void onDateSelected(Date date) {
    }

    @Override
    public void onConfigChanged(RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
    }

    @Override
    public void onError(GaDimensionMap params, String action, int popularTagId) {
    }

    @Override
    public void onRoomCategorySelected(SelectedRoomCategoryVm selectedRoomCategoryVm) {
    }
}
