/*
 * Shows a coupon banner in search results, covered by a running shimmer placeholder until data
 * arrives. bind reads the coupon info from the config, stops and hides the shimmer, and fills the
 * title, description and a colored icon drawable. It then publishes a coupon event with the code.
 * A terms link appears only when the coupon has a T&C CTA with a non-empty action URL. Tapping it
 * publishes a coupon event carrying a CTA event, then a T&C log event. The position field holds
 * the list position tag from each bind so the click handler can report it.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCouponInfo;
import com.lormevan.consumer.search_v2.network.model.SearchResultsCouponInfoConfig;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

import unnamed.AppUtils2;
import unnamed.CouponInfoEvent;
import unnamed.CtaEvent;
import unnamed.BooleanUtils;
import unnamed.ExtensionsKt;
import unnamed.IconUtils;
import unnamed.FilterAnalyticsEvent;
import unnamed.OyoWidgetCallback;
import unnamed.ResourceUtils;
import unnamed.SearchEventHub;
import unnamed.SearchResultsCouponInfoBinding;
import unnamed.TextBadgeDrawable;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchResultsCouponInfoView extends OyoConstraintLayout implements
        OyoWidgetCallback<SearchResultsCouponInfoConfig> {
    public SearchEventHub callback;
    /**
     * Copied from the list position tag on every bind, even when the coupon data is null.
     */
    public Integer position;
    public final SearchResultsCouponInfoBinding binding;

    /**
     * Renders the mapped icon as a text glyph in a badge drawable that wraps its content. The text
     * is 28dp, colored through parseColorOr with black as the fallback.
     */
    public final Drawable buildIconDrawable(int iconCode, String color) {
        TextBadgeDrawable textBadgeDrawable = new TextBadgeDrawable();
        textBadgeDrawable.setText(ResourceUtils.getNonEmptyString(IconUtils.getIcon(iconCode).iconId));
        textBadgeDrawable.setTextSize((float) AppUtils2.dpToPx(28.0f));
        textBadgeDrawable.setSizeMode(TextBadgeDrawable.SizeMode.WRAP);
        textBadgeDrawable.setTextColor(AppUtils2.parseColorOr(color, ResourceUtils.getColor(R.color.black)));
        return textBadgeDrawable;
    }

    public final SearchEventHub getCallback() {
        return this.callback;
    }

    public final Integer getPosition() {
        return this.position;
    }

    /**
     * Makes the shimmer layout visible with duration 2000, a translucent white color and a 0.4
     * mask width. The start itself is posted through ShimmerStartRunnable rather than called
     * inline.
     */
    public final void startShimmer() {
        OyoShimmerLayout shimmerLayout = this.binding.shimmerLayout;
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.setShimmerAnimationDuration(2000);
        shimmerLayout.setShimmerColor(ResourceUtils.getColor(R.color.white_with_opacity_30));
        shimmerLayout.setMaskWidth(0.4f);
        shimmerLayout.post(new ShimmerStartRunnable(shimmerLayout));
    }

    public final void setCallback(SearchEventHub searchEventHub) {
        this.callback = searchEventHub;
    }

    public final void setPosition(Integer position) {
        this.position = position;
    }

    public SearchResultsCouponInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SearchResultsCouponInfoBinding inflate = SearchResultsCouponInfoBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflate;
        int dimension2 = (int) ResourceUtils.getDimension(R.dimen.margin_dp_4);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        // A bottom margin of margin_dp_4 separates this banner from the next row.
        layoutParams.setMargins(0, 0, 0, dimension2);
        setLayoutParams(layoutParams);
        setBackgroundColor(ResourceUtils.getColorWithContext(context, R.color.search_snackbar));
        // The shimmer starts at construction, so a view that has not been bound yet shows the
        // placeholder.
        startShimmer();
    }

    // Default-arguments constructor: mask bits 2 and 4 fall back to null attrs and a zero style.
    public SearchResultsCouponInfoView(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void bind(SearchResultsCouponInfoConfig config) {
        SearchResultsCouponInfo searchResultsCouponInfo;
        if (config == null || (searchResultsCouponInfo = config.getData()) == null) {
            searchResultsCouponInfo = null;
        }
        this.position = (Integer) getTag(R.id.list_item_position);
        if (searchResultsCouponInfo != null) {
            OyoShimmerLayout shimmerLayout = this.binding.shimmerLayout;
            // The stop is posted to the view's queue, while the layout itself is hidden at once.
            shimmerLayout.post(new ShimmerStopRunnable(shimmerLayout));
            shimmerLayout.setVisibility(View.GONE);
            SearchResultsCouponInfoBinding binding = this.binding;
            TextView title = binding.titleView;
            title.setText(searchResultsCouponInfo.getTitle());
            SearchEventHub searchEventHub = this.callback;
            if (searchEventHub != null) {
                // Published on every bind that has data, before any click, carrying only the code.
                searchEventHub.publish(5, new CouponInfoEvent(searchResultsCouponInfo.getCode(), null, 2, null));
            }
            TextView description = binding.descriptionView;
            description.setText(searchResultsCouponInfo.getDescription());
            TextView rightSpannableString = binding.rightSpannableStringView;
            rightSpannableString.setText(searchResultsCouponInfo.getCode());
            LinearLayout rightSpannableStringContainer = binding.rightSpannableStringContainer;
            // Hidden by default and shown again below only when a T&C URL exists, so a rebind
            // without one hides the link.
            rightSpannableStringContainer.setVisibility(View.GONE);
            ImageView dealHeaderImage = binding.dealHeaderImage;
            // A missing icon code maps as 0, and a missing color becomes an empty string before
            // buildIconDrawable.
            int intOrZero = BooleanUtils.intOrZero(searchResultsCouponInfo.getIconCode());
            String iconColor = searchResultsCouponInfo.getIconColor();
            if (iconColor == null) {
                iconColor = "";
            }
            dealHeaderImage.setBackground(buildIconDrawable(intOrZero, iconColor));
            ClickToActionModel tncCta2 = searchResultsCouponInfo.getTncCta();
            CharSequence actionUrl = tncCta2 != null ? tncCta2.getActionUrl() : null;
            if (actionUrl != null && actionUrl.length() != 0) {
                LinearLayout rightSpannableStringContainer2 = binding.rightSpannableStringContainer;
                rightSpannableStringContainer2.setVisibility(View.VISIBLE);
                TextView rightSpannableString2 = binding.rightSpannableStringView;
                ClickToActionModel tncCta3 = searchResultsCouponInfo.getTncCta();
                String ctaTitle = tncCta3 != null ? tncCta3.getTitle() : null;
                rightSpannableString2.setText(ctaTitle == null ? "" : ctaTitle);
                // The handler reports this bind's coupon. The position, by contrast, is read from
                // the field at click time, so it reflects the latest bind.
                final SearchResultsCouponInfo couponData = searchResultsCouponInfo;
                binding.rightSpannableStringView.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View it) {
                        SearchEventHub callback = SearchResultsCouponInfoView.this.getCallback();
                        if (callback != null) {
                            String code = couponData.getCode();
                            ClickToActionModel tncCta = couponData.getTncCta();
                            // The CTA event carries the T&C action URL, the bound config and the
                            // current position, and is published before the log event.
                            callback.publish(5, new CouponInfoEvent(code, new CtaEvent(tncCta != null ? tncCta.getActionUrl() : null, config, SearchResultsCouponInfoView.this.getPosition())));
                        }
                        SearchEventHub callback2 = SearchResultsCouponInfoView.this.getCallback();
                        if (callback2 != null) {
                            callback2.publish(9, new FilterAnalyticsEvent(config, SearchResultsCouponInfoView.this.getPosition(), FilterAnalyticsEvent.EventType.TNC_CLICK, null, null, null));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void bind(SearchResultsCouponInfoConfig data, Object payload) {
        // The payload is ignored, so each call rebinds from the config alone.
        bind(data);
    }
}
