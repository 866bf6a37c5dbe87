/*
 * Renders a vertical list of referral offers from a post-checkout config. Each offer becomes a
 * bold title followed by one horizontal row per subtitle, and each row holds an icon and bold
 * text. The constructor sets the full-width vertical layout once. bind then rebuilds every child
 * from the config, and bindWithPayload ignores the payload and calls bind. New child views are
 * built on every bind and none are reused.
 */
package com.lormevan.consumer.referral.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralOfferConfig;
import com.lormevan.consumer.referral.model.widgets.ReferralOffer;
import com.lormevan.consumer.referral.model.widgets.ReferralOffers;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

import unnamed.BindableView;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;

public final class AppReferralOfferWidgetView extends LinearLayout implements BindableView<PostCheckoutReferralOfferConfig> {

    // Bits 2 and 4 of the mask replace the attribute set and the style with their defaults.
    public AppReferralOfferWidgetView(Context context, AttributeSet attributeSet, int defStyle, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyle);
    }

    public AppReferralOfferWidgetView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        setupLayout();
    }

    /**
     * Builds a new icon on each call, wrap-content wide and match-parent tall (-2, -1), so the
     * icon fills the height of the row it is placed in.
     */
    private final ImageView getSubTitleImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new LayoutParams(-2, -1));
        imageView.setImageResource(R.drawable.ic_referral_offer);
        return imageView;
    }

    public final TextView makeSubtitleTextView(String subtitle) {
        OyoTextView oyoTextView = new OyoTextView(getContext());
        oyoTextView.setText(subtitle);
        // Unit 0 is pixels, which matches the pixel value that getDimension returns for the
        // dimension resource.
        oyoTextView.setTextSize(0, getResources().getDimension(R.dimen.text_size_medium));
        oyoTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black_with_opacity_87));
        // Only left padding is set, which separates the text from the icon that comes before it in
        // the row.
        oyoTextView.setPadding((int) getResources().getDimension(R.dimen.margin_dp_16), 0, 0, 0);
        oyoTextView.setTypeface(null, Typeface.BOLD);
        return oyoTextView;
    }

    public final TextView makeOfferTitleView(ReferralOffer referralOffer) {
        TextView textView = new TextView(getContext());
        textView.setText(referralOffer.getTitle());
        textView.setTextSize(0, getResources().getDimension(R.dimen.text_size_large));
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.dark_gray));
        // The view is wrap-content on both sides. The top margin spaces each offer from the
        // content above it, and the bottom margin spaces it from its first subtitle row.
        LayoutParams layoutParams = new LayoutParams(-2, -2);
        layoutParams.setMargins(0, (int) getResources().getDimension(R.dimen.margin_dp_20), 0, (int) getResources().getDimension(R.dimen.padding_dp_5));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public final void setupLayout() {
        // Width is match-parent and height is wrap-content. Orientation 1 is vertical, so titles
        // and rows stack top to bottom.
        setLayoutParams(new MarginLayoutParams(-1, -2));
        setOrientation(1);
    }

    @Override
    public void bind(PostCheckoutReferralOfferConfig postCheckoutReferralOfferConfig) {
        ReferralOffers data;
        List<ReferralOffer> offers;
        List<ReferralOffer> offerList = null;
        // A null config, null data and a null offer list all end as an empty list, so the loop
        // below only clears the view.
        if (!(postCheckoutReferralOfferConfig == null || (data = postCheckoutReferralOfferConfig.getData()) == null)) {
            offerList = data.getOffers();
        }
        if (offerList == null) {
            offers = CollectionsKt.emptyList();
        } else {
            offers = offerList;
        }

        // Earlier offers are removed first, so a rebind shows only the new ones.
        removeAllViews();
        for (ReferralOffer referralOffer : offers) {
            addView(makeOfferTitleView(referralOffer));
            // Each subtitle gets its own horizontal row (orientation 0) with vertical padding,
            // icon first and then text. getSubtitles is iterated directly, so a null subtitle list
            // would throw here.
            for (String subtitle : referralOffer.getSubtitles()) {
                OyoLinearLayout oyoLinearLayout = new OyoLinearLayout(getContext());
                oyoLinearLayout.setOrientation(0);
                oyoLinearLayout.setLayoutParams(new LayoutParams(-1, -2));
                oyoLinearLayout.setPadding(0, (int) getResources().getDimension(R.dimen.padding_dp_5), 0, (int) getResources().getDimension(R.dimen.padding_dp_5));
                oyoLinearLayout.addView(getSubTitleImageView());
                oyoLinearLayout.addView(makeSubtitleTextView(subtitle));
                addView(oyoLinearLayout);
            }
        }
    }

    @Override
    public void bindWithPayload(PostCheckoutReferralOfferConfig postCheckoutReferralOfferConfig, Object payload) {
        // The payload is ignored, so a partial update rebuilds everything just like a full bind.
        bind(postCheckoutReferralOfferConfig);
    }
}
