/*
 * Card-styled tab that shows a room type name and its price, with a progress bar in place of the
 * price while it is unknown. setData picks between the two states: a non-empty price is shown and
 * loading stops, while an empty or null price starts loading. highlight and clearHighlight share
 * one animator that fades a background overlay in or out, and they swap the text colour between
 * white and dark.
 */
package com.lormevan.consumer.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;

import unnamed.ResourceUtils;
import unnamed.AppUtils2;

public class RoomConfigCustomTab extends CardView {
    public TextView roomTypeText;
    public TextView priceText;
    public OyoProgressBar priceProgressBar;
    public View backgroundView;
    /**
     * Holds the last fade started by highlight or clearHighlight, so that the next call can cancel
     * it before starting its own.
     */
    private ObjectAnimator colorFadeAnimator;

    public RoomConfigCustomTab(Context context) {
        super(context);
        initView(context, null);
    }

    public final void initView(Context context, AttributeSet atts){
        LayoutInflater.from(context).inflate(R.layout.room_config_tab, this, true);

        setRadius(AppUtils2.dpToPx(4));

        backgroundView = findViewById(R.id.background_color);
        roomTypeText = findViewById(R.id.room_type);
        priceText = findViewById(R.id.room_price);
        priceProgressBar = findViewById(R.id.price_progress_bar);
        // The overlay starts fully transparent, so the tab is unhighlighted until highlight fades
        // it in.
        backgroundView.setAlpha(0);
    }

    public void setData(String roomTypeName, String price) {
        roomTypeText.setText(roomTypeName);
        if (!TextUtils.isEmpty(price)) {
            priceText.setText(price);
            priceText.setVisibility(VISIBLE);
            hideLoading();
        } else {
            showLoading();
        }
    }

    public void highlight() {
        // Cancelling first stops a half-finished fade-out from fighting this fade-in. The new fade
        // runs from whatever alpha the overlay has already reached up to 1.
        if (colorFadeAnimator != null) {
            colorFadeAnimator.cancel();
        }
        ObjectAnimator colorFade = ObjectAnimator.ofFloat(backgroundView, "alpha", 1f);
        colorFadeAnimator = colorFade;
        colorFade.setDuration(500);
        colorFade.start();
        roomTypeText.setTextColor(ResourceUtils.getColor(R.color.white));
        priceText.setTextColor(ResourceUtils.getColor(R.color.white));
    }

    public void clearHighlight() {
        if (colorFadeAnimator != null) {
            colorFadeAnimator.cancel();
        }
        ObjectAnimator colorFade = ObjectAnimator.ofFloat(backgroundView, "alpha", 0);
        colorFadeAnimator = colorFade;
        colorFade.setDuration(250);
        colorFade.start();
        roomTypeText.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_87));
        priceText.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_87));
    }

    public void showLoading() {
        priceText.setVisibility(INVISIBLE);
        priceProgressBar.setVisibility(VISIBLE);
        priceProgressBar.startLoading();
    }

    /**
     * Only the progress bar changes here; the price text is made visible by setData or setPrice.
     */
    public void hideLoading() {
        priceProgressBar.stopLoading();
        priceProgressBar.setVisibility(GONE);
    }

    public void setPrice(String price) {
        priceText.setText(price);
        priceText.setVisibility(VISIBLE);
    }
}
