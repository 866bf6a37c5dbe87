/*
 * Computes the cart's money figures for a food menu screen and pushes discount messages to the
 * view. computeDiscountedTotal chains computeSubtotal, totalQuantity and applyDiscount over the
 * shared cartItems list. For breakfast, the subtotal first lets each category's free allowance in
 * categoryFreeCounts absorb items before anything is charged. applyDiscount also records in
 * discountApplied whether a discount took effect, and appliedDiscountCode reads that flag, so the
 * code is only meaningful after a total has been computed. Subclasses fill the public state fields
 * (cart, discount, currency, breakfast flag, free counts) before these methods are used.
 */
package com.lormevan.consumer.foodMenu.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.foodMenu.model.Discount;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppUtils;
import unnamed.FoodMenuNavigator;
import unnamed.FoodMenuTracker;
import unnamed.MathUtils;
import unnamed.MenuItemComparators;
import unnamed.FoodInteractor;
import unnamed.MenuPresenter;
import unnamed.ResourceUtils;
import unnamed.StringUtils;
import unnamed.WidgetListener;
import unnamed.WidgetModel;

public abstract class BaseFoodMenuPresenter extends BasePresenter implements MenuPresenter {

    /**
     * Items in the cart, one entry per menu item; each entry's quantity field carries the count.
     */
    public ArrayList<MenuItem> cartItems = new ArrayList<>();
    public final FoodMenuNavigator navigator;
    public final FoodMenuTracker tracker = new FoodMenuTracker();
    public String currencySymbol;
    public boolean breakfast;
    public boolean deliveryLater;
    public boolean preCheckInOrder;
    public String mealType;
    public int bookingId;
    public Booking booking;
    public String roomNumber;
    public Discount discount;
    public boolean discountApplied;
    public int textColor;
    /**
     * Per-category count of free breakfast items, indexed by an item's categoryPosition; it must
     * be set before computeSubtotal runs while breakfast is true.
     */
    public int[] categoryFreeCounts;
    public final FoodInteractor menuLoader;
    public final WidgetListener view;
    public final boolean analyticsEnabled;

    public BaseFoodMenuPresenter(WidgetListener view, FoodMenuNavigator navigator,
            FoodInteractor menuLoader, boolean analyticsEnabled) {
        this.view = view;
        this.navigator = navigator;
        this.menuLoader = menuLoader;
        this.analyticsEnabled = analyticsEnabled;
    }

    /**
     * Returns total minus the discount, never below 0, and sends one discount message model to
     * view.onItemSelected: text with an icon when there is text and at least one item, otherwise
     * an empty model. Example: percentage 0.1, total 500 and maximum 40 give 50, capped to 40, so
     * 460 is returned. With minimumValue 600 the discount becomes 0, the message shows 100 still
     * needed and 60 to gain, and 500 is returned.
     */
    public int applyDiscount(int total, Discount discount, int totalItems) {
        if (discount == null) {
            return total;
        }
        String message;
        double discountValue = 0;

        int icon = R.string.icon_rupee_circular;
        double discountPercentage = 0.0d;
        if ("FLAT".equals(discount.getType())) {
            discountValue = discountValue(discount);
            // For FLAT the fixed amount is also kept as the "percentage"; the minimum-order
            // message below shows the flat amount itself.
            discountPercentage = discountValue;
        } else {
            discountPercentage = discountPercentage(discount);
            // The percentage is multiplied straight into total, so it is a fraction: 0.1 takes
            // 10%.
            discountValue = total * discountPercentage;
        }

        // A maximum of 0 or less means no cap.
        if (discount.getMaximumDiscount() > 0) {
            discountValue = Math.min(discountValue, discount.getMaximumDiscount());
        }

        if (total < discount.getMinimumValue()) {
            double extraAmtToAvailDiscount = discount.getMinimumValue() - total;
            message = ResourceUtils
                    .getString(R.string.minimum_order_discount_msg, StringUtils
                            .formatAmount(currencySymbol, extraAmtToAvailDiscount), StringUtils
                            .formatAmount(currencySymbol, "FLAT".equals(discount.getType())
                                    ? discountValue
                                    : discount.getMinimumValue() * discountPercentage));
            discountValue = 0.0d;
        } else {
            message = ResourceUtils.getString(R.string.minimum_order_discount_applied_msg,
                    StringUtils.formatAmount(currencySymbol, MathUtils.roundToInt(discountValue)));
            icon = R.string.icon_done_circle;
        }
        // Read by appliedDiscountCode, so a code is only reported when the discount actually
        // reduced the total.
        discountApplied = (discountValue > 0) ? true : false;
        WidgetModel discountMessage;
        if (!StringUtils.isBlank(message) && totalItems > 0) {
            tracker.trackDiscount(analyticsEnabled, appliedDiscountCode());
            discountMessage = new WidgetModel(message, icon);
        } else {
            discountMessage = new WidgetModel(null);
        }
        view.onItemSelected(discountMessage);

        // Math.max keeps a discount larger than the order from giving a negative total.
        int discountedTotal = Math.max(total - MathUtils.roundToInt(discountValue), 0);
        return discountedTotal;
    }

    public int totalQuantity(ArrayList<MenuItem> items) {
        if (items == null) {
            return 0;
        }
        int total = 0;
        for (MenuItem item : items) {
            total += item.quantity;
        }
        return total;
    }

    public String appliedDiscountCode() {
        return discountApplied && discount != null ? discount.getDiscountCode() : null;
    }

    public final double discountPercentage(Discount discount) {
        return discount != null ? discount.getDiscountPercentage() : 0.0d;
    }

    public final double discountValue(Discount discount) {
        return discount != null ? discount.getDiscountValue() : 0.0d;
    }

    /**
     * Besides returning the figure, this sends a discount message to the view through
     * applyDiscount.
     */
    public int computeDiscountedTotal() {
        return applyDiscount(computeSubtotal(), discount, totalQuantity(cartItems));
    }

    public int computeSubtotal() {
        if (AppUtils.isNullOrEmptyCollection(cartItems)) {
            return 0;
        }

        // Sorting a copy leaves cartItems in its own order, while free allowances are spent in
        // ITEM_ORDER order, which decides which items come free.
        List<MenuItem> items = new ArrayList<>(cartItems);
        Collections.sort(items, MenuItemComparators.ITEM_ORDER);

        double subtotal = 0.0d;

        if (breakfast) {
            // A copy, so each call starts from the full allowances and categoryFreeCounts stays
            // unchanged.
            int[] availableFreeCounts = Arrays.copyOf(categoryFreeCounts, categoryFreeCounts.length);
            for (MenuItem item : items) {
                if (item.quantity <= 0) {
                    continue;
                }
                if (availableFreeCounts[item.categoryPosition] <= 0) {
                    subtotal += item.price * item.quantity;
                } else if (item.quantity > availableFreeCounts[item.categoryPosition]) {
                    subtotal += item.price * (item.quantity
                            - availableFreeCounts[item.categoryPosition]);
                    availableFreeCounts[item.categoryPosition] = 0;
                } else {
                    availableFreeCounts[item.categoryPosition] -= item.quantity;
                }
            }
        } else {
            for (MenuItem item : items) {
                subtotal += item.price * item.quantity;
            }
        }

        // The cast drops any fraction of the summed prices.
        return (int) subtotal;
    }

    public void showDiscount(Discount discount, WidgetListener view) {
        WidgetModel discountMessage;
        if (discount != null) {
            discountMessage = new WidgetModel(discount.getDisplayText());
        } else {
            discountMessage = new WidgetModel(null);
        }
        // Sent through onItemRemoved: the discount's display text, or null text when there is no
        // discount.
        view.onItemRemoved(discountMessage);
    }

    /**
     * Per-item discount stamped on every menu item when categories are built; here it is 0.0 for
     * any argument, and since it is not final a subclass can override it.
     */
    public double itemDiscountFor(Discount quickDiscount) {
        return 0.0;
    }
}
