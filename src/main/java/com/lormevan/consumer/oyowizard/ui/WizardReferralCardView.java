/*
 * Draws a clickable referral card with a title, a subtitle and an arrow icon over a rounded
 * gradient background. initView runs from every constructor; it inflates the layout and builds a
 * gradient from wizard_pale_yellow to wizard_pink running top-left to bottom-right, with 8dp
 * corners. bindData fills the texts and makes the whole card forward the item's shareUrl to a
 * WizardPaymentDialogListener, which is how WizardPaymentDialog receives referral clicks.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.ReferralShareItem;
import unnamed.ResourceUtils;

public class WizardReferralCardView extends ConstraintLayout {
    public OyoTextView titleView;
    public OyoTextView subtitleView;
    public SimpleIconView arrowIcon;

    public WizardReferralCardView(Context context) {
        this(context, null);
    }

    public WizardReferralCardView(Context context, AttributeSet attrs) {
        this(context, attrs,  0);
    }

    public WizardReferralCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout
                .wizard_referral_view, this, true);
        GradientDrawable drawable = DrawableUtils.createGradientDrawable(
                ResourceUtils.getColor(R.color.wizard_pale_yellow),
                ResourceUtils.getColor(R.color.wizard_pink),
                GradientDrawable.Orientation.TL_BR);
        drawable.setCornerRadius(AppUtils.dpToPx(8));
        // The gradient replaces any background the inflated layout set on this view.
        AppUtils.setViewBackground(this, drawable);
        titleView = (OyoTextView) findViewById(R.id.wrv_title);
        subtitleView = (OyoTextView) findViewById(R.id.wrv_subtitle);
        arrowIcon = (SimpleIconView) findViewById(R.id.wrv_next_arrow);
    }

    /**
     * The listener is captured when this runs, and each call replaces the card's previous click
     * handler; a null listener makes taps do nothing.
     */
    public void bindData(final ReferralShareItem item, final WizardPaymentDialog.WizardPaymentDialogListener listener) {
        titleView.setText(item.title);
        subtitleView.setText(item.subtitle);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReferralClicked(item.shareUrl);
                }
            }
        });
    }
}
