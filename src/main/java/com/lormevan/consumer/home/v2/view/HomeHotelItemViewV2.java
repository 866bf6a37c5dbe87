/*
 * Displays one hotel card: image, name, address, category badge, rating, wizard badge, price with
 * optional discount, tax line and shortlist icon. bindHotel fills every part and first decides
 * between the priced state and a sold-out state by comparing the requested room count with
 * available_rooms. updatePrice then fills the price, discount and tax views from the hotel's
 * cached PriceInfo. showNonOperational and setSoldOutState switch the card's overlay and labels
 * afterwards and depend on views and mHotel set up earlier. Shortlist toggles are reported to
 * analytics on a background executor.
 */
package com.lormevan.consumer.home.v2.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.MrcCategoryWisePricing;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.ui.view.HomeHotelItemView;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter;

import java.util.Map;

import unnamed.AnalyticsEvents2;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.DrawableUtils;
import unnamed.HotelDisplayUtils;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortListIconView;
import unnamed.StringUtils4;
import unnamed.WidgetConfigMapper;

public class HomeHotelItemViewV2 extends ConstraintLayout {
    public OyoTextView actualPriceView;
    public OyoTextView availPriceView;
    public OyoTextView discountView;
    /**
     * Read only when bindHotel starts the image request, so it must be set before binding to
     * affect that load.
     */
    public RequestListener<Drawable> imageLoadListener;
    /**
     * The last hotel passed to bindHotel; showNonOperational reads its churn CTA.
     */
    public Hotel mHotel;
    public UrlImageView mHotelImage;
    public HomeHotelRatingView mHotelRatingView;
    public SimpleIconView mPowerBreakIcon;
    public ShortListIconView mSavedHotelIcon;
    public OyoTextView mTvNonOperational;
    public OyoTextView mTvViewSimilar;
    public OyoTextView roomTypeText;
    public ImageView roomTypeTextLogo;
    public OyoTextView subTitleView;
    public OyoTextView taxesView;
    public OyoTextView titleView;
    public ImageView triangleView;
    public UrlImageView wizardTagImage;

    /**
     * Only records the wishlist analytics event for the hotel and the new shortlisted state z; it
     * does not change the hotel.
     */
    public static void toggleSavedHotel(Hotel hotel, boolean z) {
        AnalyticsEvents2.trackWishlistHotel(hotel, z);
    }

    public static void postToggleSavedHotel(final Hotel hotel, final boolean z) {
        // Runs the analytics call on BackgroundExecutor instead of the calling thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            public void run() {
                HomeHotelItemViewV2.toggleSavedHotel(hotel, z);
            }
        });
    }

    /**
     * Shows the tax line only when a category is selected, the pricing map has an entry for it and
     * that entry's tax clusivity is "exclusive" (case-insensitive).
     */
    private void setupTaxView(Hotel hotel) {
        // Hidden first, so a reused card does not keep a tax line from an earlier hotel when any
        // check below fails.
        this.taxesView.setVisibility(View.GONE);
        if (hotel.selectedCategoryId != 0) {
            Map<Integer, MrcCategoryWisePricing> map = hotel.categoryWisePricing;
            if (map != null && map.containsKey(Integer.valueOf(hotel.selectedCategoryId))) {
                MrcCategoryWisePricing mrcCategoryWisePricing = hotel.categoryWisePricing.get(Integer.valueOf(hotel.selectedCategoryId));
                if (mrcCategoryWisePricing != null && "exclusive".equalsIgnoreCase(mrcCategoryWisePricing.getTaxClusivity())) {
                    this.taxesView.setVisibility(View.VISIBLE);
                    TaxInfo taxInfo = mrcCategoryWisePricing.getTaxInfo();
                    // A missing total, or a total of zero or less, shows the generic taxes text
                    // instead of an amount; for example, 0.0 gives that text, while 120.5 gives
                    // the amount string.
                    if (taxInfo == null || taxInfo.getTotalTax() == null || !(taxInfo.getTotalTax().floatValue() > 0.0f)) {
                        this.taxesView.setText(ResourceUtils.getString(R.string.inclusive_of_taxes));
                        return;
                    }
                    String currencySymbol = hotel.currencySymbol;
                    this.taxesView.setText(ResourceUtils.getStringWithContext(getContext(), R.string.taxes_with_amount, StringUtils4.formatPrice(currencySymbol, taxInfo.getTotalTax().floatValue())));
                }
            }
        }
    }

    /**
     * Shared by the sold-out and non-operational states to remove the struck-through price and the
     * discount badge together.
     */
    public final void hideDiscountViews() {
        this.discountView.setVisibility(View.GONE);
        this.actualPriceView.setVisibility(View.GONE);
    }

    /**
     * Clears the dimmed image overlay, re-enables the shortlist icon, hides both non-operational
     * labels and the tax line, and shows the available-price view again. The discount views keep
     * their current visibility.
     */
    public void setSoldOutState() {
        this.mHotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.transparent));
        this.mSavedHotelIcon.setEnabled(true);
        this.mTvNonOperational.setVisibility(View.GONE);
        this.mTvViewSimilar.setVisibility(View.GONE);
        this.availPriceView.setVisibility(View.VISIBLE);
        this.taxesView.setVisibility(View.GONE);
    }

    public HomeHotelItemViewV2(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        // Full width, with the height wrapping the inflated content.
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        LayoutInflater.from(getContext()).inflate(R.layout.hotel_widget_item, this, true);
        this.mHotelRatingView = (HomeHotelRatingView) findViewById(R.id.hotel_rating_view);
        this.mSavedHotelIcon = (ShortListIconView) findViewById(R.id.icon_saved_hotel);
        this.roomTypeText = (OyoTextView) findViewById(R.id.tv_room_type_text);
        this.roomTypeTextLogo = (ImageView) findViewById(R.id.room_type_logo);
        this.mHotelImage = (UrlImageView) findViewById(R.id.hotel_image);
        this.titleView = (OyoTextView) findViewById(R.id.hotel_title);
        this.subTitleView = (OyoTextView) findViewById(R.id.hotel_sub_title);
        this.availPriceView = (OyoTextView) findViewById(R.id.hotel_avail_price);
        this.actualPriceView = (OyoTextView) findViewById(R.id.hotel_price_actual);
        this.discountView = (OyoTextView) findViewById(R.id.hotel_discount_percentage);
        this.wizardTagImage = (UrlImageView) findViewById(R.id.wizard_tag_image);
        this.triangleView = (ImageView) findViewById(R.id.triangle_view);
        this.taxesView = (OyoTextView) findViewById(R.id.tv_taxes);
        this.mPowerBreakIcon = (SimpleIconView) findViewById(R.id.power_break_icon);
        this.mTvViewSimilar = (OyoTextView) findViewById(R.id.hotel_view_similar_oyos);
        this.mTvNonOperational = (OyoTextView) findViewById(R.id.hotel_non_operational);
        this.mTvNonOperational.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.badge_micro));
        // The wizard logo is scaled to a 25dp square, placed on a rounded background and tinted
        // with the wizard yellow color.
        float logoSize = (float) AppUtils2.dpToPx(25.0f);
        Drawable wizardLogo = DrawableUtils.getScaledDrawable(getContext(), R.drawable.ic_wizard_logo_1, logoSize, logoSize);
        this.wizardTagImage.setImageDrawable(wizardLogo);
        int wizardColor = ResourceUtils.getColor(R.color.wizard_yellow);
        AppUtils2.setViewBackground(this.wizardTagImage, DrawableUtils.createRoundedDrawable(-16777216, AppUtils2.dpToPx(2.0f)));
        this.wizardTagImage.setColorFilter(wizardColor);
    }

    /**
     * Binds using the "small" image size.
     */
    public void bind(Hotel hotel, double slasherPercentage, SearchParams searchParams, HomeHotelItemView.DisplayFlags displayFlags) {
        bindHotel(hotel, slasherPercentage, searchParams, displayFlags, "small");
    }

    public void bindHotel(Hotel hotel, double slasherPercentage, SearchParams searchParams, HomeHotelItemView.DisplayFlags displayFlags, String imageSize) {
        int i;
        this.mHotel = hotel;
        // Uses the listener set through setImageLoadListener; the image is cropped to fit and
        // shows ic_background_home while loading.
        ImageRequestBuilder placeholderRes = ImageRequestBuilder.with(getContext()).url(UrlImageView.toSizedUrl(hotel.getHotelImageUrl(), imageSize)).imageView(this.mHotelImage).listener(this.imageLoadListener).placeholderRes(R.drawable.ic_background_home);
        placeholderRes.cropToFit(true).into();
        this.titleView.setText(HotelDisplayUtils.getDisplayName(hotel));
        this.subTitleView.setText(HotelDisplayUtils.getDisplayAddress(hotel));
        WidgetConfigMapper.applyCategoryStyle(getContext(), hotel.category, this.roomTypeText, this.roomTypeTextLogo, this.triangleView);
        // Mutates the passed hotel, so the slasher percentage (and, in the bookable branch,
        // earlyCheckInVisible) stays on the model after binding.
        hotel.slasherPercentage = slasherPercentage;
        int minOfList = AppUtils2.minOfList(hotel.available_rooms);
        // The hotel counts as bookable when there is no rooms config or the requested room count
        // is at most the value minOfList returns for available_rooms. If that value is 2, a search
        // for 2 rooms shows prices and a search for 3 shows sold out.
        if (searchParams.getRoomsConfig() == null || searchParams.getRoomCount() <= minOfList) {
            this.availPriceView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            this.mHotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.transparent));
            hotel.earlyCheckInVisible = Boolean.FALSE;
            updatePrice(hotel, searchParams, slasherPercentage);
        } else {
            // In the sold-out state the discount and tax views are hidden, the price slot shows
            // the sold-out text in yellow and the image gets a 30% black overlay.
            hideDiscountViews();
            this.taxesView.setVisibility(View.GONE);
            this.availPriceView.setText(R.string.sold_out);
            this.availPriceView.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
            this.mHotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.black_with_opacity_30));
        }
        this.mHotelRatingView.bindRating(hotel.rating, false);
        WizardInfo wizardInfo = hotel.wizardInfo;
        UrlImageView urlImageView = this.wizardTagImage;
        // The wizard badge is shown only if the display flags allow it, wizardInfo exists, and
        // both its name and its type are non-empty; 0 and 8 are View.VISIBLE and View.GONE.
        if (!displayFlags.hideWizardBadge && wizardInfo != null && !StringUtils4.isNullOrEmpty(wizardInfo.name) && !StringUtils4.isNullOrEmpty(hotel.wizardInfo.type)) {
            i = 0;
        } else {
            i = 8;
        }
        urlImageView.setVisibility(i);
        this.mPowerBreakIcon.setVisibility(hotel.isSlotAvailable ? 0 : 8);
        // Each bind creates a new shortlist presenter, so state from a previous hotel is not
        // carried over on a reused card.
        ShortlistIconPresenter shortlistIconPresenter = new ShortlistIconPresenter(this.mSavedHotelIcon);
        this.mSavedHotelIcon.setPresenter(shortlistIconPresenter);
        shortlistIconPresenter.setListingPage("Home Page");
        shortlistIconPresenter.bindHotel(hotel.id, hotel.city, hotel.name, hotel.address, hotel.cityId, hotel.showAsShortlisted(), hotel.nextApplicableShortlistState(), searchParams.isOthersShortlist(), searchParams.getCityId());
        // Each toggle posts the analytics event for the hotel captured at this bind.
        shortlistIconPresenter.setToggleListener(shortlisted -> postToggleSavedHotel(hotel, shortlisted));
    }

    public final void updatePrice(Hotel hotel, SearchParams searchParams, double slasherPercentage) {
        // All prices below come from this one cached PriceInfo for the current rooms config and
        // slasher percentage.
        PriceInfo cachedPriceInfo = hotel.getCachedPriceInfo(searchParams.getRoomsConfig(), slasherPercentage);
        String displayPrice = StringUtils4.prefixCurrency(hotel.currencySymbol, cachedPriceInfo.getReducedDisplayPrice());
        // If the pre-formatted reduced price string is empty, the average reduced price is
        // formatted with the currency symbol instead.
        if (StringUtils4.isNullOrEmpty(cachedPriceInfo.getReducedDisplayPrice())) {
            displayPrice = StringUtils4.formatPrice(hotel.currencySymbol, cachedPriceInfo.getAverageReducedPrice());
        }
        this.availPriceView.setText(displayPrice);
        // The length includes the currency prefix: a 5-character "$1200" uses sizes 12/10/9, while
        // a 3-character "$99" uses 14/12/10.
        if (displayPrice.length() > 3) {
            this.availPriceView.setTextSize(12.0f);
            this.actualPriceView.setTextSize(10.0f);
            this.discountView.setTextSize(9.0f);
        } else {
            this.availPriceView.setTextSize(14.0f);
            this.actualPriceView.setTextSize(12.0f);
            this.discountView.setTextSize(10.0f);
        }
        // With a slasher, the discount and original prices are shown, each using its display
        // string when it is non-empty and otherwise a value formatted from the numeric field.
        if (cachedPriceInfo.hasSlasher()) {
            String discountText = ResourceUtils.formatString(R.string.off_percentage, cachedPriceInfo.getNormalDiscountDisplayPercentage());
            if (StringUtils4.isNullOrEmpty(cachedPriceInfo.getNormalDiscountDisplayPercentage())) {
                discountText = ResourceUtils.formatString(R.string.off_percentage, StringUtils4.formatNumber(cachedPriceInfo.getPercentageReduced()));
            }
            this.discountView.setText(discountText);
            this.discountView.setVisibility(View.VISIBLE);
            this.actualPriceView.setVisibility(View.VISIBLE);
            String slasherPrice = StringUtils4.prefixCurrency(hotel.currencySymbol, cachedPriceInfo.getSlasherDisplayPrice());
            if (StringUtils4.isNullOrEmpty(cachedPriceInfo.getSlasherDisplayPrice())) {
                slasherPrice = StringUtils4.formatPrice(hotel.currencySymbol, cachedPriceInfo.getAverageSlasherPrice());
            }
            this.actualPriceView.setText(slasherPrice);
        } else {
            this.actualPriceView.setVisibility(View.GONE);
            this.discountView.setVisibility(View.GONE);
        }
        // Runs after the price, so the tax line always reflects the hotel just priced.
        setupTaxView(hotel);
    }

    /**
     * Must be called after bindHotel, because it reads mHotel.churnCta and would fail if mHotel
     * were still null.
     */
    public void showNonOperational() {
        hideDiscountViews();
        this.availPriceView.setVisibility(View.GONE);
        this.taxesView.setVisibility(View.GONE);
        this.mTvViewSimilar.setText(this.mHotel.churnCta.getTitle());
        this.mTvViewSimilar.setVisibility(View.VISIBLE);
        this.mTvNonOperational.setText(R.string.non_operational);
        this.mTvNonOperational.setVisibility(View.VISIBLE);
        this.mHotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.gray_opacity_70));
        this.mSavedHotelIcon.setEnabled(false);
    }

    /**
     * Takes effect only on the next bindHotel call.
     */
    public void setImageLoadListener(RequestListener<Drawable> requestListener) {
        this.imageLoadListener = requestListener;
    }
}
