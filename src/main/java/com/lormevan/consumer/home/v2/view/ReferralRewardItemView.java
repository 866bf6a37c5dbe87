/*
 * Renders one referral reward card in one of two sizes. BIG cards span the screen minus side
 * margins and load an image. SMALL cards take half the screen and hide the image. bindItem fills
 * the title, subtitle and footer, plus up to two coupon tags whose colors are parsed with resource
 * fallbacks. Each part is shown or hidden explicitly, so a reused card carries nothing stale. The
 * constructor inflates the binding, computes both widths once from display metrics, and applies
 * the card fill, corner radius, right padding and bold title font.
 */
package com.lormevan.consumer.home.v2.view;

import unnamed.FontManager;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.CouponTag;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ImageLoader;
import unnamed.ReferralRewardItemBinding;
import unnamed.ReferralRewardVm;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;
import unnamed.AppUtils2;

public final class ReferralRewardItemView extends OyoLinearLayout {
    /**
     * Title sizes in sp: 20 for BIG and 16 for SMALL.
     */
    public static final float bigTextSize = 20f;
    public static final float smallTextSize = 16f;

    /**
     * The Companion class holds no members of its own.
     */
    public static final Companion Companion = new Companion(null);
    public ReferralRewardItemBinding binding;
    /**
     * Computed once at construction; for example, a width of 1080 px gives 540.
     */
    public final int halfScreenWidth;
    /**
     * Screen width minus twice margin_dp_16; for example, 1080 px with a 48 px margin gives 984.
     */
    public final int fullWidth;

    /**
     * Bit 2 of mask replaces attrs with null and bit 4 replaces defStyleAttr with 0. For example,
     * a mask of 6 delegates as (context, null, 0).
     */
    public ReferralRewardItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }


    public final void bindItem(ReferralRewardVm referralRewardItemVm) {
        // A size that is neither BIG nor SMALL changes none of the width, image or title size,
        // which then keep their values from the previous bind.
        switch (referralRewardItemVm.getItemSize()) {
            case BIG: {
                    // Replaces any layout params with a fixed width and wrap-content height.
                    setLayoutParams(new ViewGroup.LayoutParams(this.fullWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                    binding.imageContainer.setVisibility(View.VISIBLE);
                    UrlImageView image = binding.rewardImage;
                    // Only BIG cards load an image; SMALL cards hide the container without loading
                    // anything.
                    ImageLoader.with(image.getContext()).url(referralRewardItemVm.getImageUrl()).imageView(image).into();
                    getMinimumWidth();

                    binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bigTextSize);
                    break;
            }
            case SMALL:
                setLayoutParams(new ViewGroup.LayoutParams(this.halfScreenWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                binding.imageContainer.setVisibility(View.GONE);
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
                break;
        }


        CouponTag primaryViewTag = referralRewardItemVm.getPrimaryTag();
        OyoTextView primaryView = null;
        if (primaryViewTag != null) {
            primaryView = binding.primaryCouponView;
            primaryView.setVisibility(View.VISIBLE);
            // An unparsable text color falls back to white and an unparsable sheet color to
            // home_coupon_code_bg_color.
            primaryView.setTextColor(AppUtils2.parseColorOrDefault(primaryViewTag.getTextColor(), ResourceUtils.getColor(R.color.white)));
            primaryView.setText(primaryViewTag.getText());
            primaryView.setSheetColor(AppUtils2.parseColorOrDefault(primaryViewTag.getSheetColor(), ResourceUtils.getColor(R.color.home_coupon_code_bg_color)));
        }

        // With no primary tag the view is hidden. With a tag it is made visible above, so one
        // hidden by an earlier bind is shown again.
        if (primaryView == null) {
            binding.primaryCouponView.setVisibility(View.GONE);
        }

        binding.titleView.setText(referralRewardItemVm.getTitle());
        binding.subtitleView.setText(referralRewardItemVm.getSubtitle());

        CouponTag secondaryViewTag = referralRewardItemVm.getSecondaryTag();
        OyoTextView secondaryView = null;
        if(secondaryViewTag != null){
            secondaryView = binding.secondaryCouponView;
            // As with the primary tag, the secondary view is made visible again, so a recycled view
            // shows it whenever a tag exists.
            secondaryView.setVisibility(View.VISIBLE);
            secondaryView.setText(secondaryViewTag.getText());
            // The fallbacks here are arrival_time_bg for the text and white for the sheet.
            secondaryView.setTextColor(AppUtils2.parseColorOrDefault(secondaryViewTag.getTextColor(), ResourceUtils.getColor(R.color.arrival_time_bg)));
            secondaryView.setSheetColor(AppUtils2.parseColorOrDefault(secondaryViewTag.getSheetColor(), ResourceUtils.getColor(R.color.white)));
        }

        if (secondaryView == null) {
            binding.secondaryCouponView.setVisibility(View.GONE);
        }

        binding.footerView.setText(referralRewardItemVm.getFooterText());
    }


    public ReferralRewardItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The inflated layout is attached to this view, and every later binding access goes
        // through the stored binding.
        ReferralRewardItemBinding inflate = ReferralRewardItemBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        DisplayMetrics displayMetrics = ResourceUtils.getDisplayMetrics();
        // Both widths are fixed here, so a later change in display metrics does not resize cards
        // already built.
        this.halfScreenWidth = displayMetrics.widthPixels / 2;
        DisplayMetrics displayMetrics1 = ResourceUtils.getDisplayMetrics();
        this.fullWidth = displayMetrics1.widthPixels - (int)ResourceUtils.getDimension(R.dimen.margin_dp_16) * 2;
        this.setDecorationParams(true, ResourceUtils.getColor(R.color.home_reward_fill_color), 0);
        this.setSheetRadius(ResourceUtils.getDimension(R.dimen.corner_radius));
        // Only the right side is padded, by margin_dp_24.
        this.setPadding(0, 0, (int)ResourceUtils.getDimension(R.dimen.margin_dp_24), 0);
        this.binding.titleView.setTypeface(FontManager.boldTypeface);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
