/*
 * Shows three nearby-category tiles and reports a tap on each to the listener's
 * onPopularNearbyClick with a category key and a label. setBooking is empty, so every booking gets
 * the same tiles.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import unnamed.BookingActionListener;

public class BookingPopularNearbyView extends OyoLinearLayout {

    public BookingActionListener listener;

    public BookingPopularNearbyView(Context context) {
        super(context);
        initViews(context);
    }

    public BookingPopularNearbyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BookingPopularNearbyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setListener(BookingActionListener listener) {
        this.listener = listener;
    }

    public void setBooking(Booking booking) {

    }
    public final void initViews(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setDecorationParams(true, -1, 8);
        LayoutInflater.from(context).inflate(R.layout.plugin_booking_popular_nearby,this,true);
        setupClickListeners();
    }

    public final void setupClickListeners() {
        View shopping = findViewById(R.id.shopping);
        View eateries = findViewById(R.id.eateries);
        View attraction = findViewById(R.id.attraction);

        shopping.setOnClickListener(clickListener);
        eateries.setOnClickListener(clickListener);
        attraction.setOnClickListener(clickListener);
    }

    /**
     * Field initializers run right after the superclass constructor returns and before the
     * constructor body calls initViews, so this listener already exists when setupClickListeners
     * attaches it.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Example: a tap on the eateries tile sends "restaurants" and "Eateries Clicked". For
            // eateries and attraction, the key differs from the tile id.
            switch (v.getId()) {
                case R.id.shopping:
                    listener.onPopularNearbyClick("shopping", "Shopping Clicked");
                    break;

                case R.id.eateries:
                    listener.onPopularNearbyClick("restaurants", "Eateries Clicked");
                    break;

                case R.id.attraction:
                    listener.onPopularNearbyClick("attractions", "Attractions Clicked");
                    break;
            }
        }
    };

}
