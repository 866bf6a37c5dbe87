/*
 * View contract for a room and date selection screen. A presenter drives it through show, update
 * and set calls, hands it listeners for dates, room categories and guests, and reads back state
 * such as the room count, room labels and city name. The four lifecycle methods carry
 * OnLifecycleEvent annotations, so once the view is registered as an androidx lifecycle observer
 * they run on create, destroy, pause and resume.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;
import java.util.List;

public interface HotelRoomSelectionView extends LifecycleComponent {

    /**
     * Bound to ON_CREATE, not ON_START, so this runs when the owner is created rather than each
     * time it becomes visible.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    /**
     * Bound to ON_DESTROY, pairing with start.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    void apply();

    void clearSelection();

    void hideProgress();

    void initPage(HotelPageInitModel hotelPageInitModel);

    void showNoRooms();

    /**
     * Takes the room position, the full updated date selection and the newly selected date as
     * separate arguments.
     */
    void showSelectedDates(int roomPos, List<Date> updatedSelection, Date newSelection);

    void showTags(List<String> dateTags);

    void updateRoomCategory(RoomCategoryViewVm roomCategory, int pos, int headerCount);

    void updateRoomCount(RoomCategoryViewVm roomCategory, int pos, int headerCount);

    void updateRoomDate(RoomDateVm roomDate);

    void showError(ErrorEventListener errorEventListener);

    int getRoomCount();

    void scrollToPosition(int adapterPos);

    /** The pager shows the page at position: 0 check-in, 1 check-out, 2 rooms. */
    void onPageSelected(int position);

    void setCalendarEnabled(boolean isEnabled);

    void setDateListener(DateSelectionListener dateSelectionListener);

    void setLoading(boolean isLoading);

    void setVisible(boolean isVisible);

    void showCheckInPicker(RoomSearchState roomSearchState);

    void showFilter(SearchNavigationListener searchNavigationListener);

    void showMessage(IRoomConfigPresenter roomPickerPresenter);

    void showSearchData(SearchData searchData);

    /**
     * Returns the calendar day view adapter for one room position, so each room position can get
     * its own adapter.
     */
    CalendarPickerView.j getDayViewAdapter(int roomPos);

    HotelGaTracking getRoomPricing();

    String getRoomLabel(int positionInList);

    void showDataInfo(ApiDataInfo dataInfo);

    void showPromoInfo(RoomCategoryController roomCategoryController);

    void setRefreshing(boolean isRefreshing);

    String getCityName();

    void selectRoomCategory(SelectedRoomCategoryVm srcvm);

    void setRoomCategoryListener(RoomCategorySelectionListener l);

    void setRoomListener(GuestConfigListener l);

    void showRoomPricing(HotelGaTracking tracking);

    /**
     * Receives the category index, the room index and the View that was clicked.
     */
    void onRoomClick(int catIndex, int roomIndex, View v);

    boolean hasRoomsSelected();

    void setSubmitEnabled(boolean isEnabled);

    void showRoomCount(int count);

    void showRoomOptions(RoomOptionsListener roomOptions);

    void logEvent(String gaAction, Object eventData);

    void trackGaEvent(GaDimensionMap m, String ee, int requestCode);

    /**
     * Pairs the rooms configuration with the selected category view model.
     */
    void showRoomsConfig(RoomsConfig roomsConfig, SelectedRoomCategoryVm srcvm);

}
