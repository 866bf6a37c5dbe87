package com.lormevan.consumer.search.listing.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.RoomCategoryInfo;

import unnamed.CategoryInfoView;

/**
 * A panel over the results that tells about a hotel's room category: the hotel's name, the category's
 * one-line summary, and a button to go on to the hotel. Hidden until shown.
 */
public class HotelCategoryInfoLayout extends LinearLayout implements CategoryInfoView {

    public interface CategoryInfoClickListener {
        void onContinueClicked(Hotel hotel);
    }

    public final TextView titleView;
    public final TextView infoView;
    public final Button continueButton;
    public Hotel hotel;
    public CategoryInfoClickListener listener;

    public HotelCategoryInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setVisibility(GONE);
        titleView = new TextView(context);
        infoView = new TextView(context);
        continueButton = new Button(context);
        continueButton.setText(R.string.category_info_continue);
        continueButton.setOnClickListener(v -> {
            if (listener != null && hotel != null) {
                listener.onContinueClicked(hotel);
            }
        });
        addView(titleView);
        addView(infoView);
        addView(continueButton);
    }

    @Override
    public void bindCategoryInfo(Hotel hotel, RoomCategoryInfo categoryInfo) {
        this.hotel = hotel;
        titleView.setText(hotel == null ? null : hotel.name);
        RoomCategoryInfo.OneLiner oneLiner = categoryInfo == null ? null : categoryInfo.getOneLiner();
        infoView.setText(oneLiner == null ? null : oneLiner.getText());
    }

    @Override
    public void setCategoryInfoClickListener(CategoryInfoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        animate().cancel();
        setVisibility(VISIBLE);
        setAlpha(1f);
    }

    /** Hides the panel, fading it out first when animated. */
    @Override
    public void hide(boolean animate) {
        if (!animate) {
            setVisibility(GONE);
            return;
        }
        animate().alpha(0f).setDuration(200).withEndAction(() -> setVisibility(GONE)).start();
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }
}
