/*
 * Shows a benefit card with a title, a bulleted list of sub-lines and an optional icon on a white
 * rounded background. The constructors chain into initViews, which stores the context, looks up
 * the views, draws the background and sets a 1dp elevation. setCornerRadius redraws the background
 * with a new radius, and setData fills in the title, the bullets and the icon.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.WizardBenefitCellData;

public class WizardBenefitCellView extends CardView {

    /**
     * Field initializers run before the constructor body, so initViews already draws with this 5dp
     * radius.
     */
    public int cornerRadius = AppUtils2.dpToPx(5.0f);
    public OyoTextView titleText;
    public LinearLayout subTitleContainer;
    public UrlImageView iconImage;
    public RelativeLayout container;
    public Context context;

    public WizardBenefitCellView(Context context) {
        this(context, null);
    }

    public WizardBenefitCellView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WizardBenefitCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.wizard_benefit_view, this, true);
        titleText = findViewById(R.id.title);
        subTitleContainer = findViewById(R.id.sub_title);
        iconImage = findViewById(R.id.icon_image);
        container = findViewById(R.id.container);
        applyBackground();
        setCardElevation(AppUtils2.dpToPx(1.0f));
    }

    public final void applyBackground() {
        // A new drawable is built on each call, so a changed cornerRadius takes effect only
        // through this method.
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(ResourceUtils.getColor(R.color.white));
        shape.setCornerRadius(cornerRadius);
        AppUtils2.setViewBackground(container, shape);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        applyBackground();
    }

    public void setData(WizardBenefitCellData data) {
        titleText.setText(data.title);

        // A null or empty list leaves the container as it was; otherwise its old views are removed
        // and one bullet text view is added per item, in order.
        if(!AppUtils2.isNullOrEmptyCollection(data.items)) {
            subTitleContainer.removeAllViews();
            for(int i = 0; i < data.items.size(); i++) {
                OyoTextView subTitle = new OyoTextView(context);
                subTitle.setPadding(AppUtils2.dpToPx(15.0f), AppUtils2.dpToPx(5.0f), 0, 0);
                subTitle.setTextColor(ResourceUtils.getColor(R.color.black_with_opacity_54));
                subTitle.setTextSize(14);
                // The third argument is 1.5 × 4dp, which is 12px at density 2.
                subTitle.setDot(true, ResourceUtils.getColor(R.color.black_with_opacity_54), 1.5f * AppUtils2.dpToPx(4f), 0.0f);
                subTitle.setText(data.items.get(i));
                subTitleContainer.addView(subTitle);
            }
        }

        // An iconRes of 0 skips the load, leaving the icon view unchanged.
        if( data.iconRes != 0) {
            ImageRequestBuilder.with(getContext())
                    .fallbackRes(data.iconRes)
                    .imageView(iconImage)
                    .into();
        }
    }
}
