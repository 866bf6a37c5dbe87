/*
 * Drives the order review screen. start lists the reviewable cart entries and requests a bill
 * right away. onBillInfo or onError then fills or clears the bill summary and the footer.
 * showLoader places the final order, and onOrders confirms it and moves on to the orders list. The
 * shared fields come from showOrderReview and must be set before start. isPlacingOrder is set
 * while a bill or order request runs, and the isStopped checks drop any callback that arrives
 * after stop.
 */
package com.lormevan.consumer.foodMenu.presenter;

import unnamed.AppUtils2;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FoodOrder;
import com.lormevan.consumer.api.model.FoodOrderApiModel;
import com.lormevan.consumer.api.model.FoodOrderItem;
import com.lormevan.consumer.api.model.FoodOrdersModel;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.foodMenu.model.BaseMenuItem;
import com.lormevan.consumer.foodMenu.model.BillInfoResponse;
import com.lormevan.consumer.foodMenu.model.BillingInfo;
import com.lormevan.consumer.foodMenu.model.BillingItem;
import com.lormevan.consumer.foodMenu.model.OrderReviewIntentData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

import unnamed.NumberUtils;
import unnamed.BillingItemData;
import unnamed.ColoredText;
import unnamed.DateUtils;
import unnamed.DisposableObserver2;
import unnamed.FoodReviewItems;
import unnamed.FoodMenuNavigator;
import unnamed.FoodMenuSection;
import unnamed.FoodInteractor;
import unnamed.LiveEvent;
import unnamed.ReviewFoodOrderView;
import unnamed.OrderReviewView;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import io.reactivex.disposables.Disposable;
import unnamed.ViewUtils;

public class OrderReviewPresenter extends BaseFoodMenuPresenter
        implements OrderReviewView, FoodInteractor.OrdersListener, FoodInteractor.BillInfoListener {

    /**
     * Carries the bill summary section to subscribers of observeEvents. renderBill posts a new
     * section, submitOrder reposts the current one marked selected, and clearBillSummary posts
     * null.
     */
    public final LiveEvent<FoodMenuSection> billSummaryData = new LiveEvent<>();
    /**
     * Same object as the view handed to the base class, kept with its ReviewFoodOrderView type so
     * the loading, item-list and notes calls can be made on it.
     */
    public final ReviewFoodOrderView view2;
    public FoodMenuSection billSummary;
    /**
     * True while a bill or order request is in flight, and showLoader refuses to place an order
     * while it is set. onBillInfo and both handled onError branches clear it.
     */
    public boolean isPlacingOrder;
    /**
     * Written by buildOrderModel through formatDeliveryTime and read by onOrders for tracking, so
     * it reflects the most recently built model.
     */
    public String deliveryTimeText;
    /**
     * Delivery start as an "HH:mm" string from the intent data. When it does not parse, the order
     * carries no scheduled time.
     */
    public String startTime;

    public OrderReviewPresenter(ReviewFoodOrderView view, FoodMenuNavigator navigator, FoodInteractor menuLoader) {
        super(view, navigator, menuLoader, false);
        this.view2 = view;
        // Colour for the footer texts that renderBill and updateFooter send through onEvent.
        textColor = ResourceUtils.getColor(R.color.primary_54);
    }

    /**
     * The loader calls this back with the bill that submitOrder asked for. Callbacks after stop are dropped
     * so a torn-down view is never touched.
     */
    @Override
    public void onBillInfo(BillInfoResponse response) {
        if (isStopped()) {
            return;
        }
        view2.hideLoading();
        renderBill(response);
        isPlacingOrder = false;
    }

    @Override
    public void onOrders(FoodOrdersModel response) {
        if (isStopped()) {
            return;
        }
        view2.hideLoading();
        // After a successful placement, a toast confirms it and the order is tracked with
        // deliveryTimeText from the last built model. The screen then moves to the orders list.
        navigator.showToast(R.string.order_placed_successfully);
        tracker.trackOrderPlaced(breakfast, deliveryTimeText, booking);
        navigator.navigateToOrders();
    }

    @Override
    public void onError(int requestId, ServerErrorModel error) {
        if (isStopped()) {
            return;
        }
        // Only request ids 1 and 2 are handled, and any other id is ignored. Id 1 shows the server
        // message, while id 2 drops the bill summary and rebuilds the footer from local cart
        // totals.
        switch (requestId) {
            case 1:
                view2.hideLoading();
                navigator.showError(error.message);
                isPlacingOrder = false;
                break;

            case 2:
                view2.hideLoading();
                clearBillSummary();
                updateFooter();
                isPlacingOrder = false;
                break;
        }
    }

    @Override
    public void start() {
        super.start();
        // Without items or a booking there is nothing to review, so the cart is handed back and
        // the whole flow is closed.
        if (AppUtils2.isNullOrEmptyCollection(cartItems) || bookingId == 0) {
            navigator.navigateBack(cartItems);
            navigator.finishFlow();
            return;
        }
        tracker.trackSummary(false, discount != null, appliedDiscountCode());
        // Only view types accepted by isSelectableViewType are listed. Other entries stay in
        // cartItems and still reach buildOrderModel if their quantity is positive.
        final ArrayList<BaseMenuItem> selectedItems = new ArrayList<>();
        for (MenuItem item : cartItems) {
            if (!isSelectableViewType(item.getViewType())) {
                continue;
            }
            selectedItems.add(item);
        }
        view2.showOrderItems(breakfast, selectedItems, currencySymbol);
        view2.onReviewItems(new FoodReviewItems());
        // The answer to this bill request comes back through onBillInfo or onError.
        submitOrder();
    }

    @Override
    public void stop() {
        // The loader is stopped before the base teardown, and callbacks that still arrive are
        // dropped by the isStopped checks.
        menuLoader.stop();
        super.stop();
    }

    @Override
    public void hideContent() {
        navigator.hideContent();
    }

    @Override
    public Disposable observeEvents(DisposableObserver2<FoodMenuSection> observer) {
        return billSummaryData.subscribeWith(observer);
    }

    @Override
    public void updateMenuItem(MenuItem updatedItem) {
        // Replaces the first cart entry with the same id in place, then requests a new bill. When
        // no id matches, the list is unchanged but the bill is still requested.
        final ListIterator<MenuItem> iterator = cartItems.listIterator();
        while (iterator.hasNext()) {
            final MenuItem item = iterator.next();
            if (updatedItem.id != item.id) {
                continue;
            }
            iterator.set(updatedItem);
            break;
        }
        submitOrder();
    }

    @Override
    public void showLoader() {
        // Places the order, but does nothing with an empty cart or while another request is
        // running.
        if (AppUtils2.isNullOrEmptyCollection(cartItems) || isPlacingOrder) {
            return;
        }
        isPlacingOrder = true;
        // This is the final model, so a cart whose items all have zero quantity yields null and is
        // reported instead of sent.
        FoodOrderApiModel orderModel = buildOrderModel(cartItems, true);
        if (orderModel == null) {
            navigator.showToast(R.string.no_items_added);
            isPlacingOrder = false;
            return;
        }
        // Text from getOrderTitle is sent as order notes only when it is non-empty, and the
        // tracker is told whether notes were added.
        String notes = view2.getOrderTitle();
        boolean notesAdded = false;
        if (!AppUtils2.isStringEmpty(notes)) {
            notesAdded = true;
            orderModel.order.notes = notes;
        }
        view2.showLoading();
        tracker.trackOrderSubmit(cartItems, computeDiscountedTotal(), appliedDiscountCode(), notesAdded);
        // The result arrives through onOrders or onError.
        menuLoader.fetchFoodOrders(orderModel, this);
    }

    @Override
    public void onBackPressed() {
        navigator.navigateBack(cartItems);
    }

    public final String formatDeliveryTime(Calendar scheduledDeliveryTime, Calendar now) {
        if (scheduledDeliveryTime == null || now == null) {
            return "";
        }
        // The difference is counted in whole half-hour steps, truncated toward zero. For example,
        // 90 minutes ahead gives interval 3 and so now_plus_string followed by 1.5. 60 minutes
        // gives 2, so 1.0, which the replace turns into 1, and anything under 30 minutes gives
        // now_string.
        long difference = scheduledDeliveryTime.getTimeInMillis() - now.getTimeInMillis();
        long interval = difference / (30 * 60 * 1000);

        String deliveryTimeMessage;
        if (interval == 0) {
            deliveryTimeMessage = ResourceUtils.getString(R.string.now_string);
        } else {
            deliveryTimeMessage = ResourceUtils.getString(R.string.now_plus_string) + (float) (interval * 0.5);
        }
        // Removes every ".0" in the message, which strips the decimal from whole-hour values.
        return deliveryTimeMessage.replace(".0", "");
    }

    /**
     * Convert cart items to request model for placing order.
     *
     * @param items        items to place order for
     * @param isFinalOrder true when the order is being placed; an order without items then yields null.
     * @return food order model, or null when there is nothing to order
     */
    public final FoodOrderApiModel buildOrderModel(ArrayList<MenuItem> items, boolean isFinalOrder) {
        // Only items with a positive quantity go into the request. For example, 2 × 150, 1 × 80
        // and a 0-quantity item give two order items and an amount of 380.
        List<FoodOrderItem> foodOrderItems = new ArrayList<>();

        double totalAmount = 0;
        for (MenuItem item : items) {
            if (item.quantity <= 0) {
                continue;
            }
            FoodOrderItem orderItem = new FoodOrderItem();
            orderItem.id = item.id;
            orderItem.quantity = item.quantity;
            orderItem.price = item.price;

            foodOrderItems.add(orderItem);
            totalAmount += (item.quantity * item.price);
        }

        // Only the final order is refused when empty. A bill request is still built with no items
        // and amount 0.
        if (isFinalOrder && AppUtils2.isNullOrEmptyCollection(foodOrderItems)) {
            return null;
        }

        int orderAmount = (int) totalAmount;
        applyDiscount(orderAmount, discount, totalQuantity(cartItems));

        FoodOrderApiModel orderModel = new FoodOrderApiModel();

        FoodOrder order = new FoodOrder();
        order.amount = totalAmount;
        order.bookingId = bookingId;
        order.mealType = mealType;
        order.foodOrderItems = foodOrderItems;
        order.roomNumber = roomNumber;
        order.discountCode = appliedDiscountCode();
        orderModel.order = order;

        // The parsed time supplies only hour and minute, and the date is today, moved one day
        // ahead when delivery is later and the menu is breakfast. For example, startTime 08:30
        // with both flags true, built at 22:00, gives 08:30 tomorrow, sent as epoch milliseconds.
        Date date = DateUtils.parse(startTime, "HH:mm");

        if (date != null) {
            Calendar currentCalendar = Calendar.getInstance();
            Calendar deliveryCalendar = Calendar.getInstance();

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            deliveryCalendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY));
            deliveryCalendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE));
            if (deliveryLater && breakfast) {
                deliveryCalendar.add(Calendar.DATE, 1);
            }
            order.scheduledDeliveryTime = String.valueOf(deliveryCalendar.getTimeInMillis());
            // Also stored for the tracking call in onOrders.
            deliveryTimeText = formatDeliveryTime(deliveryCalendar, currentCalendar);
        }
        return orderModel;
    }

    /**
     * Cart entries with view types 0 to 3 are shown in the review list, and any other type is left
     * out.
     */
    public final boolean isSelectableViewType(int viewType) {
        return (viewType == 3)
                || (viewType == 1)
                || (viewType == 2)
                || (viewType == 0);
    }

    /**
     * Bill lines of these three types are kept. BillSummaryItemView.bindItem styles "final" and
     * "discount" rows on their own and renders any other type in the default style.
     */
    public final boolean isBillItemTypeIncluded(String typeToMatch) {
        return "final".equals(typeToMatch)
                || "discount".equals(typeToMatch)
                || "default".equals(typeToMatch);
    }

    public final void renderBill(BillInfoResponse billInfoResponse) {
        BillingInfo billingInfo = billInfoResponse.getBillingInfo();
        final String title = billingInfo.getTitle();
        final List<BillingItemData> summaryItems = new ArrayList<>();

        // Each line shows its amountText when present. Otherwise it shows its amount formatted
        // with the currency symbol, prefixed by "- " when signed. A line with neither text nor a
        // non-zero amount is dropped.
        for (BillingItem billItem : billingInfo.getItems()) {
            if (!isBillItemTypeIncluded(billItem.getType())) {
                continue;
            }
            String qtyString;
            if (!StringUtils.isEmpty(billItem.getAmountText())) {
                qtyString = billItem.getAmountText();
            } else if (billItem.getAmount() != 0) {
                String prefix = billItem.isSigned() ? "-" : "";
                qtyString = prefix + (billItem.isSigned() ? " " : "") +
                        StringUtils.format(currencySymbol, NumberUtils.toInt(billItem.getAmount()));
            } else {
                continue;
            }
            summaryItems.add(new BillingItemData(billItem.getTitle(), null, qtyString,
                    billItem.getType()));
        }

        // Kept in billSummary so later submitOrder calls can repost it marked selected.
        billSummary = new FoodMenuSection(title, summaryItems);
        billSummaryData.postValue(billSummary);

        // Amounts are converted to int for the footer. A final amount of 0 falls back to the
        // slasher amount, so both are equal and BaseFoodMenuActivity.onProgress hides the original
        // price.
        int finalAmount = NumberUtils.toInt(billingInfo.getPricing().getFinalAmount());
        int slasherAmount = NumberUtils.toInt(billingInfo.getPricing().getSlasherAmount());

        if (finalAmount == 0) {
            finalAmount = slasherAmount;
        }

        view.onProgress(currencySymbol, finalAmount, slasherAmount);
        String detailedBill = ResourceUtils.getString(R.string.view_detailed_bill);
        view.onEvent(new ColoredText(detailedBill, textColor));
    }

    public final void submitOrder() {
        // Set before the bill is requested, which also blocks showLoader until onBillInfo or
        // onError clears it.
        isPlacingOrder = true;
        FoodOrderApiModel orderModel = buildOrderModel(cartItems, false);
        if (orderModel == null) {
            navigator.showToast(R.string.no_items_added);
        } else {
            view2.showLoading();
            // Reposting the existing summary as selected lets BillSummaryView.bindSummary show its
            // loader over the old bill while the new one loads.
            if (billSummary != null) {
                billSummary.setSelected(true);
                billSummaryData.postValue(billSummary);
            }
            menuLoader.fetchBillInfo(orderModel, this);
        }
    }

    public void updateFooter() {
        // Local fallback used when the bill request fails: subtotal and discount are computed from
        // the cart. The label reads 1 item or 3 items, and is empty for an empty cart.
        int originalAmount = computeSubtotal();
        int totalQuantity = totalQuantity(cartItems);
        int finalAmount = applyDiscount(originalAmount, discount, totalQuantity);

        view.onProgress(currencySymbol, finalAmount, originalAmount);
        String rightSideValue = totalQuantity != 0 ? (totalQuantity + (totalQuantity > 1 ? " items" : " item")) : "";
        view.onEvent(new ColoredText(rightSideValue, textColor));
    }

    @Override
    public void showOrderReview(OrderReviewIntentData data) {
        // Copies the intent data into the shared fields. start closes the flow when cartItems is
        // empty or bookingId is 0, so this has to run first.
        categoryFreeCounts = data.getFreeItemsCount();
        mealType = data.getMealType();
        roomNumber = data.getRoomNumber();
        breakfast = data.isComplimentaryFoodMenu();
        currencySymbol = data.getCurrencySymbol();
        bookingId = data.getBookingId();
        deliveryLater = data.isDeliveryLater();
        startTime = data.getStartTime();
        cartItems = data.getSelectedMenuItems();
        booking = data.getBooking();
        discount = data.getDiscount();
        preCheckInOrder = data.isPreCheckInOrder();
    }

    public final void clearBillSummary() {
        // Posting null still notifies subscribers, and BillSummaryView.bindSummary leaves its
        // content unchanged for null.
        billSummary = null;
        billSummaryData.postValue(null);
    }
}
