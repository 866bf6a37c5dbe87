/*
 * Renders the compact form of a tier card, showing the same plan fields as the full card but
 * without a logo, and binds it from a FilterOptionModel. initViews looks up the views and applies
 * a default blue theme. setTierTheme sets the card background and colors the texts, the bottom bar
 * and the arrow. bindPlan sets the texts and the price and badge visibility. updateSelection
 * toggles the tick, the arrow and the bottom bar line, and unlike the full card it acts at any
 * time, not only after the first size change.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.FilterOptionModel;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;
import unnamed.TierPlanItem;
import unnamed.TierTheme;

public class TierPlanViewCollapsed extends LinearLayout implements TierPlanItem {

    public TextView planNameText;
    public TextView planPriceText;
    public TextView slasherPriceText;
    public ImageView tickIcon;
    public View parentView;
    public int height;
    public View bottomBarLine;
    public ImageView bottomBarArrow;
    public UrlImageView backgroundImage;
    public SimpleIconView tagView;
    public LinearLayout currentPlanContainer;
    public SimpleIconView currentPlanIcon;

    public TierPlanViewCollapsed(Context context) {
        this(context, null);
    }

    public TierPlanViewCollapsed(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TierPlanViewCollapsed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_collapsed_tier_plan, this, true);
        parentView = findViewById(R.id.cl_tp_parent);
        tickIcon = parentView.findViewById(R.id.iv_tp_tick);
        tagView = parentView.findViewById(R.id.tv_tp_tag);
        planNameText = parentView.findViewById(R.id.tv_tp_plan_name);
        planPriceText = parentView.findViewById(R.id.tv_tp_plan_price);
        slasherPriceText = parentView.findViewById(R.id.tv_tp_plan_slasher_price);
        bottomBarLine = parentView.findViewById(R.id.wizard_tier_bottombar_line);
        backgroundImage = parentView.findViewById(R.id.tier_plan_bg_image);
        bottomBarArrow = findViewById(R.id.wizard_tier_bottombar_arrow);
        currentPlanIcon = findViewById(R.id.tier_plan_current_plan_icon);
        currentPlanContainer = findViewById(R.id.tier_plan_current_plan_container);
        tagView.setBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color
                .text_gold), AppUtils2.dpToPx(3.0f)));
        tagView.setVisibility(View.INVISIBLE);
        setTierTheme(new TierTheme(getResources().getColor(R.color.tier_blue)));
    }

    public void updateSelection(boolean isSelected, boolean isDisabled) {
        super.setSelected(isSelected);
        // The tick needs selection without the disabled flag, while the arrow and the bottom bar
        // line follow selection alone; bindPlan never touches the line, so it keeps the state set
        // here.
        tickIcon.setVisibility(isSelected && !isDisabled ? VISIBLE : GONE);
        bottomBarArrow.setVisibility(isSelected ? VISIBLE : GONE);
        bottomBarLine.setVisibility(isSelected ? VISIBLE : GONE);
    }

    public void bindPlan(FilterOptionModel plan, Boolean isDisabled) {
        // Here the id only decides whether the tag shows; no text is set on it.
        if (StringUtils4.isBlank(plan.getId())) {
            tagView.setVisibility(INVISIBLE);
        } else {
            tagView.setVisibility(VISIBLE);
        }
        // The name comes from getName, where the full card uses getTitle.
        planNameText.setText(plan.getName());
        planPriceText.setText(plan.getCode());
        slasherPriceText.setText(plan.getSubtitle());
        tickIcon.setVisibility(plan.isSelected() && !plan.isVisible() ? VISIBLE : GONE);
        bottomBarArrow.setVisibility(plan.isSelected() ? View.VISIBLE : View.GONE);
        // With enabled and disabled both true, the badge is hidden and both prices are shown,
        // while the badge color is still set from getCount. Enabled alone shows the badge and
        // hides the prices, and a plan that is not enabled hides the badge and shows the prices.
        if (plan.isEnabled() && isDisabled != null && isDisabled) {
            currentPlanContainer.setVisibility(View.GONE);
            planPriceText.setVisibility(View.VISIBLE);
            slasherPriceText.setVisibility(View.VISIBLE);
            currentPlanIcon.setSheetColor(plan.getCount());
        } else if(plan.isEnabled()) {
            currentPlanContainer.setVisibility(VISIBLE);
            planPriceText.setVisibility(View.GONE);
            slasherPriceText.setVisibility(View.GONE);
            currentPlanIcon.setSheetColor(plan.getCount());
        } else {
            currentPlanContainer.setVisibility(View.GONE);
            planPriceText.setVisibility(View.VISIBLE);
            slasherPriceText.setVisibility(View.VISIBLE);
        }
    }

    @Override public Object getTag(int key) {
        return super.getTag(key);
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero height is kept.
        if (height == 0) {
            height = h;
        }
    }

    @Override public void setTag(int key, Object tag) {
        super.setTag(key, tag);
    }

    public void setTierTheme(TierTheme theme) {
        // Read on every theme change rather than held in a field.
        final int cornerRadius = ResourceUtils.getDimen(R.dimen
                .wizard_tier_plan_view_corner_radius);
        ImageRequestBuilder.with(getContext())
                .fallbackRes(R.drawable.wizard_tier_plan_black_bg)
                .preload(true)
                .cornerRadius(ResourceUtils.getDimen(R.dimen.margin_dp_4))
                .imageView(backgroundImage)
                .into();
        // The card background is built from a 0 first argument, a 1dp value, the theme color and
        // the card corner radius, so its color follows the theme.
        parentView.setBackground(DrawableUtils.createRoundedDrawable(0, AppUtils2.dpToPx(1.0f),
                theme.getColor(), cornerRadius));
        planNameText.setTextColor(theme.getColor());
        planPriceText.setTextColor(theme.getColor());
        slasherPriceText.setTextColor(theme.getColor());
        // Only the last two of the six radius arguments equal cornerRadius.
        bottomBarLine.setBackground(DrawableUtils.createRoundedDrawable(theme.getColor(), 0, 0,
                0, 0, cornerRadius, cornerRadius));
        // Unlike the full card, no logo view is looked up or tinted here.
        bottomBarArrow.setColorFilter(theme.getColor());
    }
}
