/*
 * Builds a hotel card for a map listing from an inflated layout and fills it from a Hotel and
 * SearchParams. The constructor inflates the layout and caches every child view once. bindHotel
 * then loads the image, text, category style, rating, wizard tag, shortlist icon and distance, and
 * chooses between a sold-out state and bindPrice, which renders the discounted and slashed prices.
 * The image request reads imageLoadListener when bindHotel runs, so setImageLoadListener must be
 * called before binding. bindHotel also writes slasherPercentage and earlyCheckInVisible onto the
 * Hotel it receives, so the model is changed as well as read.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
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

public class MapHotelItemViewV3 extends OyoConstraintLayout {

    public OyoConstraintLayout imageContainer;
    public HomeHotelRatingView ratingView;
    public ShortListIconView savedIcon;
    public OyoTextView roomTypeText;
    public ImageView roomTypeLogo;
    public UrlImageView hotelImage;
    public OyoTextView titleText;
    public OyoTextView subTitleText;
    public OyoTextView availPriceText;
    public OyoTextView actualPriceText;
    public OyoTextView discountText;
    public UrlImageView wizardTagImage;
    public ImageView triangleView;
    /**
     * Last hotel passed to bindHotel; null until the first bind.
     */
    public Hotel hotel;
    /**
     * Passed to the image request in bindHotel; a value set after a bind only affects the next
     * bind.
     */
    public RequestListener<Drawable> imageLoadListener;
    public IconTextView distanceView;
    public View dotView;

    public MapHotelItemViewV3(Context context) {
        super(context);
        initViews();
    }

    /**
     * Hides only the slashed original price and the discount label and leaves availPriceText
     * visible, so the sold-out branch can reuse it for its text.
     */
    public final void hidePriceViews() {
        actualPriceText.setVisibility(View.GONE);
        discountText.setVisibility(View.GONE);
    }

    public final void initViews() {
        // Full width and wrap-content height, set before inflation so the card has these params
        // even if a parent adds it without its own.
        setLayoutParams(new ViewGroup.MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Attaching to this layout puts the inflated children directly inside it, which is what
        // lets the findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.map_hotel_item_v3, this, true);
        imageContainer = (OyoConstraintLayout) findViewById(R.id.image_container);
        ratingView = (HomeHotelRatingView) findViewById(R.id.result_list_map_rating_view);
        savedIcon = (ShortListIconView) findViewById(R.id.icon_saved_hotel);
        roomTypeText = (OyoTextView) findViewById(R.id.tv_room_type_text);
        roomTypeLogo = (ImageView) findViewById(R.id.room_type_logo);
        hotelImage = (UrlImageView) findViewById(R.id.hotel_image);
        titleText = (OyoTextView) findViewById(R.id.hotel_title);
        subTitleText = (OyoTextView) findViewById(R.id.hotel_sub_title);
        availPriceText = (OyoTextView) findViewById(R.id.hotel_avail_price);
        actualPriceText = (OyoTextView) findViewById(R.id.hotel_price_actual);
        discountText = (OyoTextView) findViewById(R.id.hotel_discount_percentage);
        wizardTagImage = (UrlImageView) findViewById(R.id.wizard_tag_image);
        triangleView = (ImageView) findViewById(R.id.triangle_view);
        distanceView = (IconTextView) findViewById(R.id.itv_distance);
        dotView = findViewById(R.id.dot);
        // One 25dp pixel size is used for both width and height, so the wizard logo is scaled to a
        // square.
        int size = AppUtils2.dpToPx(25.0f);
        Drawable drawable = DrawableUtils.getScaledDrawable(getContext(), R.drawable.ic_wizard_logo_1, size, size);
        wizardTagImage.setImageDrawable(drawable);
        // Despite its name, this holds the wizard_yellow color, which is used below as the tint
        // filter on the wizard logo.
        int white = ResourceUtils.getColor(R.color.wizard_yellow);

        // The black stroke of 2dp is set as the logo's background, behind the tinted image.
        AppUtils2.setViewBackground(wizardTagImage, DrawableUtils.createStrokeDrawable(Color.BLACK, AppUtils2.dpToPx(2.0f)));
        wizardTagImage.setColorFilter(white);
    }

    /**
     * Sets the card back to no decoration, zero padding and zero border width on the image
     * container, and resets the image size ratio.
     */
    public void resetLayout() {
        applyDecoration(false, 0, 0);
        imageContainer.setPadding(0, 0, 0, 0);
        imageContainer.getViewDecoration().setBorderWidth(0);
        hotelImage.setSizeRatio(-1.0f);
    }

    /**
     * Steps run in a fixed order: image, title and address, category style, then either sold-out
     * or prices, rating, wizard tag, shortlist icon and distance; the viewFlags argument is not
     * read here.
     */
    public void bindHotel(Hotel hotel, double slasherPercentage, SearchParams searchParams, final ViewFlags viewFlags) {
        this.hotel = hotel;
        // Requests the "small" sized image URL with 6dp rounded corners, crop-to-fit and a
        // placeholder shown while it loads.
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toSizedUrl(hotel.getHotelImageUrl(), "small"))
                .imageView(hotelImage).listener(imageLoadListener)
                .placeholderRes(R.drawable.ic_background_home)
                .cornerRadius(AppUtils2.dpToPx(6.0f)).preload(true).cropToFit(true).into();

        titleText.setText(HotelShortlistManager.getHotelName(hotel));
        subTitleText.setText(HotelShortlistManager.getShortAddress(hotel));

        WidgetConfigMapper.applyCategoryStyle(getContext(), hotel.category, roomTypeText, roomTypeLogo, triangleView);

        // Stored on the model, and the same value is passed to bindPrice below as its
        // partnerCommissionPercentage argument.
        hotel.slasherPercentage = slasherPercentage;

        // The hotel is sold out only when a rooms config is set and the requested room count
        // exceeds the smallest value in available_rooms; for available_rooms [3, 1, 2] the minimum
        // is 1, so a search for 2 rooms shows sold out and a search for 1 room shows prices.
        int minAvailRooms = AppUtils2.minOfList(hotel.available_rooms);
        if (searchParams.getRoomsConfig() != null && searchParams.getRoomCount() > minAvailRooms) {
            hidePriceViews();
            availPriceText.setText(R.string.sold_out);
            availPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
            // A 30% black foreground dims the image. Colour and foreground persist across binds,
            // so each branch sets both of them.
            hotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.black_with_opacity_30));
        } else  {
            availPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            hotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.transparent));
            hotel.earlyCheckInVisible = false;
            bindPrice(hotel, searchParams, slasherPercentage);
        }

        ratingView.bindRating(hotel.rating, false);

        // The wizard tag shows only when wizardInfo exists and both its name and type are
        // non-empty.
        boolean wizardVisible = !(hotel.wizardInfo == null
                        || StringUtils4.isEmpty(hotel.wizardInfo.name)
                        || StringUtils4.isEmpty(hotel.wizardInfo.type));

        // INVISIBLE rather than GONE keeps the tag's space, so the layout does not shift between
        // hotels with and without a wizard tag.
        wizardTagImage.setVisibility(wizardVisible ? VISIBLE : View.INVISIBLE);
        // A new presenter is built on every bind and replaces the previous one on the icon, always
        // with the "Home Page" listing label.
        ShortlistIconPresenter presenter = new ShortlistIconPresenter(savedIcon);
        savedIcon.setPresenter(presenter);
        presenter.setListingPage("Home Page");
        presenter.bindHotel(hotel.id, hotel.city, hotel.name, hotel.address, hotel.cityId, hotel.showAsShortlisted(),
                hotel.nextApplicableShortlistState(), searchParams.isOthersShortlist(), searchParams.getCityId());

        // The distance and its dot separator are shown or hidden together.
        if (hotel.distance != null) {
            distanceView.setText(hotel.getFormattedDistance());
            distanceView.setVisibility(View.VISIBLE);
            dotView.setVisibility(View.VISIBLE);
        } else {
            distanceView.setVisibility(View.GONE);
            dotView.setVisibility(View.GONE);
        }
    }

    /**
     * For both the current and the slashed price, the formatted display price is used when present
     * and non-empty; otherwise the formatted average price is used. The discount label follows the
     * same rule: if getNormalDiscountDisplayPercentage is null, off_percentage is filled with
     * formatPercentage of getPercentageReduced.
     */
    public final void bindPrice(Hotel hotel, SearchParams searchParams, double partnerCommissionPercentage) {
        PriceInfo priceInfo = hotel.getCachedPriceInfo(searchParams.getRoomsConfig(), partnerCommissionPercentage);
        String discountedPrice = null;
        if (priceInfo.getReducedDisplayPrice() != null) {
            discountedPrice = StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.getReducedDisplayPrice());
        }
        String discounted = StringUtils4.isEmpty(discountedPrice) ? StringUtils4.formatAveragePrice(hotel.currencySymbol, priceInfo.getAverageReducedPrice()) : discountedPrice;
        availPriceText.setText(discounted);
        if (priceInfo.hasSlasher()) {
            double diff = priceInfo.getPercentageReduced();
            String discount = null;
            if (priceInfo.getNormalDiscountDisplayPercentage() != null) {
                discount = ResourceUtils.getString(R.string.off_percentage,priceInfo.getNormalDiscountDisplayPercentage());
            }
            String string = StringUtils4.isEmpty(discount) ? ResourceUtils.getString(R.string.off_percentage, StringUtils4.formatPercentage(diff)) : discount;
            discountText.setText(string);
            discountText.setVisibility(VISIBLE);
            actualPriceText.setVisibility(VISIBLE);
            String originalDisplayPrice = null;
            if (priceInfo.getSlasherDisplayPrice() != null) {
                originalDisplayPrice = StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.getSlasherDisplayPrice());
            }
            String actualPrice = StringUtils4.isEmpty(originalDisplayPrice) ? StringUtils4.formatAveragePrice(hotel.currencySymbol, priceInfo.getAverageSlasherPrice()) : originalDisplayPrice;
            actualPriceText.setText(actualPrice);
        } else {
            // Hidden explicitly so that slasher views from an earlier bind do not stay visible on
            // a hotel without a slasher.
            actualPriceText.setVisibility(GONE);
            discountText.setVisibility(GONE);
        }
    }

    public void setImageLoadListener(RequestListener<Drawable> listener) {
        imageLoadListener = listener;
    }


    /**
     * Holder for seven boolean flags, set once through the constructor.
     */
    public static class ViewFlags {
        public boolean firstFlag;
        public boolean secondFlag;
        public boolean thirdFlag;
        public boolean fourthFlag;
        public boolean fifthFlag;
        public boolean sixthFlag;
        public boolean seventhFlag;

        public ViewFlags(boolean first, boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth, boolean seventh) {
            firstFlag = first;
            secondFlag = second;
            thirdFlag = third;
            fourthFlag = fourth;
            fifthFlag = fifth;
            sixthFlag = sixth;
            seventhFlag = seventh;
        }
    }
}
