/*
 * Renders one selectable tier card with a logo, an optional tag, the plan name, the price, a
 * slashed price, a tick, a bottom bar with an arrow and a current-plan badge. The constructor
 * reads the corner radius. initViews then looks up the views and applies a default blue theme
 * through setTierTheme, which later calls can replace. bindPlan fills the card from a
 * FilterOptionModel and picks which price and badge views show. updateSelection toggles the tick
 * and arrow afterwards, but only once onSizeChanged has recorded a first non-zero height.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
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

public class TierPlanView extends LinearLayout implements TierPlanItem {

    public int cornerRadius;                    //card corner radius in px
    public ImageView logoIcon;
    public TextView planNameText;
    public TextView planPriceText;
    public TextView slasherPriceText;
    public ImageView tickIcon;
    public View parentView;
    public int height;
    public View bottomBarLine;
    public ImageView bottomBarArrow;
    public UrlImageView backgroundImage;
    public IconTextView tagView;
    public LinearLayout currentPlanContainer;
    public SimpleIconView currentPlanIcon;
    private int logoBasePaddingTop;

    public TierPlanView(Context context) {
        this(context, null);
    }

    public TierPlanView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TierPlanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must be read before initViews, because the setTierTheme call inside it uses cornerRadius
        // for the bottom bar.
        cornerRadius = ResourceUtils.getDimen(R.dimen.wizard_tier_plan_view_corner_radius);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_tier_plan, this, true);
        parentView = findViewById(R.id.cl_tp_parent);
        tickIcon = parentView.findViewById(R.id.iv_tp_tick);
        logoIcon = parentView.findViewById(R.id.iv_tp_logo);
        // The layout's own top padding is kept so the disabled-state padding is always computed
        // from it, not from an already raised value.
        logoBasePaddingTop = logoIcon.getPaddingTop();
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
        // Until the first size change, height is 0 and only the selected state is set; the tick
        // and arrow keep whatever bindPlan gave them.
        if (height == 0) {
            return;
        }
        tickIcon.setVisibility(isSelected && !isDisabled ? VISIBLE : GONE);
        bottomBarArrow.setVisibility(isSelected ? VISIBLE : GONE);
    }

    public void bindPlan(FilterOptionModel plan, Boolean isDisabled) {
        if (isDisabled != null && isDisabled) {
            // Posted so the padding and height change run after the current layout pass; the top
            // padding is set to 10dp above the logo's original padding.
            parentView.post(new Runnable() {
                @Override public void run() {
                    // With a layout padding of 8px and 10dp equal to 20px at density 2, the top
                    // padding becomes 28px no matter how often the card is rebound.
                    logoIcon.setPadding(
                            logoIcon.getPaddingLeft(),
                            logoBasePaddingTop + AppUtils2.dpToPx(10.0f),
                            logoIcon.getPaddingRight(),
                            logoIcon.getPaddingBottom()
                    );
                    ViewGroup.LayoutParams params = parentView.getLayoutParams();
                    // The card height is fixed at 156dp here; nothing in bindPlan restores the
                    // earlier height or padding when a later call is not disabled.
                    params.height = AppUtils2.dpToPx(156.0f);
                    parentView.setLayoutParams(params);
                }
            });
        }
        // The plan's id is shown as the tag text; a blank id hides the tag but keeps its space,
        // since it is set INVISIBLE.
        if (StringUtils4.isBlank(plan.getId())) {
            tagView.setVisibility(INVISIBLE);
        } else {
            tagView.setVisibility(VISIBLE);
            tagView.setText(plan.getId());
        }
        planNameText.setText(plan.getTitle());
        planPriceText.setText(plan.getCode());
        slasherPriceText.setText(plan.getSubtitle());
        // The tick shows for a selected plan whose isVisible flag is false.
        tickIcon.setVisibility(plan.isSelected() && !plan.isVisible() ? VISIBLE : GONE);
        bottomBarArrow.setVisibility(plan.isSelected() ? View.VISIBLE : View.GONE);

        // Three cases. Enabled and disabled shows the current-plan badge with both prices; enabled
        // alone shows the badge and hides the prices; otherwise the badge is hidden and the prices
        // are shown. The badge color is set from getCount only when the badge is shown.
        if (plan.isEnabled() && isDisabled != null && isDisabled) {
            currentPlanContainer.setVisibility(VISIBLE);
            planPriceText.setVisibility(View.VISIBLE);
            slasherPriceText.setVisibility(View.VISIBLE);
            currentPlanIcon.setSheetColor(plan.getCount());
        } else if(plan.isEnabled()) {
            currentPlanContainer.setVisibility(VISIBLE);
            planPriceText.setVisibility(View.GONE);
            slasherPriceText.setVisibility(View.GONE);
            currentPlanIcon.setSheetColor(plan.getCount());
        } else {
            currentPlanContainer.setVisibility(GONE);
            planPriceText.setVisibility(View.VISIBLE);
            slasherPriceText.setVisibility(View.VISIBLE);
        }
    }

    @Override public Object getTag(int key) {
        return super.getTag(key);
    }

    @Override public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (height == 0) {
            // Only the first non-zero height is kept, so later resizes do not change it.
            height = h;
        }
    }

    @Override public void setTag(int key, Object tag) {
        super.setTag(key, tag);
    }

    public void setTierTheme(TierTheme theme) {
        ImageRequestBuilder.with(getContext())
                .fallbackRes(R.drawable.wizard_tier_plan_black_bg)
                .cornerRadius(ResourceUtils.getDimen(R.dimen.margin_dp_4))
                .preload(true)
                .imageView(backgroundImage)
                .into();

        // The theme color fills the background's ripple drawable and tints the three text views
        // and the arrow.
        backgroundImage.getViewDecoration().getRippleDrawable().setFillColorInt(theme.getColor());
        planNameText.setTextColor(theme.getColor());
        planPriceText.setTextColor(theme.getColor());
        slasherPriceText.setTextColor(theme.getColor());
        // The bottom bar is a theme-colored shape in which only the last two of the six radius
        // arguments equal cornerRadius.
        bottomBarLine.setBackground(DrawableUtils.createRoundedDrawable(theme.getColor(), 0, 0, 0,
                0, cornerRadius, cornerRadius));
        bottomBarArrow.setColorFilter(theme.getColor());
        // The blue logo resource is reset on every theme change and then tinted with SRC_ATOP on Q
        // and above; ImageView.setColorFilter(int) on older versions also uses SRC_ATOP, so both
        // paths tint alike.
        logoIcon.setImageResource(R.drawable.wizard_tier_plan_logo_blue);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            logoIcon.setColorFilter(new BlendModeColorFilter(theme.getColor(), BlendMode.SRC_ATOP));
        } else {
            logoIcon.setColorFilter(theme.getColor());
        }
    }
}
