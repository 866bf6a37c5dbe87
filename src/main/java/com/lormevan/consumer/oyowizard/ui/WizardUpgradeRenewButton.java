/*
 * Draws the upgrade or renew call to action as a black bordered button with a shimmer moving
 * across it. initView inflates the text layout and sets the black decoration, 4dp ripple corners,
 * border, shimmer duration, shimmer colour and mask width 0.3. setText fills the label and starts
 * the shimmer only when the text is not empty.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import unnamed.AppUtils;
import unnamed.ResourceUtils;

/**
 * Used to draw Upgrade/ Renew CTA with a shimmer
 */
public class WizardUpgradeRenewButton extends OyoShimmerLayout {

    public OyoTextView textView;

    public WizardUpgradeRenewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void setText(String text) {
        // Null or empty text keeps the previous label and does not start the shimmer.
        if (TextUtils.isEmpty(text))
            return;

        textView.setText(text);
        // The shimmer start is posted to the view's message queue, so it runs after the current
        // work on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                startShimmer();
            }
        });

    }

    public final void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.wizard_upgrade_renew_shimmer_layout,
                this, true);
        applyDecoration(true, ResourceUtils.getColor(R.color.black), 0);
        getViewDecoration().getRippleDrawable().setShapeCornerRadius(AppUtils.dpToPx(4f));
        setBorderColor(ResourceUtils.getColor(R.color.black));
        setShimmerAnimationDuration(2000);
        setShimmerColor(ResourceUtils.getColor(R.color.white_with_opacity_30));
        setMaskWidth(0.3f);

        textView = (OyoTextView) findViewById(R.id.text);
    }
}
