/*
 * Declares the contract for a presenter that holds a room configuration payload and rooms config
 * and drives its view: date, room count, empty state, progress and search request. Category
 * updates and view binding are addressed by category index and, for views, by occupancy index.
 * Four lifecycle methods are bound to Android lifecycle events, so an owner observing an
 * implementation calls them without explicit calls from the screen.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.calendar.viewmodel.RoomConfigPayload;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.ui.view.RoomCategoryView;

public interface RoomConfigPresenter extends LifecycleComponent {
    void setRoomConfigPayload(RoomConfigPayload payload);
    void setRoomsConfig(RoomsConfig config);
    void refreshRoomCategories();
    void showRoomDate(RoomDateVm roomDateVm);
    void setRoomCategoryListener(RoomCategoryView.ImageClickListener roomCategoryListener);
    void showRoomCount(int count);
    void showEmptyState();
    void hideProgress();
    RoomConfigPayload getRoomConfigPayload();
    SelectedRoomCategoryVm getSelectedRoomCategory();

    RoomsConfig getRoomsConfig();
    HotelGaTracking getRoomSearchRequest();
    void showRoomSearchRequest(HotelGaTracking request);
    void openRoomsPicker();
    void updateRoomCategory(RoomCategoryVm roomCategory, int categoryIndex);
    void bindRoomCategoryView(RoomCategoryViewVm roomCategoryViewVm, int categoryIndex, int occupancyIndex);
    void updateRoomCategoryState(int category, boolean countChanged, boolean isInit);
    void updateRoomCategoryView(RoomCategoryViewVm roomCategoryViewVm, int categoryIndex, int occupancyIndex);
    void clearSelection();
    void trackGaEvent(GaDimensionMap gaDimensionMap, String eventLabel, int categoryPosition);

    /**
     * start is bound to ON_CREATE and stop to ON_DESTROY, not ON_START and ON_STOP, so each runs
     * once per lifecycle, while pause and resume run on every visibility change.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
