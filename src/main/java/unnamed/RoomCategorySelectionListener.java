/*
 * Callback that receives the selected room category view model.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

public interface RoomCategorySelectionListener {

    void onRoomCategorySelected(SelectedRoomCategoryVm roomSource);
}
