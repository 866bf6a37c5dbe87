/*
 * Renders a membership purchase summary card with rows for the membership amount, the discount,
 * the previous-payment discount and the payable amount, plus a themed circle image, the plan name
 * and an optional promo-code input. setData fills the rows and stores showPromo and referralCode.
 * setListener then stores the callback and may auto-apply the stored referral code, so setData
 * must run before setListener for a referral code to be applied. Coupon events from the
 * CustomCouponLayout are forwarded to the WizardCardListener, and the host calls bindCoupon with
 * the result to redraw the coupon area.
 */
package com.lormevan.consumer.payament.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;
import com.lormevan.consumer.payament.viewmodel.WizardCardItemConfig;
import com.lormevan.consumer.ui.view.CustomCouponLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.ImageRequestBuilder;
import unnamed.CouponClickListener;
import unnamed.ResourceUtils;
import unnamed.WizardUtils;
import unnamed.StringUtils4;
import unnamed.WizardCardListener;
import unnamed.DrawableUtils;
import unnamed.AppUtils;

public class WizardMembershipCard extends OyoLinearLayout {

    private OyoTextView membershipAmountTitleView;

    private OyoTextView membershipAmountView;

    private OyoTextView discountTitleView;

    private OyoTextView discountAmountView;

    private OyoTextView payableAmountTitleView;

    private OyoTextView payableAmountSubtitleView;

    private OyoTextView payableAmountView;

    private RelativeLayout discountDetails;

    private CustomCouponLayout couponLayout;

    private OyoTextView previousDiscountTitleView;

    private OyoTextView previousDiscountAmountView;

    private RelativeLayout previousDiscountDetails;

    private ImageView wizardCircleImage;

    /**
     * Receives coupon and referral events; may be null, and every call site checks for that, so
     * events are dropped until setListener runs.
     */
    private WizardCardListener listener;

    /**
     * Copied from the last setData; bindCoupon reads it again so that a coupon result cannot
     * reveal the coupon area when promos are hidden.
     */
    private boolean showPromo;
    /**
     * Read only by applyReferralCode, which runs from setListener, so a code set by a later
     * setData is not applied until setListener is called again.
     */
    private String referralCode;

    /**
     * All three constructors call initView, so every child view field is assigned before any
     * public method can be used.
     */
    public WizardMembershipCard(Context context) {
        super(context);
        initView(context);
    }

    public WizardMembershipCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WizardMembershipCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(final Context context) {
        // Attaching to this view makes the layout's children its own, which is what lets the
        // findViewById calls below resolve.
        LayoutInflater.from(context).inflate(R.layout.wizard_membership_card, this, true);

        setBackgroundColor(ResourceUtils.getColor(R.color.white));
        int padding = AppUtils.dpToPx(14f);
        // Adds 14dp of padding above and below the card and none at the sides.
        setPadding(0, padding, 0, padding);
        setOrientation(VERTICAL);

        membershipAmountTitleView = (OyoTextView) findViewById(R.id.membership_amount_title);
        membershipAmountView = (OyoTextView) findViewById(R.id.membership_amount);

        discountTitleView = (OyoTextView) findViewById(R.id.discount_title);
        discountAmountView = (OyoTextView) findViewById(R.id.discount_amount);

        payableAmountTitleView = (OyoTextView) findViewById(R.id.payable_amount_title);
        payableAmountSubtitleView = (OyoTextView) findViewById(R.id.payable_amount_subtitle);
        payableAmountView = (OyoTextView) findViewById(R.id.payable_amount);
        discountDetails = (RelativeLayout) findViewById(R.id.discount_details);
        couponLayout = (CustomCouponLayout) findViewById(R.id.custom_coupon_layout);


        previousDiscountTitleView = (OyoTextView) findViewById(R.id.previous_payment_discount_title);
        previousDiscountAmountView = (OyoTextView) findViewById(R.id.previous_payment_discount_amount);
        previousDiscountDetails = (RelativeLayout) findViewById(R.id.previous_payment_discount_details);
        wizardCircleImage = (ImageView) findViewById(R.id.wizard_circle);

        // Turns coupon widget events into card behaviour: an apply forwards the code, opening the
        // input restyles the widget, and removing a coupon resets it to an empty input.
        CouponClickListener couponClickListener = new CouponClickListener() {
            @Override
            public void onApplyCoupon(String str) {
                dispatchCode(str);
            }

            @Override
            public void onCouponInputOpened(boolean z) {
                // Opening the input hides the dotted line, shows the edit field with a pale grey
                // rounded background and focuses it.
                couponLayout.setDottedLineVisibility(View.GONE);

                couponLayout.showEditText();

                couponLayout.setEditTextBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.pale_grey), AppUtils.dpToPx(100f)));

                couponLayout.requestInputFocus();

                // Builds fresh params that keep the old left, top and right margins and set a 15dp
                // bottom margin; the cast requires the parent to have given the widget
                // LinearLayoutCompat.LayoutParams.
                ViewGroup.MarginLayoutParams newParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                ViewGroup.MarginLayoutParams oldParams = (LinearLayoutCompat.LayoutParams) couponLayout.getLayoutParams();
                newParams.setMargins(oldParams.leftMargin, oldParams.topMargin, oldParams.rightMargin, AppUtils.dpToPx(15f));
                couponLayout.setLayoutParams(newParams);
                if (listener != null)
                    listener.onCouponInputOpened();
            }

            @Override
            public void onCouponRemoved() {
                // The listener is told first; the widget is then cleared of its applied coupon and
                // shown again as an empty input.
                if (listener != null)
                    listener.onCouponRemoved();

                couponLayout.setAppliedCoupon((CouponVm) null);
                couponLayout.setEditTextBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.pale_grey), AppUtils.dpToPx(100f)));
                couponLayout.showEditText();
            }
        };

        couponLayout.setCouponClickListener(couponClickListener);
        // The dotted line shows only until the input is opened or a coupon is bound.
        couponLayout.setDottedLineVisibility(View.VISIBLE);
        // Loads the default circle drawable here; setData loads it again with the drawable chosen
        // by WizardUtils and tints it by theme.
        ImageRequestBuilder builder = ImageRequestBuilder.with(getContext());
        builder.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_wizard_circle));
        builder.setTarget((UrlImageView) findViewById(R.id.wizard_circle));
        builder.load();

    }

    public void setData(WizardCardItemConfig data) {
        membershipAmountTitleView.setText(data.membershipAmountTitle);

        membershipAmountView.setText(data.membershipAmount);

        // Each discount row is shown only when both its title and its amount are non-empty; for
        // example, a title of "Discount" with an empty amount hides the whole row.
        if (TextUtils.isEmpty(data.discountTitle) || TextUtils.isEmpty(data.discountAmount)) {
            discountDetails.setVisibility(View.GONE);
        } else {
            discountTitleView.setText(data.discountTitle);

            discountAmountView.setText(data.discountAmount);
            discountDetails.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(data.previousPaymentDiscountTitle) && !TextUtils.isEmpty(data.previousPaymentDiscountAmount)) {
            previousDiscountTitleView.setText(data.previousPaymentDiscountTitle);

            previousDiscountAmountView.setText(data.previousPaymentDiscountAmount);
            previousDiscountDetails.setVisibility(View.VISIBLE);
        } else {
            previousDiscountDetails.setVisibility(View.GONE);
        }

        payableAmountTitleView.setText(data.payableAmountTitle);
        payableAmountSubtitleView.setText(data.payableAmountSubtitle);
        payableAmountView.setText(data.payableAmount);
        ImageRequestBuilder builder = ImageRequestBuilder.with(getContext());
        builder.setBackgroundDrawable(getResources().getDrawable(WizardUtils.getLogoResId()));
        builder.setTarget((UrlImageView) findViewById(R.id.wizard_circle));
        builder.load();
        WizardUtils.tintImage(data.theme, wizardCircleImage);

        // The plan name is coloured with the theme's primary colour, so it matches the tinted
        // circle.
        OyoTextView membershipPlan = (OyoTextView) findViewById(R.id.tv_membership_plan);
        membershipPlan.setText(data.membershipPlanName);
        membershipPlan.setTextColor(WizardUtils.getPlanTheme(data.theme).getColor());

        showPromo = data.showPromo;
        referralCode = data.referralCode;

        // Visibility and hint are reset on every setData, so a second call with showPromo false
        // hides an input that was shown before.
        couponLayout.setVisibility(showPromo ? VISIBLE : GONE);
        couponLayout.setHint(ResourceUtils.getString(R.string.enter_promo_code));

        // A coupon is bound only when present; without one, the widget keeps whatever state it
        // already had.
        if (data.couponVm != null) {
            bindCoupon(data.couponVm);
        }
    }


    /**
     * couponVm must be non-null because its applied flag is read directly. An applied coupon shows
     * its applied view with no field background. Otherwise the widget returns to the pale grey
     * input fed with couponVm, using the same 15dp bottom margin as when the input is opened.
     */
    public void bindCoupon(CouponVm couponVm) {
        couponLayout.setVisibility(showPromo ? VISIBLE : GONE);
        // Ends any loading shown while the apply request was pending.
        couponLayout.stopLoading();
        couponLayout.setDottedLineVisibility(View.GONE);
        if (couponVm.applied) {
            couponLayout.showApplied(couponVm);
            couponLayout.setEditTextBackground(null);
        } else {
            couponLayout.showEditText();
            couponLayout.setEditTextBackground(DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color.pale_grey), AppUtils.dpToPx(100f)));
            couponLayout.showCouponInput(couponVm);
            ViewGroup.MarginLayoutParams newParams = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            ViewGroup.MarginLayoutParams oldParams = (LinearLayoutCompat.LayoutParams) couponLayout.getLayoutParams();
            newParams.setMargins(oldParams.leftMargin, oldParams.topMargin, oldParams.rightMargin, AppUtils.dpToPx(15f));
            couponLayout.setLayoutParams(newParams);
        }
    }

    public void setListener(WizardCardListener listener) {
        // Setting the listener also triggers the referral check, so calling it twice may apply the
        // same code twice.
        this.listener = listener;
        applyReferralCode();
    }

    private void applyReferralCode() {
        // Applies only when a code exists and the coupon area is visible, which means showPromo
        // was true at the last setData; the listener is told after the widget receives the code.
        boolean isValid = !StringUtils4.isNullOrEmpty(referralCode) && (couponLayout.getVisibility() == VISIBLE);
        if (isValid) {
            couponLayout.applyCouponCode(referralCode);
            if (listener != null) {
                listener.onReferralCodeApplied(referralCode);
            }
        }
    }

    /**
     * Forwards a typed code to the listener; without a listener the code is dropped.
     */
    private void dispatchCode(String code) {
        if (listener != null) {
            listener.onApplyCoupon(code);
        }
    }
}
