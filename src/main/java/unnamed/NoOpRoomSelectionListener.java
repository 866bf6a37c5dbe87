/*
 * Implements six listener interfaces with empty bodies, so one instance can be passed wherever any
 * of them is required; every callback, from trackEvent to onRoomCategorySelected, returns without
 * reading its arguments or touching any state.
 */
package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;

import java.util.Date;

public class NoOpRoomSelectionListener implements EventTrackingListener, DateSelectionListener, RoomsSelectionListener,
        SearchChangeListener, RoomConfigChangeListener, RoomCategorySelectionListener {
    /**
     * Tracking calls are discarded; nothing is sent or stored.
     */
    @Override
    public void trackEvent(GaDimensionMap dimensions, String action, int value) {

    }

    @Override
    public void onDateSelected(Date date) {

    }

    @Override
    public void onRoomsSelected(int position, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, SelectedRoomCategoryVm categoryVm) {

    }

    /**
     * Dismissal is ignored like the other callbacks.
     */
    @Override
    public void onDismissed() {

    }

    @Override
    public void onSearchChanged(int position, SearchDate checkInDate, SearchDate checkOutDate, boolean changed, RoomsConfig roomsConfig, SelectedRoomCategoryVm categoryVm) {

    }

    @Override
    public void onRoomConfigChanged(RoomsConfig roomsConfig, SelectedRoomCategoryVm categoryVm) {

    }

    @Override
    public void onRoomCategorySelected(SelectedRoomCategoryVm categoryVm) {

    }
}
