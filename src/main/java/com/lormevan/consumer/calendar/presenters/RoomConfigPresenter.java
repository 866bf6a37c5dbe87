/*
 * Drives a room-configuration screen by keeping one shared RoomConfigPayload in step with incoming
 * room dates, room counts and category data, telling the RoomSelectionView what to display and the
 * RoomConfigNavigator what changed. Category data arrives through applyCategoryView or
 * onCategoryViewUpdated; these store selection data in the payload, after which pricing views are
 * refreshed, availability is checked and the chosen category id is reported through
 * selectCategory. resolveRoomSelection chooses among a default state, a single-category screen and
 * a category picker by the size of the category list. setPayload must run before start or any
 * handler, since nearly every method reads payload without a null check.
 */
package com.lormevan.consumer.calendar.presenters;

import com.lormevan.consumer.api.model.RoomLimitInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.calendar.viewmodel.RoomConfigPayload;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategorySelectionVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryViewVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomCategoryVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.ui.view.RoomCategoryView;

import java.util.Iterator;
import java.util.List;

import unnamed.AppUtils;
import unnamed.HotelGaTracking;
import unnamed.IRoomConfigPresenter;
import unnamed.RoomConfigNavigator;
import unnamed.RoomSelectionView;
import unnamed.StringUtils;

public class RoomConfigPresenter extends BasePresenter implements IRoomConfigPresenter {
    public final RoomSelectionView view;
    public final RoomConfigNavigator navigator;
    /**
     * Shared state for every method here; it is assigned only through setPayload, so calls made
     * before that hit a null payload.
     */
    public RoomConfigPayload payload;
    public RoomCategoryView.ImageClickListener imageClickListener;
    public HotelGaTracking tracking;
    /**
     * Only values 3, 4 and 5 change behaviour here, in showDefaultState; any other value takes the
     * general default path.
     */
    public int roomMode;

    public RoomConfigPresenter(RoomSelectionView roomConfigView, RoomConfigNavigator roomConfigNavigator) {
        this.view = roomConfigView;
        this.navigator = roomConfigNavigator;
    }

    @Override
    public void reset() {
        this.navigator.reset();
    }

    @Override
    public void setTracking(HotelGaTracking hotelGaTracking) {
        this.tracking = hotelGaTracking;
    }

    @Override
    public void start() {
        // Requires payload to be set already, because the room-limit info is copied from the
        // payload's own room date into the payload's limit slot.
        super.start();
        setRoomLimitInfo(this.payload.getRoomDateVm().roomLimitInfo);
    }

    @Override
    public void onRoomDateChanged(RoomDateVm roomDateVm) {
        // The date is stored before the villa flag and limits are derived from it, so later reads
        // of getRoomDateVm see the new date.
        this.payload.setRoomDateVm(roomDateVm);
        this.payload.setVilla(roomDateVm.isWithMinMaxRestriction);
        setRoomLimitInfo(roomDateVm.roomLimitInfo);
    }

    @Override
    public void track(GaDimensionMap gaDimensionMap, String screenName, int position) {
        this.navigator.track(gaDimensionMap, screenName, position);
    }

    @Override
    public SelectedRoomCategoryVm getSelectedCategory() {
        return this.payload.getSelectedRoomCategoryVm();
    }

    @Override
    public void setRoomMode(int roomMode) {
        this.roomMode = roomMode;
    }

    @Override
    public RoomConfigPayload getPayload() {
        return this.payload;
    }

    @Override
    public RoomsConfig getRoomsConfig() {
        return this.payload.getRoomsConfig();
    }

    @Override
    public void selectCategory(int roomCategoryId, boolean isLoading, boolean isCategoryAvailable) {
        this.navigator.onCategorySelected(this.payload.getRoomCategorySelectionVm(), roomCategoryId, isLoading, isCategoryAvailable);
    }

    @Override
    public HotelGaTracking getTracking() {
        return this.tracking;
    }

    @Override
    public void updateRoomLimits() {
        RoomLimitInfo roomLimitInfo = this.payload.getRoomLimitInfo();
        // The limit message shows only when a message exists and the rooms requested exceed the
        // allowed count; for example allowed 2 with a room count of 3 shows it, while allowed 3
        // with 3 hides it.
        if (roomLimitInfo == null || StringUtils.isEmpty(roomLimitInfo.messagePAH) || roomLimitInfo.allowedRoomsForPAH >= this.payload.getRoomsConfig().getRoomCount()) {
            this.view.setRoomLimitViewVisibility(false);
        } else {
            this.view.setUpRoomLimitsView(roomLimitInfo.messagePAH);
        }
    }

    @Override
    public void resolveRoomSelection() {
        // Chooses by category count: none or no selection data gives the default state, exactly
        // one opens that category directly, and two or more open the picker.
        if (this.payload.getRoomCategorySelectionVm() != null) {
            List<RoomCategoryVm> list = this.payload.getRoomCategorySelectionVm().roomCategoryVmList;
            if (AppUtils.isNullOrEmptyCollection(list)) {
                showDefaultState();
            } else if (list.size() == 1) {
                selectSingleCategory();
            } else {
                showCategoryPicker();
            }
        } else {
            showDefaultState();
        }
    }

    @Override
    public void onPrimaryAction() {
        this.navigator.onPrimaryAction();
    }

    /**
     * The guests picked for a room reach triple occupancy: the event goes to the page's tracking.
     */
    @Override
    public void onTripleOccupancy() {
        // Without a tracking object a fresh empty dimension map is sent, so the event still
        // reaches the navigator, with the current room count as position.
        GaDimensionMap gaDimensionMap = this.tracking != null ? this.tracking.getClickEvent() : new GaDimensionMap();
        this.navigator.track(gaDimensionMap, "Triple Occupancy", this.payload.getRoomsConfig().getRoomCount());
    }

    public final void handleCategoryCountChange(RoomCategoryViewVm roomCategoryViewVm, int roomNumber, int active) {
        RoomCategorySelectionVm storedSelectionVm = this.payload.getRoomCategorySelectionVm();
        // Compares the incoming category count with the stored one; when called from
        // onCategoryViewUpdated the stored list is still the previous one, so a change from 5 to 3
        // categories gives -2.
        int size = roomCategoryViewVm.roomCategorySelectionVm.roomCategoryVmList.size() - (storedSelectionVm != null ? storedSelectionVm.roomCategoryVmList.size() : 0);
        // Any change in count is forwarded, and a drop additionally shows message type 1 with the
        // current room count.
        if (size != 0) {
            forwardCategoryUpdate(roomCategoryViewVm, roomNumber, active);
        }
        if (size < 0) {
            this.view.showMessage(1, this.payload.getRoomsConfig().getRoomCount());
        }
    }

    public final void checkAvailability(RoomCategoryViewVm roomCategoryViewVm) {
        SelectedRoomCategoryVm selectedRoomCategoryVm = this.payload.getSelectedRoomCategoryVm();
        RoomCategoryVm roomCategoryVm = selectedRoomCategoryVm != null ? roomCategoryViewVm.roomCategorySelectionVm.roomCategoryViewVmMap.get(selectedRoomCategoryVm.id) : null;
        // Zero covers three cases: no selected category, the selected id missing from the incoming
        // map, or a category reporting no rooms.
        int availableRooms = roomCategoryVm != null ? roomCategoryVm.availableRooms : 0;
        // Continue stays enabled unless some but too few rooms are left; for example 2 available
        // against 3 requested shows message type 2 with 2 and disables continue.
        if (availableRooms <= 0 || availableRooms >= this.payload.getRoomsConfig().getRoomCount()) {
            this.navigator.setContinueEnabled(true);
            return;
        }
        this.view.showMessage(2, availableRooms);
        this.navigator.setContinueEnabled(false);
    }

    public final void updateRoomAvailability(RoomCategoryViewVm roomCategoryViewVm, int roomNumber, int active) {
        // Without selection data in the update, neither count changes nor availability are
        // checked.
        if (roomCategoryViewVm.roomCategorySelectionVm != null) {
            handleCategoryCountChange(roomCategoryViewVm, roomNumber, active);
            checkAvailability(roomCategoryViewVm);
        }
    }

    public final void updateCategoryViews(boolean showLoading) {
        RoomCategorySelectionVm roomCategorySelectionVm = this.payload.getRoomCategorySelectionVm();
        SelectedRoomCategoryVm selectedRoomCategoryVm = this.payload.getSelectedRoomCategoryVm();
        if (roomCategorySelectionVm != null && selectedRoomCategoryVm != null) {
            if (showLoading) {
                this.view.setCategoryViews(true, roomCategorySelectionVm.roomCategoryViewVmMap);
            } else {
                this.view.setCategoryViews(false, roomCategorySelectionVm.roomCategoryViewVmMap);
                // When the stored position is past the end of a shrunken list, the first category
                // becomes the selection; setSelectedCategory reuses this same selected object, so
                // the position passed to the pager on the next line is then 0.
                if (selectedRoomCategoryVm.position >= roomCategorySelectionVm.roomCategoryVmList.size()) {
                    setSelectedCategory(roomCategorySelectionVm.roomCategoryVmList.get(0), 0);
                }
                this.view.setCategoryViewPager(selectedRoomCategoryVm.position);
            }
        }
    }

    public final void showPriceSummary(boolean showLoading, boolean showPrice) {
        if (showLoading) {
            this.view.hidePriceSummary();
        } else {
            // Only the first category's price text is shown; refreshPricing has already checked
            // that the list is non-empty.
            this.view.showPrice(showPrice, this.payload.getRoomCategorySelectionVm().roomCategoryVmList.get(0).priceText);
        }
    }

    @Override
    public void onRoomsConfigChanged(RoomsConfig roomsConfig) {
        // The new config is stored first because updateRoomLimits compares the allowed room count
        // with the room count from the payload.
        this.payload.setRoomsConfig(roomsConfig);
        updateRoomLimits();
        this.navigator.onRoomsConfigChanged(roomsConfig, this.payload.getSelectedRoomCategoryVm());
    }

    @Override
    public void setImageClickListener(RoomCategoryView.ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    @Override
    public void setPayload(RoomConfigPayload roomConfigPayload) {
        this.payload = roomConfigPayload;
    }

    public void setRoomLimitInfo(RoomLimitInfo roomLimitInfo) {
        this.payload.setRoomLimitInfo(roomLimitInfo);
    }

    public final void openRoomSelection() {
        SelectedRoomCategoryVm selectedRoomCategoryVm = this.payload.getSelectedRoomCategoryVm();
        // Opens the selection screen with no specific category and no price text, labelled with
        // the current selection's label when there is one.
        this.view.openRoomSelectionScreen(this.payload.getRoomsConfig(), this.payload.getRoomDateVm(), this.payload.getRoomRestrictionVm(), null, this.imageClickListener, this.payload.isVilla(), selectedRoomCategoryVm != null ? selectedRoomCategoryVm.label : null, null);
    }

    @Override
    public void applyCategoryView(RoomCategoryViewVm roomCategoryViewVm, int minRooms, int maxRooms) {
        this.payload.setRoomCategorySelectionVm(roomCategoryViewVm.roomCategorySelectionVm);
        // Room view details replace the date's details only when the update carries some, so an
        // empty update keeps the earlier ones.
        if (!AppUtils.isNullOrEmptyCollection(roomCategoryViewVm.roomViewDetailVms)) {
            RoomDateVm roomDateVm = this.payload.getRoomDateVm();
            roomDateVm.roomViewDetailVms = roomCategoryViewVm.roomViewDetailVms;
            this.payload.setRoomDateVm(roomDateVm);
        }
        // A missing selection in the update keeps the payload's current selection instead of
        // clearing it.
        if (roomCategoryViewVm.selectedRoomCategoryVm != null) {
            this.payload.setSelectedRoomCategoryVm(roomCategoryViewVm.selectedRoomCategoryVm);
        }
        // Room bounds are written on every call, directly into the payload's room date object,
        // which must therefore be non-null.
        this.payload.getRoomDateVm().minRooms = minRooms;
        this.payload.getRoomDateVm().maxRooms = maxRooms;
    }

    @Override
    public void onSelectionConfirmed() {
        this.navigator.onSelectionConfirmed(this.payload.getSelectedRoomCategoryVm());
    }

    public final void selectSingleCategory() {
        // With only one category, no picker is needed: the screen opens on that category with its
        // title and price, and its id is reported as selected and available.
        updateViewState(false, false);
        this.navigator.updateCategoryState(false, true);
        RoomCategoryVm roomCategoryVm = this.payload.getRoomCategorySelectionVm().roomCategoryVmList.get(0);
        this.view.openRoomSelectionScreen(this.payload.getRoomsConfig(), this.payload.getRoomDateVm(), this.payload.getRoomRestrictionVm(), roomCategoryVm, this.imageClickListener, this.payload.isVilla(), roomCategoryVm.title, roomCategoryVm.priceText);
        selectCategory(roomCategoryVm.id, false, true);
    }

    public final void showDefaultState() {
        // Modes 3, 4 and 5 still open the room selection screen, without a category; every other
        // mode shows the default view, hides categories and disables continue.
        if (this.roomMode == 4 || this.roomMode == 3 || this.roomMode == 5) {
            this.navigator.updateCategoryState(true, false);
            openRoomSelection();
            return;
        }
        updateViewState(true, false);
        this.navigator.showCategories(false);
        this.navigator.setContinueEnabled(false);
    }

    public final void showCategoryPicker() {
        List<RoomCategoryVm> list = this.payload.getRoomCategorySelectionVm().roomCategoryVmList;
        Iterator<RoomCategoryVm> it = list.iterator();
        int selectedIndex = 0;
        // Walks the list until the first id that matches the selected category; selectedIndex ends at the
        // match index, or at list.size() when nothing matches. This reads
        // getSelectedRoomCategoryVm() on every step, so a null selection throws here.
        while (it.hasNext() && it.next().id != this.payload.getSelectedRoomCategoryVm().id) {
            selectedIndex++;
        }
        this.view.showCategoryPickerScreen(list, selectedIndex, this.payload.getRoomsConfig(), this.payload.getSelectedRoomCategoryVm().id, this.payload.getRoomDateVm(), this.payload.getRoomRestrictionVm(), this.imageClickListener, this.payload.isVilla());
        // The navigator state is updated after the picker is shown and before the selection is
        // reported.
        this.navigator.updateCategoryState(false, true);
        // Falls back to the first category when the selected one is not in the list.
        selectCategory(list.get(selectedIndex == list.size() ? 0 : selectedIndex).id, false, true);
    }

    public final void forwardCategoryUpdate(RoomCategoryViewVm roomCategoryViewVm, int roomNumber, int active) {
        this.navigator.onCategoryViewUpdated(roomCategoryViewVm, roomNumber, active);
    }

    public final void refreshPricing(boolean showLoading, boolean showPrice) {
        // Pricing is refreshed only when category data exists and is non-empty; the view decides
        // whether the price summary or the category pager gets it.
        if (this.payload.getRoomCategorySelectionVm() != null && !AppUtils.isNullOrEmptyCollection(this.payload.getRoomCategorySelectionVm().roomCategoryVmList)) {
            if (this.view.isPriceSummaryShown()) {
                showPriceSummary(showLoading, showPrice);
            } else {
                updateCategoryViews(showLoading);
            }
        }
    }

    @Override
    public void setSelectedCategory(RoomCategoryVm roomCategoryVm, int position) {
        // An existing selection object is updated in place rather than replaced, so holders of
        // that object see the new id, name and position.
        SelectedRoomCategoryVm selectedCategory = this.payload.getSelectedRoomCategoryVm();
        if (selectedCategory == null) {
            selectedCategory = new SelectedRoomCategoryVm();
        }
        selectedCategory.id = roomCategoryVm.id;
        // Label and name both take the category title.
        selectedCategory.label = selectedCategory.name = roomCategoryVm.title;
        selectedCategory.position = position;
        this.payload.setSelectedRoomCategoryVm(selectedCategory);
    }

    public void updateViewState(boolean show, boolean showAction) {
        this.view.setViewState(show, showAction);
    }

    @Override
    public void onCategoryViewUpdated(RoomCategoryViewVm roomCategoryViewVm, int roomNumber, int active) {
        updateRoomAvailability(roomCategoryViewVm, roomNumber, active);
        // The id is read before the payload's selection may be replaced below, so selectCategory
        // receives the previous selection's id, or 0 when none exists.
        int selectedCategoryId = this.payload.getSelectedRoomCategoryVm() != null ? this.payload.getSelectedRoomCategoryVm().id : 0;
        // While pricing loads, the update's selection data is not stored; views show loading and
        // the category is reported as loading and not yet available.
        if (roomCategoryViewVm.shouldShowPricingLoading) {
            refreshPricing(true, false);
            selectCategory(selectedCategoryId, true, false);
            return;
        }
        if (roomCategoryViewVm.roomCategorySelectionVm != null) {
            this.payload.setRoomCategorySelectionVm(roomCategoryViewVm.roomCategorySelectionVm);
        }
        if (roomCategoryViewVm.selectedRoomCategoryVm != null) {
            // A copy is stored, so later in-place edits through setSelectedCategory do not alter
            // the object inside the update.
            this.payload.setSelectedRoomCategoryVm(roomCategoryViewVm.selectedRoomCategoryVm.copy());
        }
        refreshPricing(false, roomCategoryViewVm.shouldShowPricing);
        // Availability reported to the navigator follows the update's pricing flag.
        selectCategory(selectedCategoryId, false, roomCategoryViewVm.shouldShowPricing);
    }
}
