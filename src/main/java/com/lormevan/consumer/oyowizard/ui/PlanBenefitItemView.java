/*
 * Inflates a row with 12dp top and bottom padding holding a title, a subtitle, a right icon and a
 * strip of coupon-code chips, and binds it from a SearchResultData. initViews runs from the
 * constructor and makes the strip put a transparent divider between chips as spacing. bind
 * rebuilds the strip from the items list, creating one dashed-border chip per code. Every chip
 * shares copyClickListener, which reads the code back from the chip's tag, so the tag set in bind
 * is what gets tracked, copied and shown in the toast.
 */
package com.lormevan.consumer.oyowizard.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.ViewDecoration;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.IconUtils;
import unnamed.MembershipWizardTracker;
import unnamed.ResourceUtils;
import unnamed.SearchResultData;
import unnamed.ViewPaddingUtils;

public class PlanBenefitItemView extends OyoConstraintLayout {

    public OyoTextView titleText;
    public OyoTextView subTitleText;
    public OyoLinearLayout couponsLayout;
    public OyoSmartIconImageView rightIcon;

    public PlanBenefitItemView(Context context) {
        this(context, null);
    }

    public PlanBenefitItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlanBenefitItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_view_wizard_plan_benefit, this, true);
        int verticalPadding = AppUtils2.dpToPx(12.0f);
        ViewPaddingUtils.setPaddingPx(this, 0, verticalPadding, 0, verticalPadding);
        titleText = findViewById(R.id.tv_wpbi_title);
        subTitleText = findViewById(R.id.tv_wpbi_sub_title);
        couponsLayout = findViewById(R.id.ll_wpbi_coupons);
        rightIcon = findViewById(R.id.siv_right_icon);

        couponsLayout.setShowDividers(OyoLinearLayout.SHOW_DIVIDER_MIDDLE);
        couponsLayout.setDividerDrawable(DrawableUtils.createDividerDrawable(this.getContext(), 5,
                R.color.transparent));
    }

    public void bind(SearchResultData searchResultData) {
        titleText.setText(searchResultData.title);
        subTitleText.setText(searchResultData.subtitle);
        rightIcon.bindIcon(IconUtils.getIcon(searchResultData.selectedIndex));

        // A null or empty list hides the whole strip and leaves any earlier chips in place, since
        // removeAllViews runs only in the other branch.
        if (AppUtils2.isNullOrEmptyCollection(searchResultData.items)) {
            couponsLayout.setVisibility(GONE);
        } else {
            couponsLayout.setVisibility(VISIBLE);
            // Clearing first makes a rebind replace the chips instead of appending to those from
            // the previous bind.
            couponsLayout.removeAllViews();
            int hMarginPx = AppUtils2.dpToPx(14.0f);
            int vMarginPx = AppUtils2.dpToPx(8.0f);
            final int textColor = getResources().getColor(R.color.black_with_opacity_70);
            int borderColor = getResources().getColor(R.color.yellow_ofr);
            for (String code : searchResultData.items) {
                OyoTextView codeView = new OyoTextView(getContext());
                codeView.setAllCaps(true);
                codeView.setText(code);
                codeView.setTextColor(textColor);
                codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // The 14dp and 8dp values become each chip's inner padding, left/right and
                // top/bottom respectively.
                ViewPaddingUtils.setPaddingPx(codeView, hMarginPx, vMarginPx, hMarginPx, vMarginPx);
                final ViewDecoration decoration = codeView.getViewDecoration();
                decoration.setRippleEnabled(true);
                decoration.setBorderSides(15);
                decoration.setBorderColor(borderColor);
                decoration.setBorderWidth(AppUtils2.dpToPx(1.0f));
                decoration.setDashed(true);
                decoration.getRippleDrawable().setRippleColor(ColorStateList.valueOf(
                        ResourceUtils.getColor(R.color.ripple_dark)));
                // The tag holds the upper-cased code, so what is copied matches the all-caps text
                // shown; the listener casts it back to String.
                codeView.setTag(code.toUpperCase());
                codeView.setOnClickListener(copyClickListener);
                couponsLayout.addView(codeView);
            }
        }
    }

    public View.OnClickListener copyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A view given this listener needs a String or null tag, or this cast throws.
            String code = (String) v.getTag();
            new MembershipWizardTracker().trackCouponCopied(code);
            AppUtils2.copyToClipboard(v.getContext(), code);
            // The code is substituted into the localized coupon_code_copied_msg format string.
            AppUtils2.showToastWithGravity(String.format(v.getContext()
                    .getString(R.string.coupon_code_copied_msg), code), true);
        }
    };
}
