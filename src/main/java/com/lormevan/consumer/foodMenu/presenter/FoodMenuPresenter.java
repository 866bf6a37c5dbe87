/*
 * Drives a food menu ordering screen: it loads a menu for a booking and meal type, builds the
 * category pages, generates half-hour delivery slots, and keeps the cart, totals and category
 * markers in step with user changes. The expected order is onIntentData, then start, which calls
 * loadMenu; the loader answers on onMenu or onError. showMenu runs buildCategories before
 * generateTimeSlots, because building fills earliestStart, latestEnd and categoryFreeCounts, which
 * slot generation and the breakfast subtotal need. Choosing a slot can drop cart items from
 * categories not served then, so a confirmation is asked first. onMenu, onError and the slot
 * confirmation ignore results once the presenter is stopped.
 */
package com.lormevan.consumer.foodMenu.presenter;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FoodCategory;
import com.lormevan.consumer.api.model.FoodMenuResponse;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.TimeSlot;
import com.lormevan.consumer.foodMenu.model.FoodMenuIntentData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import unnamed.AppUtils;
import unnamed.ConfirmDialog;
import unnamed.DateUtils;
import unnamed.FoodCategoryListData;
import unnamed.FoodMenuNavigator;
import unnamed.FoodMenuPresenterContract;
import unnamed.FoodMenuView;
import unnamed.IconUtils;
import unnamed.FoodInteractor;
import unnamed.ResourceUtils;
import unnamed.SimplePageChangeListener;
import unnamed.ColoredText;

public class FoodMenuPresenter extends BaseFoodMenuPresenter
        implements FoodMenuPresenterContract, FoodInteractor.MenuListener {

    public final FoodMenuView menuView;
    /**
     * Categories as returned by the menu response, each possibly with a header row at index 0; an
     * item's categoryPosition is its category's index in this list.
     */
    public List<FoodCategory> categories = new ArrayList<>();
    public boolean viewOnly;
    /**
     * Earliest slot start and latest slot end over all categories, in HH:mm; set while building
     * categories and read by generateTimeSlots.
     */
    public String earliestStart;
    public String latestEnd;
    public TimeSlot[] timeSlots;
    public TimeSlot selectedSlot;
    /**
     * Holds the slot awaiting confirmation so the dialog callback can apply it.
     */
    public TimeSlot pendingTimeSlot;
    /**
     * Cleared by onNoTimeSlots, after which updateSlotHeader no longer shows the slot header.
     */
    public boolean slotSelectable = true;
    /**
     * Set once the breakfast pager has moved past the first page; until then, Next on page 0 moves
     * to page 1 instead of opening the cart.
     */
    public boolean promptShown = false;

    public FoodMenuPresenter(FoodMenuView menuView, FoodMenuNavigator navigator,
            FoodInteractor menuLoader) {
        // menuView is passed as the base class view, so messages sent to view and to menuView
        // reach the same object; analytics is on.
        super(menuView, navigator, menuLoader, true);
        this.menuView = menuView;
        textColor = ResourceUtils.getColor(R.color.black_with_opacity_54);
    }

    @Override
    public void onNextClicked(int position) {
        // computeDiscountedTotal also refreshes the discount message on the view.
        tracker.trackCart(computeDiscountedTotal(), cartItems);
        if (breakfast && !promptShown && position == 0) {
            menuView.setCurrentPage(1);
        } else if (!AppUtils.isNullOrEmptyCollection(cartItems)) {
            navigator.openCart(bookingId, booking, breakfast, categoryFreeCounts, mealType,
                    roomNumber, selectedSlot, deliveryLater, cartItems, discount, preCheckInOrder);
        } else {
            navigator.showMessage(ResourceUtils.getString(R.string.no_items_added));
        }
    }

    public final void loadMenu() {
        // Null asks for the current menu; for breakfast at or after 19:00, the time one day ahead
        // in milliseconds is sent instead, so the next day's menu is loaded.
        String fromDate = null;
        if (breakfast) {
            Calendar calendar = Calendar.getInstance();
            if (calendar.get(Calendar.HOUR_OF_DAY) >= 19) {
                calendar.add(Calendar.DATE, 1);
                fromDate = String.valueOf(calendar.getTimeInMillis());
            }
        }
        // The presenter itself is the listener, so the response arrives in onMenu or onError.
        menuLoader.fetchFoodMenu(bookingId, mealType, fromDate, this);
    }

    @Override
    public void onIntentData(FoodMenuIntentData intentModel) {
        bookingId = intentModel.getBookingId();
        mealType = intentModel.getMealType();
        roomNumber = intentModel.getRoomNumber();
        booking = intentModel.getBooking();
        viewOnly = intentModel.isViewOnly();
        deliveryLater = intentModel.isDeliveryLater();
        preCheckInOrder = intentModel.isPreCheckInOrder();
        currencySymbol = intentModel.getCurrencySymbol();
    }

    public final void showMenu(FoodMenuResponse menuModel) {
        menuView.setProgressVisibility(View.GONE);
        if (menuModel != null && !AppUtils.isNullOrEmptyCollection(
                menuModel.foodCategories)) {
            // In view-only mode the time range is hidden and discount is not read from the
            // response.
            if (viewOnly) {
                menuView.setTimeRangeVisibility(View.GONE);
            } else {
                discount = menuModel.getDiscount();
                showDiscount(discount, menuView);
            }

            categories = buildCategories(menuModel);

            int actionText = breakfast ? R.string.next_caps : R.string.review_caps;
            // The label is Next for breakfast, where pages come before the cart, and Review
            // otherwise.
            menuView.setActionButton(IconUtils.getIcon(1105), actionText);

            FoodCategoryListData categoryListData = new FoodCategoryListData(categories,
                    viewOnly, currencySymbol, breakfast);
            menuView.setPagerData(categoryListData);

            // Order matters: slots need earliestStart and latestEnd from buildCategories,
            // availability needs the selectedSlot set by generateTimeSlots, and totals come after
            // availability may have removed items from the cart.
            generateTimeSlots();
            refreshAvailability();
            updateSlotHeader();
            updateTotals();

            if (breakfast) {
                // Removes itself on the first move past page 0, so promptShown is set once and
                // onNextClicked then opens the cart.
                menuView.addPageChangeListener(new SimplePageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        if (!promptShown && position > 0) {
                            promptShown = true;
                            menuView.removePageChangeListener(this);
                        }
                    }
                });
            }

            // For later delivery outside breakfast, the slot picker opens straight away.
            if (deliveryLater && !breakfast) {
                showTimeSlotDialog();
            }

            menuView.applyBottomPadding(viewOnly);
            renderCategories();
        } else {
            navigator.showMessage(ResourceUtils.getString(R.string.error_occurred));
            navigator.finish();
        }
        // Runs on both the success and the failure path.
        tracker.trackSummary(true, discount != null, appliedDiscountCode());
    }

    @Override
    public void onMenu(FoodMenuResponse menuModel) {
        if (isStopped()) {
            return;
        }
        showMenu(menuModel);
    }

    @Override
    public void onCloseClicked() {
        navigator.finish();
    }

    @Override
    public void onError(int status, ServerErrorModel errorModel) {
        if (isStopped()) {
            return;
        }
        navigator.showMessage(errorModel.message);
        menuView.setProgressVisibility(View.GONE);

        // Clearing discount and passing null blanks the discount message.
        discount = null;
        showDiscount(discount, menuView);
    }

    /**
     * Replaces the cart entry with the same id, removes it when the new quantity is below 1, or
     * appends the item when no entry matches; totals and the marker of the item's category are
     * then refreshed.
     */
    @Override
    public void onItemChanged(MenuItem item) {
        boolean set = false;
        for (ListIterator<MenuItem> iterator = cartItems.listIterator(); iterator.hasNext(); ) {
            MenuItem oldItem = iterator.next();
            if (item.id == oldItem.id) {
                set = true;
                if (item.quantity < 1) {
                    iterator.remove();
                } else {
                    iterator.set(item);
                }
                break;
            }
        }

        if (!set) {
            cartItems.add(item);
        }
        updateTotals();
        menuView.applyBottomPadding(viewOnly);
        refreshCategoryState(item.categoryPosition);
    }

    @Override
    public void start() {
        super.start();
        // Without a booking id or meal type there is nothing to load, so the screen closes.
        if (bookingId == 0 || AppUtils.isStringEmpty(mealType)) {
            navigator.finish();
            return;
        }
        tracker.trackStart();
        // The match ignores case, and the value is normalised to "Breakfast" before loadMenu sends
        // it.
        breakfast = "Breakfast".equalsIgnoreCase(mealType);
        if (breakfast) {
            mealType = "Breakfast";
        }
        menuView.setTitle(breakfast ? R.string.breakfast : R.string.food_menu);
        loadMenu();
    }

    @Override
    public void stop() {
        menuLoader.stop();
        super.stop();
    }

    /**
     * Needs categories already loaded. Each saved item's quantity is copied onto the menu item
     * with the same id. Only saved items that were found and have a positive quantity go back into
     * the cart, so unknown ids are dropped. Every category marker is then refreshed.
     */
    @Override
    public void onCartRestored(ArrayList<MenuItem> savedItems) {
        cartItems.clear();
        boolean set;
        for (MenuItem savedItem : savedItems) {
            set = false;
            // The label lets the first id match end the search across all categories.
            itemLoop:
            for (FoodCategory category : categories) {
                if (!AppUtils.isNullOrEmptyCollection(category.menuItems)) {
                    for (MenuItem item : category.menuItems) {
                        if (item.id == savedItem.id) {
                            item.quantity = savedItem.quantity;
                            set = true;
                            break itemLoop;
                        }
                    }
                }
            }
            if (set && savedItem.quantity > 0) {
                cartItems.add(savedItem);
            }
        }
        updateTotals();
        for (int i = 0; i < categories.size(); i++) {
            refreshCategoryState(i);
        }
        renderCategories();
    }

    /**
     * Pushes the total after discount and the subtotal to the view, then a help line with the item
     * count and a taxes note, or empty text for an empty cart.
     */
    public void updateTotals() {
        int subtotalAmount = computeSubtotal();
        int totalQuantity = totalQuantity(cartItems);
        int totalAmount = applyDiscount(subtotalAmount, discount, totalQuantity);
        view.onProgress(currencySymbol, totalAmount, subtotalAmount);

        String helpText;
        if (totalQuantity == 0) {
            helpText = "";
        } else {
            helpText = ResourceUtils.getQuantityString(R.plurals.item,
                    totalQuantity, totalQuantity) + " \u2022 " + ResourceUtils
                    .getString(R.string.taxes_extra);
        }
        view.onEvent(new ColoredText(helpText, textColor));
    }

    /**
     * A null slot keeps the current selection but still re-runs availability, header, totals and
     * category markers.
     */
    public final void updateForTimeSlot(TimeSlot slot) {
        if (slot != null) {
            selectedSlot = slot;
        }
        refreshAvailability();
        updateSlotHeader();
        updateTotals();

        for (int i = 0; i < categories.size(); i++) {
            refreshCategoryState(i);
        }
        renderCategories();
    }

    /**
     * For each category not served in the selected slot, its cart items are removed and its menu
     * quantities set to 0, so the list and the cart agree; nothing happens before a slot exists.
     */
    public void refreshAvailability() {
        if (selectedSlot == null) {
            return;
        }
        for (int i = 0; i < categories.size(); i++) {
            FoodCategory category = categories.get(i);
            category.isAvailable = category.isAvailableForTimeSlot(selectedSlot);
            if (!category.isAvailable) {
                removeCategoryItems(i);
                if (!AppUtils.isNullOrEmptyCollection(category.menuItems)) {
                    for (MenuItem item : category.menuItems) {
                        item.quantity = 0;
                    }
                }
            }
        }
    }

    /**
     * Tells the view whether the category at position has at least one item in the cart.
     */
    public final void refreshCategoryState(int position) {
        boolean add = false;
        for (MenuItem item : cartItems) {
            if (position == item.categoryPosition) {
                add = true;
                break;
            }
        }
        menuView.setCategoryAvailable(position, add);
    }

    public void updateSlotHeader() {
        if (slotSelectable && !viewOnly) {
            menuView.setActionItemsVisibility(View.VISIBLE);
            String slotText = selectedSlot != null
                    ? selectedSlot.toCompressedString().replace(":00", "") : "";
            menuView.setTimeRangeText(slotText);
        }
    }

    /**
     * Fills categoryFreeCounts from each category's free count and stamps every item with its
     * category index and the item discount. It puts a header row with id -1 first in a category
     * when that category has serving times or, for breakfast, a free count, which becomes the
     * row's quantity. Serving times widen earliestStart and latestEnd, which persist across calls.
     * The response's own lists are changed and returned.
     */
    public final List<FoodCategory> buildCategories(FoodMenuResponse menuModel) {
        if (menuModel == null || AppUtils.isNullOrEmptyCollection(menuModel.foodCategories)) {
            return new ArrayList<>();
        }
        categoryFreeCounts = new int[menuModel.foodCategories.size()];
        for (int i = 0; i < menuModel.foodCategories.size(); i++) {
            FoodCategory category = menuModel.foodCategories.get(i);
            categoryFreeCounts[i] = category.availableFreeCount;
            if (!AppUtils.isNullOrEmptyCollection(category.menuItems)) {
                for (MenuItem item : category.menuItems) {
                    item.discount = itemDiscountFor(discount);
                    item.categoryPosition = i;
                }
            }
            MenuItem saver = new MenuItem();
            saver.id = -1;
            saver.discount = itemDiscountFor(discount);
            if (breakfast && categoryFreeCounts[i] > 0) {
                saver.quantity = categoryFreeCounts[i];
            }
            if (!AppUtils.isNullOrEmptyCollection(category.timeSlots)) {
                saver.name = ResourceUtils
                        .getString(R.string.served_between) + TextUtils.join(", ", category.timeSlots);
                // The first category with slots seeds the range; later slots only widen it.
                if (earliestStart == null) {
                    earliestStart = category.timeSlots.get(0).start;
                    latestEnd = category.timeSlots.get(0).end;
                }
                for (TimeSlot slot : category.timeSlots) {
                    if (slot.compareStart(earliestStart) < 0) {
                        earliestStart = slot.start;
                    }
                    if (slot.compareEnd(latestEnd) > 0) {
                        latestEnd = slot.end;
                    }
                }
            }
            // The header row is added only when it has something to show.
            if (!AppUtils.isStringEmpty(saver.name) || saver.quantity != 0) {
                category.menuItems.add(0, saver);
            }
        }
        return menuModel.foodCategories;
    }

    @Override
    public void showTimeSlotDialog() {
        if (null == timeSlots || timeSlots.length == 0) {
            return;
        }

        CharSequence[] slots = new CharSequence[timeSlots.length];
        for (int i = 0; i < timeSlots.length; i++) {
            slots[i] = timeSlots[i].toString();
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the index of the chosen label; it matches timeSlots because the labels
                // were built in the same order.
                chooseTimeSlot(timeSlots[which]);
            }
        };

        navigator.showTimeSlotPicker(slots, listener);
    }

    /**
     * Builds 30-minute slots from the later of earliestStart and now up to latestEnd, and selects
     * the first. Times are parsed as HH:mm only, and now is formatted and re-parsed the same way,
     * so all comparisons are on time of day. Past the end, breakfast at or after 19:00 switches to
     * next-day delivery from the start, and any other case reports no slots.
     */
    public final void generateTimeSlots() {
        Date startDate = DateUtils.parse(earliestStart, "HH:mm");
        Date endDate = DateUtils.parse(latestEnd, "HH:mm");

        Calendar calendar = Calendar.getInstance();
        Date now = DateUtils.parse(DateUtils.format(calendar.getTime(), "HH:mm"), "HH:mm");
        calendar.setTime(now);

        boolean slotAfterToday = true;
        if (breakfast) {
            if (now.after(endDate)) {
                if (calendar.get(Calendar.HOUR_OF_DAY) >= 19) {
                    deliveryLater = true;
                    slotAfterToday = false;
                } else {
                    onNoTimeSlots();
                    return;
                }
            }
        } else if (now.after(endDate)) {
            onNoTimeSlots();
            return;
        }

        Date slotStart = startDate;
        // For next-day breakfast the slots start at earliestStart, not at the current time.
        if (slotAfterToday && now.after(startDate)) {
            slotStart = now;
        }
        Calendar iterator = Calendar.getInstance();
        iterator.setTime(slotStart);
        int minutes = iterator.get(Calendar.MINUTE);
        // Rounds up to the next half hour: 10:10 becomes 10:30, 10:40 becomes 11:00.
        if (minutes != 0) {
            if (minutes > 0 && minutes <= 30) {
                iterator.set(Calendar.MINUTE, 30);
            } else {
                iterator.add(Calendar.HOUR_OF_DAY, 1);
                iterator.set(Calendar.MINUTE, 0);
            }
        }

        // Outside breakfast, the end is pulled in to six hours from now. This happens only when
        // adding six hours does not pass midnight (the hour grows) and the end hour is later; the
        // end's minutes are kept.
        if (!breakfast) {
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(now);
            int nowSlot = calendar2.get(Calendar.HOUR_OF_DAY);
            calendar2.add(Calendar.HOUR_OF_DAY, 6);

            Calendar calendar3 = Calendar.getInstance();
            calendar3.setTime(endDate);

            if (nowSlot < calendar2.get(Calendar.HOUR_OF_DAY) && calendar3.get(
                    Calendar.HOUR_OF_DAY) > calendar2.get(Calendar.HOUR_OF_DAY)) {
                calendar3.set(Calendar.HOUR_OF_DAY, calendar2.get(Calendar.HOUR_OF_DAY));
                endDate = calendar3.getTime();
            }
        }

        List<TimeSlot> slots = new ArrayList<>();
        String start = null, end = null;

        // Each pass makes a slot from start to start plus 30 minutes; the loop stops once a slot's
        // end passes endDate, and that slot is still added.
        while (iterator.getTime().compareTo(endDate) <= 0) {
            TimeSlot slot = new TimeSlot();
            if (AppUtils.isStringEmpty(start)) {
                //First valid time slot.
                start = DateUtils.format(iterator.getTime(), "HH:mm");
            }
            slot.start = start;

            iterator.add(Calendar.MINUTE, 30);
            end = DateUtils.format(iterator.getTime(), "HH:mm");
            slot.end = end;
            // The next slot starts where this one ends.
            start = end;

            slots.add(slot);
        }

        if (!AppUtils.isNullOrEmptyCollection(slots)) {
            // The final slot always ends past endDate, so it is dropped unless it is the only one.
            // Example: 10:30 to 12:00 yields slots starting 10:30, 11:00, 11:30 and 12:00, leaving
            // three that end at 12:00.
            if (slots.size() > 1) {
                slots.remove(slots.size() - 1);
            }

            timeSlots = new TimeSlot[slots.size()];
            timeSlots = slots.toArray(timeSlots);
            selectedSlot = timeSlots[0];
        } else {
            onNoTimeSlots();
        }
    }

    /**
     * categoryId is a category position, matched against each cart item's categoryPosition.
     */
    public final void removeCategoryItems(int categoryId) {
        if (AppUtils.isNullOrEmptyCollection(cartItems)) {
            return;
        }
        for (ListIterator<MenuItem> iterator = cartItems.listIterator(); iterator.hasNext(); ) {
            MenuItem item = iterator.next();
            if (categoryId == item.categoryPosition) {
                iterator.remove();
            }
        }
    }

    public final void renderCategories() {
        menuView.setCategories(categories);
    }

    /**
     * A slot that would drop cart items needs confirmation; otherwise it applies at once.
     */
    public final void chooseTimeSlot(TimeSlot timeSlot) {
        if (hasUnavailableItems(timeSlot)) {
            confirmTimeSlot(timeSlot);
        } else {
            updateForTimeSlot(timeSlot);
        }
    }

    /**
     * True when any category holding cart items is not served in timeSlot; cart categories are
     * marked first so each category is checked once.
     */
    public final boolean hasUnavailableItems(TimeSlot timeSlot) {
        if (timeSlot == null || AppUtils.isNullOrEmptyCollection(cartItems)
                || AppUtils.isNullOrEmptyCollection(categories)) {
            return false;
        }
        int categoriesTotal = categories.size();
        boolean[] categoryAdded = new boolean[categoriesTotal];
        for (MenuItem item : cartItems) {
            categoryAdded[item.categoryPosition] = true;
        }

        for (int i = 0; i < categoriesTotal; i++) {
            if (categoryAdded[i]) {
                FoodCategory category = categories.get(i);
                if (!category.isAvailableForTimeSlot(timeSlot)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void confirmTimeSlot(TimeSlot slot) {
        pendingTimeSlot = slot;
        // Cancelling leaves the current slot and the cart unchanged.
        navigator.showConfirmDialog(new ConfirmDialog.Listener() {
            @Override
            public void onConfirm() {
                if (isStopped()) {
                    return;
                }
                updateForTimeSlot(pendingTimeSlot);
            }

            @Override
            public void onCancel() {
                // No-op
            }
        });
    }

    /**
     * Shows the order-not-possible state and stops the slot header from updating.
     */
    public final void onNoTimeSlots() {
        menuView.showOrderNotPossible(breakfast);
        slotSelectable = false;
    }
}
