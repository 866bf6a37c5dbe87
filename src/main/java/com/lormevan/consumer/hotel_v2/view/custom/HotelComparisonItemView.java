/*
 * Renders one hotel card in a comparison list. The constructor inflates the data-binding layout
 * into this frame and keeps the binding. bind fills the image, name, address, category and rating,
 * then either marks the hotel sold out or hands off to updatePrice. updatePrice picks display
 * strings from the hotel's cached price info and ends with setupTaxView, which adds a tax line
 * only when the selected category's pricing is tax-exclusive. bind writes slasherPercentage and
 * earlyCheckInVisible back onto the Hotel it receives, so the model changes as a side effect.
 */
package com.lormevan.consumer.hotel_v2.view.custom;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.MrcCategoryWisePricing;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.hotel_v2.model.vm.HotelSelectionVm;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.HotelComparisonItemBinding;
import unnamed.HotelShortlistManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.StringCompareUtils;
import unnamed.StringUtils;
import unnamed.WidgetConfigMapper;

public final class HotelComparisonItemView extends FrameLayout {

    /**
     * Assigned in the constructor and read by every other method. It is public and mutable, so
     * code outside this class can replace it.
     */
    public HotelComparisonItemBinding binding;

    // Applies the default arguments selected by the bit mask.
    public HotelComparisonItemView(Context context, AttributeSet attrs, int defStyleAttr,
                                   int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 drops attrs and bit 4 resets defStyleAttr. For example, a mask of 6 yields
        // this(context, null, 0), and a mask of 0 passes both through unchanged.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public HotelComparisonItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotelComparisonItemView(@NonNull Context context, @Nullable AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets full width and content height on the card itself before the layout is inflated into
        // it.
        setLayoutParams(
                new MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing true attaches the inflated root as a child of this FrameLayout. The cast below
        // throws ClassCastException if the layout generates a different binding class.
        ViewDataBinding inflated =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.item_comparison_hotel_widget, this, true);
        HotelComparisonItemBinding binding = (HotelComparisonItemBinding) inflated;
        this.binding = binding;
        binding.hotelNameText.applyDecoration();
        binding.priceText.applyDecoration();
        binding.selectionText.applyDecoration();
    }

    /**
     * Converts 6 dp to pixels through AppUtils, so the visual elevation stays the same across
     * screen densities.
     */
    public final void applyCardElevation() {
        binding.cardView.setCardElevation(AppUtils.dpToPx(6.0f));
    }

    public final void bind(
            @NonNull Hotel hotel,
            double slasherPercentage,
            @NonNull SearchParams searchParams,
            @NonNull HotelSelectionVm hotelSelectionVm) {
        HotelComparisonItemBinding binding = this.binding;
        // Requests the small-sized image variant, shows the placeholder until it loads, and crops
        // to fill the image view.
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toSizedUrl(hotel.getHotelImageUrl(), "small"))
                .imageView(binding.hotelImage)
                .placeholderRes(R.drawable.image_hotel_placeholder_v2)
                .cropToFit(true)
                .into();
        binding.hotelNameText.setText(
                HotelShortlistManager.getHotelName(hotel));
        binding.addressText.setText(
                HotelShortlistManager.getShortAddress(hotel));
        WidgetConfigMapper.applyCategoryStyle(
                getContext(),
                hotel.category,
                binding.categoryLayout,
                binding.categoryIcon,
                binding.categoryName);
        // Stores the slasher percentage on the shared Hotel object, so any other holder of the
        // same instance sees the new value.
        hotel.slasherPercentage = slasherPercentage;
        // Uses the smallest entry as the tightest availability. For example, available_rooms [3,
        // 1, 2] gives 1, so a search for 2 rooms is shown as sold out. The check is skipped when
        // the search has no rooms config.
        int availableRooms = AppUtils.minOfList(hotel.available_rooms);
        if (searchParams.getRoomsConfig() != null &&
                searchParams.getRoomCount() > availableRooms) {
            // In the sold-out branch, the slasher, discount and tax lines are hidden, and the
            // price slot shows the sold-out label over a 30% black overlay on the image.
            hideSlasher();
            binding.taxText.setVisibility(GONE);
            binding.priceText.setText(R.string.sold_out);
            binding.priceText.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.yellow));
            binding.hotelImage.setForeground(
                    ContextCompat.getDrawable(getContext(), R.color.black_with_opacity_30));
        } else {
            // Colour and foreground are set explicitly because bind can run again on the same
            // view, and an earlier sold-out styling must be undone. updatePrice and setupTaxView
            // reset the other lines.
            binding.priceText.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.black));
            binding.hotelImage.setForeground(
                    ContextCompat.getDrawable(getContext(), R.color.transparent));
            hotel.earlyCheckInVisible = Boolean.FALSE;
            updatePrice(hotel, searchParams, slasherPercentage);
        }
        // Rating and selection text are refreshed in both branches.
        binding.ratingView.updateRating(hotel.rating, true, true);
        setHotelSelectionText(hotelSelectionVm);
    }

    private final void setHotelSelectionText(@NonNull HotelSelectionVm hotelSelectionVm) {
        OyoTextView textView = binding.selectionText;
        textView.setText(hotelSelectionVm.getText());
        textView.setTextColor(hotelSelectionVm.getTextColor());
    }

    /**
     * Public so that a price change can be redrawn without a full bind. The main price uses the
     * server's reduced display string when it is non-empty, and otherwise formats the average
     * reduced price with the hotel's currency symbol.
     */
    public final void updatePrice(
            @NonNull Hotel hotel, @NonNull SearchParams search, double slasherPercentage) {
        HotelComparisonItemBinding binding = this.binding;
        PriceInfo priceInfo =
                hotel.getCachedPriceInfo(search.getRoomsConfig(), slasherPercentage);
        CharSequence reducedDisplayPrice = priceInfo.getReducedDisplayPrice();
        String formattedDisplayPrice = reducedDisplayPrice != null && reducedDisplayPrice.length() != 0 ?
                StringUtils.formatDisplayPrice(hotel.currencySymbol, priceInfo.getReducedDisplayPrice()) :
                StringUtils.formatPrice(hotel.currencySymbol, priceInfo.getAverageReducedPrice());
        binding.priceText.setText(formattedDisplayPrice);
        binding.priceText.setTextSize(14);
        binding.slasherPriceText.setTextSize(12);
        binding.discountText.setTextSize(10);
        // The discount label prefers the display percentage string and otherwise formats
        // getPercentageReduced; either value is placed into the off_percentage resource. The
        // struck-through price follows the same rule of display string first, then average slasher
        // price.
        if (priceInfo.hasSlasher()) {
            CharSequence normalDiscountDisplayPercentage = priceInfo.getNormalDiscountDisplayPercentage();
            String discountText =
                    normalDiscountDisplayPercentage != null && normalDiscountDisplayPercentage.length() != 0 ?
                    priceInfo.getNormalDiscountDisplayPercentage() :
                    StringUtils.formatPercentage(priceInfo.getPercentageReduced());
            binding.discountText.setText(
                    ResourceUtils.getFormattedString(R.string.off_percentage, discountText));
            binding.discountText.setVisibility(VISIBLE);
            binding.slasherPriceText.setVisibility(VISIBLE);
            CharSequence slasherDisplayPrice = priceInfo.getSlasherDisplayPrice();
            String price = slasherDisplayPrice != null && slasherDisplayPrice.length() != 0 ?
                    StringUtils.formatDisplayPrice(hotel.currencySymbol, priceInfo.getSlasherDisplayPrice()) :
                    StringUtils.formatPrice(hotel.currencySymbol, priceInfo.getAverageSlasherPrice());
            binding.slasherPriceText.setText(price);
        } else {
            // Both slasher views are hidden so that a previous bind with a discount leaves no
            // stale values.
            binding.slasherPriceText.setVisibility(GONE);
            binding.discountText.setVisibility(GONE);
        }
        setupTaxView(hotel);
    }

    /**
     * The tax line starts hidden and stays hidden unless a category is selected (an id of 0 counts
     * as none), that category has a pricing entry, and that entry is marked exclusive.
     */
    private final void setupTaxView(@NonNull Hotel hotel) {
        TextView taxTextView = binding.taxText;
        taxTextView.setVisibility(GONE);
        int catId = hotel.selectedCategoryId;
        if (catId == 0 || hotel.categoryWisePricing == null || !hotel.categoryWisePricing.containsKey(catId)) {
            return;
        }
        MrcCategoryWisePricing categoryWisePricing = hotel.categoryWisePricing.get(hotel.selectedCategoryId);
        if (categoryWisePricing == null) {
            return;
        }

        // Any clusivity value other than "exclusive" returns here with the tax line still hidden.
        if (!StringCompareUtils.areEqual("exclusive", categoryWisePricing.getTaxClusivity(), true)) {
            return;
        }

        taxTextView.setVisibility(VISIBLE);
        TaxInfo taxInfo = categoryWisePricing.getTaxInfo();
        // A missing tax amount, or one not above zero, shows the inclusive-of-taxes text. The
        // negated comparison also sends NaN down this path.
        if (taxInfo == null || taxInfo.getTotalTax() == null ||
                !(taxInfo.getTotalTax().doubleValue() > 0.0)) {
            taxTextView.setText(
                    ResourceUtils.getString(R.string.inclusive_of_taxes));
            return;
        }
        // A positive total tax is converted to float, formatted with the currency symbol and
        // placed into the taxes_with_amount string.
        String taxText =
                StringUtils.formatPrice(hotel.currencySymbol, taxInfo.getTotalTax().floatValue());
        taxTextView.setText(
                ResourceUtils.getStringWithContext(getContext(), R.string.taxes_with_amount, taxText));
    }

    /**
     * Used by the sold-out branch of bind. The tax line is hidden separately there.
     */
    public final void hideSlasher() {
        binding.discountText.setVisibility(GONE);
        binding.slasherPriceText.setVisibility(GONE);
    }

}
