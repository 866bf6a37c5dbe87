/*
 * Displays one saved hotel as a card. bind loads the image, the name and the rating, chooses
 * between a sold-out label and a formatted price with optional discount, and then sets up the
 * booking button and the wizard texts. Every optional part is explicitly shown or hidden on each
 * bind, so a reused card does not keep state from an earlier hotel. Tapping the booking button
 * sends the bound hotel and its booking params to the listener given by setListener. bind must run
 * before setupBookingButton and onClick can use the stored hotel and display flags.
 */
package com.lormevan.consumer.saved_hotels_v2.ui;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.saved_hotels_v2.model.BookableHotel;
import com.lormevan.consumer.saved_hotels_v2.model.WizardDetailsHotel;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.HomeHotelItemView;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.AppUtils2;
import unnamed.DrawableUtils;
import unnamed.HotelShortlistManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.SavedHotelActionListener;
import unnamed.StringUtils4;

public class WizardHotelItemView extends CardView implements View.OnClickListener {

    public UrlImageView hotelImage;
    public HomeHotelRatingView ratingView;
    public OyoLinearLayout wizardContainer;
    public UrlImageView wizardIcon;
    public OyoTextView topText;
    public OyoTextView hotelNameText;
    public OyoTextView middleText;
    public OyoLinearLayout bottomLayout;
    public OyoTextView bottomText;
    public OyoTextView hotelRateText;
    public OyoTextView actualPriceText;
    public OyoTextView discountText;
    public OyoLinearLayout bookRoomButton;
    public OyoTextView bookRoomMainText;
    public OyoTextView bookRoomSecondaryText;
    public SavedHotelActionListener listener;
    public Hotel hotel;
    public HomeHotelItemView.DisplayFlags itemConfig;

    public WizardHotelItemView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        setRadius(AppUtils2.dpToPx(6));
        final int innerPadding = AppUtils2.dpToPx(15);
        setContentPadding(innerPadding, innerPadding, innerPadding, innerPadding);

        setUseCompatPadding(true);
        setCardElevation(AppUtils2.dpToPx(1));
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.bg_gray_ripple));
        AppUtils2.loadStateAnimator(this, R.animator.hotel_card_state_list_animator);

        // Inflating with attach true places the layout inside this card; the findViewById lookups
        // below depend on it.
        LayoutInflater.from(getContext()).inflate(R.layout.wizard_view_item, this, true);

        hotelImage = findViewById(R.id.iv_wizardhotellist_hotel);
        ratingView = findViewById(R.id.view_wizardhotellist_rating);
        wizardContainer = findViewById(R.id.ll_wizardhotellist_wizard_container);
        wizardIcon = findViewById(R.id.iv_wizardhotellist_wizard_icon);
        topText = findViewById(R.id.tv_wizardhotellist_top_text);
        hotelNameText = findViewById(R.id.tv_wizardhotellist_hotel_name);
        middleText = findViewById(R.id.tv_wizardhotellist_middle_text);
        bottomLayout = findViewById(R.id.ll_wizardhotellist_bottom);
        bottomText = findViewById(R.id.tv_wizardhotellist_bottom_text);
        hotelRateText = findViewById(R.id.tv_wizardhotellist_hotel_rate);
        actualPriceText = findViewById(R.id.tv_wizardhotellist_hotel_actual_price);
        discountText = findViewById(R.id.tv_wizardhotellist_hotel_discount);
        bookRoomButton = findViewById(R.id.ll_wizardhotellist_book_room);
        // Only the booking button is wired to this view's onClick; no click listener for the rest
        // of the card is set in this class.
        bookRoomButton.setOnClickListener(this);
        bookRoomMainText = findViewById(R.id.tv_wizardhotellist_book_room_main_text);
        bookRoomSecondaryText = findViewById(R.id.tv_wizardhotellist_book_room_secondary_text);
    }

    public void bind(Hotel hotel, double slasherPercentage, SearchParams searchParams, HomeHotelItemView.DisplayFlags displayFlags) {
        this.hotel = hotel;
        this.itemConfig = displayFlags;
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toMediumUrl(hotel.getHotelImageUrl()))
                .imageView(hotelImage)
                .preload(true)
                .cornerRadius(AppUtils2.dpToPx(4))
                .placeholderRes(R.drawable.hotel_image)
                .cropToFit(true)
                .into();

        hotelNameText.setText(HotelShortlistManager.getHotelName(hotel));

        // The slasher percentage is written onto the hotel model and also passed on to the price
        // lookup.
        hotel.slasherPercentage = slasherPercentage;
        int availableRooms;

        // This is the smallest value in the hotel's room availability list. With availability [3,
        // 1, 2] it is 1, so a search for 2 rooms shows the card as sold out.
        availableRooms = AppUtils2.minOfList(hotel.available_rooms);

        // When the search has no rooms config, the price path is always taken whatever the
        // availability.
        if (searchParams.getRoomsConfig() != null && searchParams.getRoomCount() > availableRooms) {
            hideDiscountViews();
            hotelRateText.setText(R.string.sold_out);
            hotelRateText.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));

            // The sold-out branch darkens the image and the priced branch resets it to
            // transparent, so a reused card does not keep the overlay.
            hotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.black_with_opacity_30));

        } else {
            hotelRateText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            hotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.transparent));
            hotel.earlyCheckInVisible = false;
            bindPrice(hotel, searchParams, slasherPercentage);
        }
        // The rating and the booking button are bound on both the sold-out path and the priced
        // path.
        ratingView.bindRating(hotel.rating, false);
        setupBookingButton(hotel);

        // Plain hotels hide all wizard views, so a recycled card does not keep texts from the
        // last bind.
        if (hotel instanceof WizardDetailsHotel) {
            WizardDetailsHotel detailsHotel = (WizardDetailsHotel) hotel;
            // The top text needs both the "wizard_base" type and a non-empty text. The middle and
            // bottom texts only need to be non-empty.
            if (StringUtils4.isEqual(detailsHotel.getType(), "wizard_base")
                    && !StringUtils4.isEmpty(detailsHotel.getTopWizardText())) {
                wizardContainer.setVisibility(VISIBLE);
                topText.setText(detailsHotel.getTopWizardText());
            } else {
                wizardContainer.setVisibility(GONE);
            }

            if (!StringUtils4.isEmpty(detailsHotel.getMiddleWizardText())) {
                middleText.setVisibility(VISIBLE);
                middleText.setText(detailsHotel.getMiddleWizardText());
            } else {
                middleText.setVisibility(GONE);
            }

            if (!StringUtils4.isEmpty(detailsHotel.getBottomWizardText())) {
                bottomLayout.setVisibility(VISIBLE);
                bottomText.setText(detailsHotel.getBottomWizardText());
            } else {
                bottomLayout.setVisibility(GONE);
            }
        } else {
            wizardContainer.setVisibility(GONE);
            middleText.setVisibility(GONE);
            bottomLayout.setVisibility(GONE);
        }
    }

    public final void bindPrice(Hotel hotel, SearchParams searchParams, double slasherPercentage) {
        // The price comes from the hotel's cached price info for the search's rooms config and the
        // given slasher percentage.
        PriceInfo priceInfo = hotel.getCachedPriceInfo(searchParams.getRoomsConfig(), slasherPercentage);
        String price = StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.getAverageReducedPrice());

        hotelRateText.setText(price);

        // Text sizes scale with the length of the formatted price. A 7-character price such as
        // "$123456" uses 12 with discount texts at 10, a 6-character price uses 14 and 10, and a
        // price of 5 characters or fewer uses 18 and 12.
        if (price.length() > 6) {
            hotelRateText.setTextSize(12);
            discountText.setTextSize(10);
            actualPriceText.setTextSize(10);
        } else if (price.length() > 5) {
            hotelRateText.setTextSize(14);
            discountText.setTextSize(10);
            actualPriceText.setTextSize(10);
        } else {
            hotelRateText.setTextSize(18);
            discountText.setTextSize(12);
            actualPriceText.setTextSize(12);
        }

        // With a slasher, the discount percentage and the original average price are shown.
        // Otherwise both are hidden, which matches what hideDiscountViews does on the sold-out
        // path.
        if (priceInfo.hasSlasher()) {
            double percentageReduced = priceInfo.getPercentageReduced();
            discountText.setText(ResourceUtils.getString(R.string.off_percentage, StringUtils4.formatPercent(percentageReduced)));
            discountText.setVisibility(View.VISIBLE);
            actualPriceText.setVisibility(View.VISIBLE);

            String actualPrice = StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.getAverageSlasherPrice());
            actualPriceText.setText(actualPrice);
        } else {
            actualPriceText.setVisibility(View.GONE);
            discountText.setVisibility(View.GONE);
        }
    }


    private void setupBookingButton(Hotel hotel) {
        // itemConfig comes from bind, so this must not run before bind. The button is hidden when
        // the flags ask for it, when the hotel is not a BookableHotel, or when it has no booking
        // params.
        if (itemConfig.hideBookButton || !(hotel instanceof BookableHotel) || ((BookableHotel) hotel).getBookingParams() == null) {
            bookRoomButton.setVisibility(GONE);
            return;
        }

        boolean hasMainText = !StringUtils4.isEmpty(((BookableHotel) hotel).getBookingParams().getBookingBtnMainText());
        if (((BookableHotel) hotel).getBookingParams() != null && hasMainText) {

            bookRoomMainText.setText((((BookableHotel) hotel).getBookingParams()).getBookingBtnMainText());

            // A null state is treated as not sold out.
            if ("sold_out".equals(((BookableHotel) hotel).getBookingParams().getBookingBtnState())) {
                // A sold-out button stays visible and clickable with its own color; the presenter
                // ignores a booking request in the "sold_out" state.
                bookRoomButton.setSheetColor(ResourceUtils.getColor(R.color.btn_sold_out));
                bookRoomSecondaryText.setVisibility(View.GONE);
            } else {
                boolean hasSecondaryText = !StringUtils4.isEmpty((((BookableHotel) hotel).getBookingParams()).getBookingBtnSecondaryText());
                // The secondary text is set even when it is empty, and its visibility follows
                // whether it has content.
                bookRoomSecondaryText.setVisibility(hasSecondaryText ? View.VISIBLE : View.GONE);
                bookRoomSecondaryText.setText((((BookableHotel) hotel).getBookingParams()).getBookingBtnSecondaryText());
                bookRoomButton.setSheetColor(ResourceUtils.getColor(R.color.button_positive));
            }

            bookRoomButton.setVisibility(View.VISIBLE);
        } else {
            bookRoomButton.setVisibility(View.GONE);
        }
    }


    public final void hideDiscountViews() {
        actualPriceText.setVisibility(View.GONE);
        discountText.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens before a listener is set or when the hotel is not bookable. The params
        // passed on may be null, and the presenter ignores a null value.
        if (listener != null && hotel instanceof BookableHotel) {
            listener.onBookingRequested(hotel, ((BookableHotel) hotel).getBookingParams());
        }
    }

    public void setListener(SavedHotelActionListener listener) {
        this.listener = listener;
    }
}
