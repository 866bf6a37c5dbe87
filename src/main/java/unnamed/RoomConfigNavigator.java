package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

/**
 * Told by the room page's presenter what the page around it must show or pass on.
 */
public interface RoomConfigNavigator {
    void reset();

    void track(GaDimensionMap gaDimensionMap, String screenName, int position);

    void onCategorySelected(RoomCategorySelectionVm vm, int roomCategoryId, boolean isLoading, boolean isCategoryAvailable);

    void onPrimaryAction();

    void setContinueEnabled(boolean isEnabled);

    void showCategories(boolean isShown);

    void onRoomsConfigChanged(RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm);

    void onSelectionConfirmed(SelectedRoomCategoryVm selectedRoomCategoryVm);

    void updateCategoryState(boolean isEnabled, boolean isFooterVisible);

    void onCategoryViewUpdated(RoomCategoryViewVm roomCategoryViewVm, int roomNumber, int active);
}
