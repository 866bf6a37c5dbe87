/*
 * Card container that sets its own margins and width, attaches a state-list animator, inflates the
 * guest_card layout into itself and paints a left-to-right gradient background. All the setup
 * happens once, in the constructor chain.
 */
package com.lormevan.consumer.search.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lormevan.consumer.R;

import unnamed.AppUtils;
import unnamed.DrawableUtils;

public class GuestCardView extends RelativeLayout {

    public GuestCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuestCardView(Context context) {
        this(context, null);
    }

    public GuestCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Sets full-width layout params with 16dp margins on every side. A parent that adds the view
     * with its own params replaces these. The background gradient runs from guest_card_start to
     * guest_card_end, and DrawableUtils gets a 4dp width as its last argument.
     */
    public final void initView(Context context) {
        MarginLayoutParams layoutParams = new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(AppUtils.dpToPx(16.0F), AppUtils.dpToPx(16.0F), AppUtils.dpToPx(16.0F), AppUtils.dpToPx(16.0F));
        setLayoutParams(layoutParams);

        AppUtils.loadStateAnimator(this, R.animator.hotel_card_state_list_animator);
        LayoutInflater.from(context).inflate(R.layout.guest_card, this, true);

        int strokeWidth = AppUtils.dpToPx(4.0F);
        setBackground(DrawableUtils.createGradientDrawable(
                new int[]{getResources().getColor(R.color.guest_card_start),
                        getResources().getColor(R.color.guest_card_end)}
                , GradientDrawable.Orientation.LEFT_RIGHT,
                strokeWidth));
    }
}
