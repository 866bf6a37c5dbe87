/*
 * Shows in-stay guest service requests for a booking and, in its larger flagship form, the guest's
 * food orders. bind decides both visibility and layout. Only bookings tagged
 * mobile_service_request that belong to the signed-in user are shown. The flagship layout is used
 * when food metadata exists and both food and breakfast ordering are allowed. Each layout switch
 * removes all children, inflates again and wires the click targets to onClick. setFoodOrders
 * builds the food orders list the first time it gets a non-empty list, and the status icon opens
 * or closes that list.
 */
package com.lormevan.consumer.ui.custom;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.FoodOrder;
import com.lormevan.consumer.ui.view.IconTextView;

import java.util.List;

import unnamed.BookingActionListener;
import unnamed.DisplayUtils;
import unnamed.FoodOrdersAdapter;
import unnamed.ItemClickCallbacks;
import unnamed.ResourceUtils;
import unnamed.UserSession;

public class BookingServiceRequestView extends LinearLayout implements
        View.OnClickListener {

    public BookingActionListener listener;
    public IconTextView requestStatusIcon;
    public RecyclerView foodOrdersRecyclerView;
    public FoodOrdersAdapter foodOrdersAdapter;
    public List<FoodOrder> foodOrders;
    public Booking booking;
    /**
     * Reset to false at the start of each bind and set to true only when the flagship layout is
     * chosen.
     */
    public boolean flagship;

    public BookingServiceRequestView(Context context) {
        super(context);
        initViews(context);
    }

    public BookingServiceRequestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookingServiceRequestView(Context context, AttributeSet attrs,
                                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public BookingServiceRequestView(Context context, AttributeSet attrs,
                                     int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    /**
     * Inflates nothing, so the view has no content until bind picks a layout.
     */
    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
    }

    public boolean isFlagship() {
        return flagship;
    }

    public void bind(Booking booking) {
        this.booking = booking;
        flagship = false;
        // The booking is shown only when its guestId equals the signed-in user's id.
        long guestId = UserSession.getInstance().getUserId();
        // A null tagsList counts as untagged and hides the view.
        if (this.booking.tagsList != null
                && this.booking.tagsList.contains("mobile_service_request")
                && (guestId == this.booking.guestId)) {
            // A recycled view may have been hidden by an earlier non-matching booking.
            setVisibility(View.VISIBLE);
            if (this.booking.foodMetaData != null && this.booking.canOrderFood()
                    && this.booking.canOrderBreakfast()) {
                // flagship is reset on each bind, so a later non-flagship bind clears it.
                flagship = true;
                showFlagshipLayout();
            } else {
                showGuestRequestLayout();
            }
        } else
            setVisibility(View.GONE);
    }


    public final void showGuestRequestLayout() {
        // Clears earlier content first, so repeated binds leave a single guest request layout.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout
                .guest_request_plugin, this, true);
        findViewById(R.id.rl_tea_coffee).setOnClickListener(this);
        findViewById(R.id.rl_room_service).setOnClickListener(this);
    }


    public final void showFlagshipLayout() {
        // Uses the same clear-then-inflate order as the guest request layout, with five click
        // targets.
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(R.layout
                .guest_request_plugin_flagship, this, true);
        // Kept in a field so toggleFoodOrders and setFoodOrders can change its arrow and
        // visibility.
        requestStatusIcon = (IconTextView) findViewById(R.id.request_status_flagship);
        requestStatusIcon.setOnClickListener(this);
        findViewById(R.id.room_service_flagship).setOnClickListener(this);
        findViewById(R.id.complimentary_breakfast_flagship).setOnClickListener(this);
        findViewById(R.id.order_food_container).setOnClickListener(this);
        findViewById(R.id.order_food_later).setOnClickListener(this);
    }

    public void setListener(BookingActionListener bookingListener) {
        this.listener = bookingListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Ids from both layouts share this switch; only ids in the layout currently inflated
            // can fire.
            case R.id.rl_tea_coffee:
                listener.onTeaCoffeeClick(false);
                break;
            case R.id.rl_room_service:
                listener.onRoomServiceClick();
                break;
            case R.id.request_status_flagship:
                toggleFoodOrders();
                break;
            case R.id.room_service_flagship:
                listener.onRoomServiceClick();
                break;
            case R.id.complimentary_breakfast_flagship:
                listener.onOrderFoodClick("Breakfast", false);
                break;
            // "Others" is passed for both food entries; the boolean is true only for
            // order_food_later. Breakfast passes "Breakfast" and false.
            case R.id.order_food_container:
                listener.onOrderFoodClick("Others", false);
                break;
            case R.id.order_food_later:
                listener.onOrderFoodClick("Others", true);
                break;
        }
    }

    public final void toggleFoodOrders() {
        // Returns early if setFoodOrders has never received a non-empty list, because the list
        // view is looked up only there.
        if (foodOrdersRecyclerView == null)
            return;
        // If the list is open, it closes and the icon shows a down arrow. If it is closed, it
        // opens only when there are orders, scrolls to the top and shows an up arrow; with no
        // orders it stays closed.
        if (foodOrdersRecyclerView.getVisibility() == VISIBLE) {
            foodOrdersRecyclerView.setVisibility(GONE);
            if (requestStatusIcon != null) {
                requestStatusIcon.setIconNames(null, null, ResourceUtils.getString(R.string.icon_down_arrow), null);
            }
        } else {
            if (AppUtils2.isNullOrEmptyCollection(foodOrders)) {
                foodOrdersRecyclerView.setVisibility(GONE);
            } else {
                foodOrdersRecyclerView.setVisibility(VISIBLE);
                foodOrdersRecyclerView.smoothScrollToPosition(0);
                if (requestStatusIcon != null) {
                    requestStatusIcon.setIconNames(null, null, ResourceUtils.getString(R.string.icon_up_arrow), null);
                }
            }
        }
    }

    public void setFoodOrders(List<FoodOrder> foodOrders) {
        this.foodOrders = foodOrders;
        if (!AppUtils2.isNullOrEmptyCollection(this.foodOrders)) {
            // The list view, layout manager and adapter are created once, on the first non-empty
            // list, and reused by later calls.
            if (foodOrdersAdapter == null) {
                // Searches the layout currently inflated, so this needs one that contains
                // food_orders_recyler_view.
                foodOrdersRecyclerView = (RecyclerView) findViewById(R.id.food_orders_recyler_view);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                foodOrdersRecyclerView.setLayoutManager(layoutManager);
                foodOrdersAdapter = new FoodOrdersAdapter(getContext());
                foodOrdersRecyclerView.setAdapter(foodOrdersAdapter);
            }
            if (requestStatusIcon != null) requestStatusIcon.setVisibility(VISIBLE);
            foodOrdersAdapter.setItems(this.foodOrders);
            // Each call sets a new click listener. It reads the foodOrders field at tap time and
            // checks the position against its size, so a tap at position 3 on a 3-item list is
            // ignored.
            foodOrdersAdapter.setOnItemClickListener(new ItemClickCallbacks.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    List<FoodOrder> currentOrders = BookingServiceRequestView.this.foodOrders;
                    if (currentOrders != null && position < currentOrders.size()) {
                        listener.onFoodOrderClick(currentOrders.get(position));
                    }
                }
            });
        } else {
            // An empty or null list closes an open list and hides the status icon, leaving nothing
            // to toggle.
            if (foodOrdersRecyclerView != null && foodOrdersRecyclerView.getVisibility() == VISIBLE) {
                foodOrdersRecyclerView.setVisibility(GONE);
            }
            if (requestStatusIcon != null) requestStatusIcon.setVisibility(GONE);
        }
    }
}
