package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.ui.view.RoomCategoryView;

import java.util.List;
import java.util.Map;

/**
 * Operations a room-selection screen offers to its caller. They cover the category picker, the
 * per-category views and pager, the price and room-limit areas, messages, and the overall view
 * state. The caller passes in the room config, dates, restrictions and the selected category.
 */
public interface RoomSelectionView {
    /**
     * Receives the full category list together with the selected position, the selected category
     * id, and the listener used for image clicks.
     */
    void showCategoryPickerScreen(List<RoomCategoryVm> categories, int selected, RoomsConfig roomsConfig,
                                  int selectedCategoryId, RoomDateVm roomDateVm, RoomRestrictionVm restrictionVm,
                                  RoomCategoryView.OnImagesClickListener imageClickListener, boolean isVilla);
    /**
     * The map is keyed by an Integer per category. The showLoading flag is passed alongside it.
     */
    void setCategoryViews(boolean showLoading, Map<Integer, RoomCategoryVm> roomCategoryViewVmMap);
    void showPrice(boolean showPrice, String priceText);
    void setUpRoomLimitsView(String roomLimitsInfoText);
    void setRoomLimitViewVisibility(boolean visible);
    void hidePriceSummary();
    /**
     * The message is passed as an int together with a count.
     */
    void showMessage(int message, int count);
    void openRoomSelectionScreen(RoomsConfig roomsConfig, RoomDateVm roomDate,
                                 RoomRestrictionVm roomRestrictionVm, RoomCategoryVm category,
                                 RoomCategoryView.OnImagesClickListener listener, boolean isVilla,
                                 String selectedLabel, String pricePerNight);
    void setCategoryViewPager(int currentItem);
    /**
     * Lets the caller ask whether the price summary is visible before it shows or hides the
     * summary.
     */
    boolean isPriceSummaryShown();
    void setViewState(boolean show, boolean showAction);
}
