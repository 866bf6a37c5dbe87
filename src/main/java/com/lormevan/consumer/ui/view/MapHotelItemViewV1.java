/*
 * A hotel card for the map. The constructor inflates the layout into this view, caches the child
 * views and styles the wizard badge. bindHotel then fills the card from a Hotel and SearchParams.
 * The card shows sold out when a room config exists and the requested room count exceeds the
 * smallest value in available_rooms; otherwise it calls bindPrice. bindPrice picks display
 * strings, falling back to formatted averages, sizes the text by the price length, and shows the
 * strike-through price and discount only when the price info has a slasher. bindHotel also writes
 * slasherPercentage and earlyCheckInVisible back onto the Hotel and builds a new shortlist
 * presenter on each call.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.HotelShortlistManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortListIconView;
import unnamed.StringUtils4;
import unnamed.WidgetConfigMapper;

public class MapHotelItemViewV1 extends OyoConstraintLayout {
    public OyoConstraintLayout imageContainer;
    public HomeHotelRatingView ratingView;
    public OyoTextView titleText;
    public OyoTextView subTitleText;
    public OyoTextView availPriceText;
    public UrlImageView hotelImage;
    public UrlImageView wizardTagImage;
    public OyoTextView roomTypeText;
    public ImageView roomTypeLogo;
    public OyoTextView actualPriceText;
    public OyoTextView discountText;
    public ShortListIconView savedIcon;
    public IconTextView distanceText;
    public Hotel hotel;
    /**
     * This listener is passed to the image request in bindHotel, so it must be set before binding
     * to receive that load's callbacks.
     */
    public RequestListener<Drawable> imageLoadListener;
    public ImageView triangleView;

    public void setImageLoadListener(RequestListener<Drawable> listener) {
        this.imageLoadListener = listener;
    }

    public MapHotelItemViewV1(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.map_hotel_item, this, true);
        imageContainer = (OyoConstraintLayout) findViewById(R.id.image_container);
        ratingView = (HomeHotelRatingView) findViewById(R.id.hotel_rating_view);
        savedIcon = (ShortListIconView) findViewById(R.id.icon_saved_hotel);
        roomTypeText = (OyoTextView) findViewById(R.id.tv_room_type_text);
        roomTypeLogo = (ImageView) findViewById(R.id.room_type_logo);
        hotelImage = findViewById(R.id.hotel_image);
        titleText = (OyoTextView) findViewById(R.id.hotel_title);
        subTitleText = (OyoTextView) findViewById(R.id.hotel_sub_title);
        availPriceText = (OyoTextView) findViewById(R.id.hotel_avail_price);
        actualPriceText = (OyoTextView) findViewById(R.id.hotel_price_actual);
        discountText = (OyoTextView) findViewById(R.id.hotel_discount_percentage);
        wizardTagImage = (UrlImageView) findViewById(R.id.wizard_tag_image);
        triangleView = (ImageView) findViewById(R.id.triangle_view);
        distanceText = (IconTextView) findViewById(R.id.itv_distance);


        // The wizard logo is scaled to a 25 dp square and given a 2 dp black ring background. The
        // color filter then tints only the logo, not the ring.
        int dm = AppUtils2.dpToPx(25);
        Drawable d =
                DrawableUtils.getScaledDrawable(getContext(), R.drawable.ic_wizard_logo_1, dm, dm);
        wizardTagImage.setImageDrawable(d);
        int yellowColor = ResourceUtils.getColor(R.color.wizard_yellow);
        Drawable ringDrawable = DrawableUtils.createStrokeDrawable(0xFF000000, AppUtils2.dpToPx(2));
        AppUtils2.setBackgroundCompat(wizardTagImage, ringDrawable);
        wizardTagImage.setColorFilter(yellowColor);
    }

    /**
     * Clears the image decoration, container padding and border, and sets the image size ratio to
     * -1.
     */
    public void resetImage() {
        applyDecoration(false, 0, 0);
        imageContainer.setPadding(0, 0, 0, 0);
        imageContainer.getViewDecoration().setBorderWidth(0);
        hotelImage.setSizeRatio(-1);
    }

    public void bindHotel(Hotel item, double slasherPercentage, SearchParams searchParams, HotelItemFlags hotelItemFlags) {
        this.hotel = item;

        // Loads the "small" sized URL, cropped to fit, and shows the placeholder until the image
        // arrives.
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toSizedUrl(item.getHotelImageUrl(), "small"))
                .imageView(hotelImage)
                .listener(imageLoadListener)
                .placeholderRes(R.drawable.ic_background_home)
                .cropToFit(true)
                .load();

        titleText.setText(HotelShortlistManager.getHotelName(item));
        subTitleText.setText(HotelShortlistManager.getShortAddress(item));

        WidgetConfigMapper.applyCategoryStyle(getContext(),item.category,roomTypeText,roomTypeLogo,triangleView);

        // This mutates the bound Hotel, not just the view.
        item.slasherPercentage = slasherPercentage;
        // Example: 2 rooms requested with available_rooms of [3,1,4] gives a minimum of 1, and
        // since 2 > 1 the card shows sold out. A null rooms config always takes the price branch.
        int minRooms = AppUtils2.minOfList(item.available_rooms);

        if (searchParams.getRoomsConfig() != null &&
                searchParams.getRoomCount() > minRooms) {

            // Sold out hides the strike-through price and discount, colors the text yellow and
            // sets a color foreground on the image.
            hidePriceViews();
            availPriceText.setText(R.string.sold_out);
            availPriceText.setTextColor(ContextCompat.getColor(getContext(),R.color.yellow));
            hotelImage.setForeground(ContextCompat.getDrawable(getContext(),R.color.black_with_opacity_30));
        } else {

            // Text color and foreground are reset here because an earlier bind may have left the
            // sold-out state.
            availPriceText.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            hotelImage.setForeground(ContextCompat.getDrawable(getContext(),R.color.transparent));
            item.earlyCheckInVisible = false;
            bindPrice(item, searchParams, slasherPercentage);
        }

        ratingView.bindRating(item.rating, false);

        // The badge needs wizardInfo with a non-empty name and type. INVISIBLE keeps the badge's
        // space in the layout.
        boolean wizardVisible = item.wizardInfo != null && !StringUtils4.isEmpty(item.wizardInfo.name) && !StringUtils4.isEmpty(item.wizardInfo.type);

        wizardTagImage.setVisibility(wizardVisible ? VISIBLE : INVISIBLE);

        // Each bind attaches a fresh presenter, replacing the previous one on the icon.
        ShortlistIconPresenter presenter = new ShortlistIconPresenter(savedIcon);
        savedIcon.setPresenter(presenter);
        presenter.setListingPage("Home Page");
        presenter.bindHotel(item.id, item.city, item.name, item.address, item.cityId,
                item.showAsShortlisted(), item.nextApplicableShortlistState(),searchParams.isOthersShortlist(), searchParams.getCityId());

        // Distance is shown when the hotel has one and hidden otherwise.
        if (item.distance != null){
            distanceText.setText(item.getFormattedDistance());
            distanceText.setVisibility(VISIBLE);
        }else {
            distanceText.setVisibility(GONE);
        }
    }

    public final void hidePriceViews() {
        actualPriceText.setVisibility(GONE);
        discountText.setVisibility(GONE);
    }

    public final void bindPrice(Hotel item, SearchParams searchParams, double slasherPercentage) {
        // The price info comes from the hotel's cache, keyed by the rooms config and slasher
        // percentage.
        PriceInfo priceInfo = item.getCachedPriceInfo(searchParams.getRoomsConfig(), slasherPercentage);


        String availPrice;
        // The display price string is preferred. If it is null or empty, the average reduced price
        // is formatted instead.
        if (priceInfo.getReducedDisplayPrice() != null) {
            availPrice = StringUtils4.prefixCurrency(item.currencySymbol, priceInfo.getReducedDisplayPrice());
        } else {
            availPrice = null;
        }

        if (StringUtils4.isEmpty(availPrice)) {
            availPrice = StringUtils4.formatAmount(item.currencySymbol, priceInfo.getAverageReducedPrice());
        }

        availPriceText.setText(availPrice);

        // The length includes the currency prefix. A five-character string gets 12 sp, and four or
        // fewer characters get 14 sp. The other two text sizes are the same in both branches.
        if (availPrice.length() > 4) {
            availPriceText.setTextSize(12);
            actualPriceText.setTextSize(10);
            discountText.setTextSize(9);
        } else {
            availPriceText.setTextSize(14);
            actualPriceText.setTextSize(10);
            discountText.setTextSize(9);

        }
        if (priceInfo.hasSlasher()) {


            //Set Slasher special text

            double discount = priceInfo.getPercentageReduced();
            String percentage = null;

            // The server's display percentage is preferred; otherwise the computed percentage
            // reduction is formatted into the same string.
            if (priceInfo.getNormalDiscountDisplayPercentage() != null) {
                percentage = ResourceUtils.getFormattedString(R.string.off_percentage, priceInfo.getNormalDiscountDisplayPercentage());
            }


            if (StringUtils4.isEmpty(percentage)) {
                percentage = ResourceUtils.getFormattedString(R.string.off_percentage, StringUtils4.formatPercent(discount));
            }

            discountText.setText(percentage);
            discountText.setVisibility(VISIBLE);

            actualPriceText.setVisibility(VISIBLE);
            String slasherPrice;


            // The strike-through price uses the same fallback: the display string first, then the
            // formatted average slasher price.
            if (priceInfo.getSlasherDisplayPrice() != null) {
                slasherPrice = StringUtils4.prefixCurrency(item.currencySymbol, priceInfo.getSlasherDisplayPrice());
            } else {
                slasherPrice = null;
            }

            if (StringUtils4.isEmpty(slasherPrice)) {
                slasherPrice = StringUtils4.formatAmount(item.currencySymbol, priceInfo.getAverageSlasherPrice());
            }
            actualPriceText.setText(slasherPrice);
        } else {
            // Without a slasher, both the strike-through price and the discount are hidden.
            actualPriceText.setVisibility(GONE);
            discountText.setVisibility(GONE);
        }
    }

    /**
     * A plain holder of seven visibility flags, all set once through the constructor.
     */
    public static class HotelItemFlags {
        public HotelItemFlags(boolean ratingVisible, boolean titleVisible, boolean subTitleVisible, boolean priceVisible, boolean distanceVisible, boolean wizardVisible, boolean savedVisible) {
            this.ratingVisible = ratingVisible;
            this.titleVisible = titleVisible;
            this.subTitleVisible = subTitleVisible;
            this.priceVisible = priceVisible;
            this.distanceVisible = distanceVisible;
            this.wizardVisible = wizardVisible;
            this.savedVisible = savedVisible;
        }

        public boolean ratingVisible;
        public boolean titleVisible;
        public boolean subTitleVisible;
        public boolean priceVisible;
        public boolean distanceVisible;
        public boolean wizardVisible;
        public boolean savedVisible;
    }
}
