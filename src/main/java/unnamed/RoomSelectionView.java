package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomRestrictionVm;
import com.lormevan.consumer.ui.view.RoomCategoryView;

import java.util.List;
import java.util.Map;

/**
 * View contract for picking room categories and counts. Room limit errors and progress are shown
 * through it.
 */
public interface RoomSelectionView {

    void setupRoomCategories(List<RoomCategoryVm> categories, int roomLimit, RoomsConfig param,
                             int totalVistorCount, RoomDateVm roomDateVm, RoomRestrictionVm restrictionVm,
                             RoomCategoryView.ImageClickListener imageClickListener, boolean isEssentialHotel);

    /**
     * shouldAnimateCategories picks animated or plain refresh. The map is keyed by Integer.
     */
    void updateCategories(boolean shouldAnimateCategories, Map<Integer, RoomCategoryVm> roomCatCountMap);

    /**
     * show toggles the error. roomLimit is passed as display text, not as a number.
     */
    void showRoomLimitError(boolean show, String roomLimit);

    void setUpRoomLimitsView(String roomLimitsInfoText);

    void setRoomLimitViewVisibility(boolean visible);

    void clearRoomSelection();

    /**
     * Gets both the current room count and the limit in one call.
     */
    void updateRoomCount(int roomsCount, int roomLimit);

    void addRoomCategory(RoomsConfig roomsConfig, RoomDateVm roomDate,
                         RoomRestrictionVm roomRestrictionVm, RoomCategoryVm roomCts,
                         RoomCategoryView.ImageClickListener listener, boolean isEssentialHotel,
                         String maxDiscount, String crmText);

    void setCategoryViewPager(int currentItem);

    boolean hasRoomSelection();

    /**
     * Two separate flags control staying on the page and starting an activity.
     */
    void showProgress(boolean shouldStayOnPage, boolean startActivity);
}
