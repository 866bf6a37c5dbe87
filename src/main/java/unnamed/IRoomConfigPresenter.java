package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.calendar.viewmodel.RoomConfigPayload;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.ui.view.RoomCategoryView;

/**
 * The room and category picker's presenter: the rooms, dates and category chosen, and the actions that confirm them.
 */
public interface IRoomConfigPresenter {

    void reset();

    void setTracking(HotelGaTracking hotelGaTracking);

    void start();

    void onRoomDateChanged(RoomDateVm roomDateVm);

    void track(GaDimensionMap gaDimensionMap, String screenName, int position);

    SelectedRoomCategoryVm getSelectedCategory();

    void setRoomMode(int roomMode);

    RoomConfigPayload getPayload();

    RoomsConfig getRoomsConfig();

    void selectCategory(int roomCategoryId, boolean isLoading, boolean isCategoryAvailable);

    HotelGaTracking getTracking();

    void updateRoomLimits();

    void resolveRoomSelection();

    void onPrimaryAction();

    void onRoomsConfigChanged(RoomsConfig roomsConfig);

    void setImageClickListener(RoomCategoryView.ImageClickListener imageClickListener);

    void setPayload(RoomConfigPayload roomConfigPayload);

    void applyCategoryView(RoomCategoryViewVm roomCategoryViewVm, int minRooms, int maxRooms);

    void onSelectionConfirmed();

    void setSelectedCategory(RoomCategoryVm roomCategoryVm, int position);

    void onTripleOccupancy();

    void onCategoryViewUpdated(RoomCategoryViewVm roomCategoryViewVm, int roomNumber, int active);
}
