/*
 * Shows a row with the room price, a slashed price and discount chips joined by plus icons, or a
 * title in place of the prices. bindPrice fills the prices and appends chips, and setTitleText
 * swaps the prices for a title. clearPrices empties the chips and hides the title. The chip text
 * size is read from discountSize when chips are built, so setDiscountSize must come before
 * bindPrice to affect them.
 */
package com.lormevan.consumer.search_v2.presentation.ui.view.listing.hotel_card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.search.results.listing.v2.views.IconImageTextView;
import com.lormevan.consumer.search_v2.network.model.Discount;
import com.lormevan.consumer.search_v2.network.model.PriceConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

import java.util.List;

import unnamed.AppUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.IconUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IconTextViewModel;
import unnamed.LabelDrawable;
import unnamed.PricingViewListingV2Binding;
import unnamed.ResourceUtils;

public final class PricingView extends OyoLinearLayout {

    public final PricingViewListingV2Binding binding;
    /**
     * Text size for discount chips, 14 by default. Changing it does not resize chips already
     * added.
     */
    public float discountSize;

    public PricingView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public PricingView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public PricingView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        PricingViewListingV2Binding inflate = PricingViewListingV2Binding
                .inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n        LayoutI…ontext), this, true\n    )");
        this.binding = inflate;
        this.discountSize = 14.0f;
        setLayoutParams(new LinearLayoutCompat.LayoutParams(-1, -2));
        setOrientation(HORIZONTAL);
        // START, so the row aligns to the start edge in both LTR and RTL layouts.
        setGravity(Gravity.START);
    }

    /**
     * Builds a 10dp square showing the plus icon drawn in ViewCompat.MEASURED_STATE_MASK, whose
     * value 0xFF000000 serves as opaque black. The 4dp padding is on the left, top and right only.
     */
    public final void addPlusIcon() {
        int size = AppUtils2.dpToPx(10.0f);
        int padding = AppUtils2.dpToPx(4.0f);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setBackground(DrawableUtils.createIconDrawable(ResourceUtils.getString(R.string.icon_plus), size,
                ViewCompat.MEASURED_STATE_MASK, size, LabelDrawable.DrawMode.FILL));
        imageView.setPadding(padding, padding, padding, 0);
        this.binding.discountContainer.addView(imageView);
    }

    public final void clearPrices() {
        this.binding.discountContainer.removeAllViews();
        this.binding.titleText.setVisibility(GONE);
    }

    /**
     * Adds a plus icon before every chip but the first, so three discounts give chip, plus, chip,
     * plus, chip: five views. A null entry still gets a chip with a null label, black text and
     * icon code 0. A null list adds nothing.
     */
    public final void addDiscounts(List<Discount> list) {
        if (list != null) {
            int size = list.size();
            int i = 0;
            while (i < size) {
                int next = i + 1;
                Discount discount = list.get(i);
                if (i != 0) {
                    addPlusIcon();
                }
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                IconImageTextView iconImageTextView = new IconImageTextView(context, null, 0, 6, null);
                iconImageTextView.setTextSize(this.discountSize);
                iconImageTextView.setPadding(AppUtils2.dpToPx(4.0f), 0, AppUtils2.dpToPx(4.0f), 0);
                // A missing or unparsable text color falls back to black.
                iconImageTextView.setTextColor(AppUtils2.parseColor(discount == null ? null : discount.getTextColor(),
                        ResourceUtils.getColor(R.color.black)));
                String label = discount == null ? null : discount.getLabel();
                Integer iconCode;
                OyoIcon icon = IconUtils.getIcon(
                        discount != null && (iconCode = discount.getIconCode()) != null ? iconCode.intValue() : 0);
                iconImageTextView.setIconTextItem(new IconTextViewModel(label, icon, null, null, 12, null));
                this.binding.discountContainer.addView(iconImageTextView);
                i = next;
            }
        }
    }

    /**
     * Chips are appended, not replaced, so clearPrices must run before binding again or the
     * previous price's chips pile up. A null config hides the whole view.
     */
    public final void bindPrice(PriceConfig priceConfig) {
        if (priceConfig == null) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        PricingViewListingV2Binding pricingViewBinding = this.binding;
        // Prices and title are shown one at a time. Binding prices hides the title, and only a
        // later setTitleText brings it back.
        pricingViewBinding.titleText.setVisibility(GONE);
        TextView textView = pricingViewBinding.roomPriceText;
        textView.setText(priceConfig.getRoomPrice());
        textView.setVisibility(VISIBLE);
        TextView textView2 = pricingViewBinding.slasherPriceText;
        textView2.setVisibility(VISIBLE);
        textView2.setText(priceConfig.getSlasherPrice());
        addDiscounts(priceConfig.getDiscounts());
    }

    public final void setDiscountSize(float discountSize) {
        this.discountSize = discountSize;
    }

    /**
     * Applied at once to the two price texts, in the sp units that TextView.setTextSize(float)
     * uses.
     */
    public final void setTextSizes(float priceSize, float slasherPriceSize) {
        PricingViewListingV2Binding pricingViewBinding = this.binding;
        pricingViewBinding.roomPriceText.setTextSize(priceSize);
        pricingViewBinding.slasherPriceText.setTextSize(slasherPriceSize);
    }

    /**
     * A null or empty title hides only the title and leaves the prices as they are. A non-empty
     * title is shown and both prices are hidden.
     */
    public final void setTitleText(String title) {
        TextView textView = this.binding.titleText;
        if (title == null || title.length() == 0) {
            textView.setVisibility(GONE);
            return;
        }
        textView.setVisibility(VISIBLE);
        textView.setText(title);
        PricingViewListingV2Binding pricingViewBinding = this.binding;
        pricingViewBinding.roomPriceText.setVisibility(GONE);
        pricingViewBinding.slasherPriceText.setVisibility(GONE);
    }

    /**
     * Only "black" changes anything: the room price becomes white and the slashed price white with
     * alpha factor 0.55. Any other value leaves the current colors in place and does not undo an
     * earlier black theme.
     */
    public final void setViewTheme(String viewTheme) {
        Intrinsics.checkNotNullParameter(viewTheme, "viewTheme");
        PricingViewListingV2Binding pricingViewBinding = this.binding;
        if (Intrinsics.areEqual(viewTheme, "black")) {
            int white = ResourceUtils.getColor(getContext(), R.color.white);
            pricingViewBinding.roomPriceText.setTextColor(white);
            pricingViewBinding.slasherPriceText.setTextColor(AppUtils2.applyAlpha(white, 0.55f));
        }
    }
}
