/*
 * Displays hotel services: a header with one HotelMealView row per meal and, when needed, an
 * online food order card. The constructor inflates the layout and caches the child views.
 * setValues rebuilds the content from a HotelServiceVM on each call, and setUnchecked finds rows
 * again by the category id stored as their tag. Meal selections and order clicks are passed on to
 * the presenter given through setHotelServicePresenter, and are dropped while none is set.
 */
package com.lormevan.consumer.hotel_v2.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.ui.BookingOnlineFoodOrderView;
import com.lormevan.consumer.hotel_v2.model.vm.HotelMealVM;
import com.lormevan.consumer.hotel_v2.model.vm.HotelServiceVM;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.LifecycleBoundView;
import unnamed.LifecycleViewContract;

public class HotelServiceView extends OyoLinearLayout implements HotelMealView.MealSelectionListener, BookingOnlineFoodOrderView.OrderListener {

    public Context context;

    public View mealServiceContainer;
    public OyoTextView headerText;
    public BookingOnlineFoodOrderView onlineFoodOrderView;
    public OyoLinearLayout mealServicesContainer;
    /**
     * May be null; both listener callbacks check it before use.
     */
    public LifecycleViewContract hotelServicePresenter;

    public HotelServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onMealSelected(String text, boolean isSelected) {
        if (hotelServicePresenter != null) {
            hotelServicePresenter.showMessage(text, isSelected);
        }
    }


    public final void initView(Context context) {

        this.context = context;

        // With a null context nothing is inflated and the child fields stay null, so the other
        // methods need a real context.
        if (null == context) {
            return;
        }

        LayoutInflater.from(context).inflate(R.layout.hotel_service_container_layout, this, true);

        setClipToPadding(false);
        setClickable(true);
        setOrientation(VERTICAL);
        mealServiceContainer = findViewById(R.id.ll_hotel_meal_service_container);
        headerText = mealServiceContainer.findViewById(R.id.tv_hotel_service_header_text);
        mealServicesContainer = mealServiceContainer.findViewById(R.id.ll_hotel_meal_services);
        onlineFoodOrderView = findViewById(R.id.booking_online_food_order_view);
        // The order card reports clicks back to this view, which forwards them in onOrderClick.
        onlineFoodOrderView.setBookingOnlineOrderListener(this);
    }

    public void setHotelServicePresenter(LifecycleViewContract hotelServicePresenter) {
        this.hotelServicePresenter = hotelServicePresenter;
    }

    public void setUnchecked(String categoryId) {
        if (null == categoryId) {
            return;
        }

        // Every matching row is unchecked, so rows that share a category id are all cleared; a
        // null id changes nothing.
        for (int i = 0; i < mealServicesContainer.getChildCount(); i++) {
            View view = mealServicesContainer.getChildAt(i);

            // The cast holds because setValues adds only HotelMealView rows, each tagged with its
            // categoryId.
            if (null != view && null != view.getTag() && categoryId.equals(view.getTag())) {
                ((HotelMealView) view).setChecked(false);
            }
        }
    }

    public void setValues(HotelServiceVM hotelServiceVM) {

        if (null == hotelServiceVM) {
            setVisibility(GONE);
            return;
        }

        // Card type uses white, 8 and dividers between rows; otherwise the view uses transparent,
        // 0 and no dividers.
        if (hotelServiceVM.isCardType) {
            setDecorationParams(true, ContextCompat.getColor(context, R.color.white), 8);
            mealServicesContainer.setShowDividers(OyoLinearLayout.SHOW_DIVIDER_MIDDLE);
        } else {
            setDecorationParams(false, ContextCompat.getColor(context, R.color.transparent), 0);
            mealServicesContainer.setShowDividers(OyoLinearLayout.SHOW_DIVIDER_NONE);
        }


        // Clearing the rows and hiding both sections first keeps repeated calls from stacking old
        // rows or leaving stale sections visible.
        mealServicesContainer.removeAllViews();
        onlineFoodOrderView.setVisibility(GONE);
        mealServiceContainer.setVisibility(GONE);
        // The order card is shown only when its view model exists and is not already being shown
        // on the hotel page.
        if (hotelServiceVM.onlineFoodOrderVm != null && !hotelServiceVM.onlineFoodOrderVm.isShowingOnHotelPage) {
            onlineFoodOrderView.bind(hotelServiceVM.onlineFoodOrderVm);
            onlineFoodOrderView.setVisibility(VISIBLE);
        }

        headerText.setText(hotelServiceVM.header);

        if (!AppUtils2.isNullOrEmptyCollection(hotelServiceVM.hotelMealVmList)) {
            mealServiceContainer.setVisibility(VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            for (HotelMealVM vm : hotelServiceVM.hotelMealVmList) {
                HotelMealView hotelMealView = new HotelMealView(context);
                hotelMealView.setValues(vm);
                hotelMealView.setHotelMealListener(this);
                hotelMealView.setTag(vm.categoryId);
                mealServicesContainer.addView(hotelMealView, params);
            }

        }

        // The view becomes visible even when both sections stayed hidden, in which case only the
        // header shows.
        setVisibility(VISIBLE);
    }

    @Override
    public void onOrderClick() {
        // The presenter must also be a LifecycleBoundView, or this cast throws.
        if (hotelServicePresenter != null) {
            ((LifecycleBoundView) hotelServicePresenter).onTick();
        }
    }
}
