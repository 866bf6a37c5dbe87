/*
 * Builds one hotel card for the home list and fills it from a Hotel, search params and a
 * DisplayFlags set. initViews runs once from the constructor to inflate the layout and cache each
 * child view. bind then stores the hotel and flags in fields that the private setup helpers and
 * onClick read later. A card takes one of two paths: sold out, where bind writes the sold-out text
 * and resets the pricing views itself, or priced, where bindPricing fills the rate, slasher
 * discount, wizard discount, tax line and badge. Rating, urgency and the book button are set on
 * both paths.
 */
package com.lormevan.consumer.ui.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.MrcCategoryWisePricing;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.TaxInfo;
import com.lormevan.consumer.api.model.UrgencyInfo;
import com.lormevan.consumer.saved_hotels_v2.model.BookableHotel;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconContract;
import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconPresenter;

import unnamed.WizardHelper;
import unnamed.AppUtils;
import unnamed.DrawableUtils;
import unnamed.HotelItemActionListener;
import unnamed.ImageRequestBuilder;
import unnamed.StringUtils4;
import unnamed.AppUtils2;
import unnamed.ResourceUtils;
import unnamed.HotelItemActions;
import unnamed.ShortlistView;
import unnamed.HotelDisplayUtils;

/**
 * This view bundles the hotel information together and presents it to the user.
 */
public class HomeHotelItemView extends OyoLinearLayout implements View.OnClickListener {

    public UrlImageView hotelImage;
    public OyoTextView hotelNameView;
    public TextView hotelAddressView, hotelRateView;
    public TextView actualPriceView, discountView;
    public TextView roomTypeView;
    public AppCompatImageView roomTypeImage;
    /**
     * Hotel from the latest bind; onClick reads it at tap time to decide whether a booking tap is
     * forwarded.
     */
    public Hotel hotel;
    public OyoLinearLayout bookRoomContainer, wizardDiscountContainer;
    public OyoTextView taxText;
    /**
     * May stay null, in which case taps on the book button do nothing.
     */
    public HotelItemActionListener listener;
    public OyoTextView bookRoomMainText, bookRoomSecondaryText, wizardDiscountText;
    public OyoTextView urgencyTitle;
    public SimpleIconView urgencyIcon;
    public OyoLinearLayout urgencyContainer;
    public HomeHotelRatingView ratingView;
    public UrlImageView wizardBadge;
    public FlowLayout pricingLayout;
    /**
     * Presenter created in initShortlistIcon; each bind pushes the hotel's shortlist data to it.
     */
    public ShortlistIconContract shortlistIcon;
    /**
     * Null until the first bind, and read by the urgency, booking and wizard-discount helpers and
     * by bindPricing, so none of them may run before bind.
     */
    public DisplayFlags displayFlags;

    public HomeHotelItemView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Has three outcomes: GONE when the flags hide urgency, INVISIBLE (keeping its space) when the
     * info, its text or its icon is missing, and shown otherwise.
     */
    private void setUpUrgencyView(UrgencyInfo urgencyInfo) {
        if (displayFlags.hideUrgency) {
            urgencyContainer.setVisibility(GONE);
            return;
        }
        if (urgencyInfo == null || TextUtils.isEmpty(urgencyInfo.text) || TextUtils.isEmpty(urgencyInfo.icon)) {
            urgencyContainer.setVisibility(INVISIBLE);
        } else {
            // An icon that isFontIconNoContext rejects is replaced by the
            // default_urgency_info_icon string, so the row still gets an icon.
            urgencyIcon.setIcon(AppUtils.isFontIconNoContext(urgencyInfo.icon) ?
                    urgencyInfo.icon : ResourceUtils.getString(R.string.default_urgency_info_icon));
            urgencyTitle.setText(urgencyInfo.text);
            urgencyContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Shows the button only for a BookableHotel that has booking params and non-empty main text,
     * and only when hideBooking is off; every other case sets it to GONE.
     */
    private void setupBookingButton(Hotel hotel) {
        if (displayFlags.hideBooking || !(hotel instanceof BookableHotel)) {
            bookRoomContainer.setVisibility(GONE);
        } else {
            BookableHotel bookableHotel = (BookableHotel) hotel;
            if (bookableHotel.getBookingParams() == null) {
                bookRoomContainer.setVisibility(GONE);
                return;
            }
            boolean mainTextNotEmpty = !StringUtils4.isNullOrEmpty(bookableHotel.getBookingParams().getBookingBtnMainText());
            if (bookableHotel.getBookingParams() != null && mainTextNotEmpty) {
                bookRoomMainText.setText(bookableHotel.getBookingParams().getBookingBtnMainText());
                // A null booking button state is treated as not sold out; "sold_out" must match
                // exactly, case included.
                if ("sold_out".equals(bookableHotel.getBookingParams().getBookingBtnState())) {
                    // The sold-out state hides the secondary text whatever its value and uses the
                    // sold-out sheet colour.
                    bookRoomContainer.setSheetColor(ResourceUtils.getColor(R.color.btn_sold_out));
                    bookRoomSecondaryText.setVisibility(GONE);
                } else {
                    // Otherwise the secondary text shows only when it is non-empty. The sheet
                    // colour is set in both branches, so a card bound again does not keep the
                    // other state's colour.
                    boolean secondaryTextNotEmpty = !StringUtils4.isNullOrEmpty(bookableHotel.getBookingParams().getBookingBtnSecondaryText());
                    bookRoomSecondaryText.setVisibility(secondaryTextNotEmpty ? VISIBLE : GONE);
                    bookRoomSecondaryText.setText(bookableHotel.getBookingParams().getBookingBtnSecondaryText());
                    bookRoomContainer.setSheetColor(ResourceUtils.getColor(R.color.button_positive));
                }

                bookRoomContainer.setVisibility(VISIBLE);
            } else {
                bookRoomContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * First resets the pricing row to a 12dp bottom margin with the tax line hidden. It then shows
     * the tax line only when the selected category id is non-zero and has pricing whose tax
     * clusivity equals "exclusive", ignoring case.
     */
    private void setupTaxView(Hotel hotel) {
        LinearLayoutCompat.LayoutParams layoutParams = (LinearLayoutCompat.LayoutParams) pricingLayout.getLayoutParams();
        layoutParams.bottomMargin = AppUtils2.dpToPx(12f);
        taxText.setVisibility(GONE);
        if (hotel.selectedCategoryId == 0
                || hotel.categoryWisePricing == null
                || !hotel.categoryWisePricing.containsKey(hotel.selectedCategoryId)) {
            return;
        }
        MrcCategoryWisePricing pricing = hotel.categoryWisePricing.get(hotel.selectedCategoryId);
        if (pricing == null)
            return;
        if ("exclusive".equalsIgnoreCase(pricing.getTaxClusivity())) {
            taxText.setVisibility(VISIBLE);
            // When the tax line shows, the 12dp gap moves from the pricing row to the tax line, so
            // the space below the price block stays the same.
            layoutParams.bottomMargin  = AppUtils2.dpToPx(0f);
            layoutParams = (LinearLayoutCompat.LayoutParams) taxText.getLayoutParams();
            layoutParams.bottomMargin = AppUtils2.dpToPx(12f);
            TaxInfo taxInfo = pricing.getTaxInfo();
            // A positive total tax, such as 120, fills taxes_with_amount with the formatted
            // amount. A total of zero, a negative total or a missing one shows inclusive_of_taxes
            // instead.
            if (taxInfo != null && taxInfo.getTotalTax() != null && taxInfo.getTotalTax().floatValue() > 0) {
                String taxAmount = StringUtils4.formatAmount(hotel.currencySymbol, taxInfo.getTotalTax().floatValue());
                taxText.setText(ResourceUtils.getString(getContext(), R.string.taxes_with_amount, taxAmount));
            } else {
                taxText.setText(ResourceUtils.getString(R.string.inclusive_of_taxes));
            }
        }
    }

    /**
     * GONE when the flags hide it. Otherwise it is INVISIBLE (keeping its space) unless the user
     * is an active wizard member and the price info has a discount percentage above zero.
     */
    private void setupWizardDiscount(PriceInfo priceInfo) {
        if (displayFlags.hideWizardDiscount) {
            wizardDiscountContainer.setVisibility(GONE);
            return;
        }

        wizardDiscountContainer.setVisibility(VISIBLE);

        if (!WizardHelper.getInstance().isActiveMember() || priceInfo == null || priceInfo.getWizardDiscountPercentage() <= 0) {
            wizardDiscountContainer.setVisibility(INVISIBLE);
        } else {
            wizardDiscountContainer.setVisibility(VISIBLE);
            // A display percentage from the price info is used as is; only when it is null is the
            // numeric percentage formatted into wizard_off_percentage.
            String displayString = priceInfo.getWizardDiscountDisplayPercentage();
            if (displayString == null) {
                displayString = ResourceUtils.getFormattedString(R.string.wizard_off_percentage, StringUtils4.formatPercentage(priceInfo.getWizardDiscountPercentage()));
            }
            wizardDiscountText.setText(displayString);
        }
    }

    /**
     * Hides the slasher price and discount. Passing null leaves the wizard row INVISIBLE, or GONE
     * when the flags hide it. It reads displayFlags, so it needs a prior bind.
     */
    public final void resetViews() {
        actualPriceView.setVisibility(GONE);
        discountView.setVisibility(GONE);
        setupWizardDiscount(null);
    }

    /**
     * Inflates item_home_hotel_list with attach set to true, so the children hang directly under
     * this vertical layout. The casts on each lookup require the layout to declare exactly these
     * view classes.
     */
    public final void initViews() {
        setOrientation(VERTICAL);
        setForeground(ContextCompat.getDrawable(getContext(), R.drawable.bg_gray_ripple));
        AppUtils2.setStateListAnimator(this, R.animator.hotel_card_state_list_animator);
        LayoutInflater.from(getContext()).inflate(R.layout.item_home_hotel_list, this, true);
        hotelImage = (UrlImageView) findViewById(R.id.iv_hotellist_hotel);
        hotelNameView = (OyoTextView) findViewById(R.id.tv_hotellist_hotel_name);
        hotelAddressView = (TextView) findViewById(R.id.tv_hotellist_hotel_address);
        hotelRateView = (TextView) findViewById(R.id.tv_hotellist_hotel_rate);
        actualPriceView = (TextView) findViewById(R.id.tv_hotellist_hotel_actual_price);
        discountView = (TextView) findViewById(R.id.tv_hotellist_hotel_discount);
        roomTypeView = (TextView) findViewById(R.id.tv_hotellist_room_type);
        roomTypeImage = (AppCompatImageView) findViewById(R.id.iv_hotellist_room_type);
        wizardDiscountContainer = (OyoLinearLayout) findViewById(R.id.ll_hotellist_wizard_discount);
        UrlImageView wizardDiscountImage = (UrlImageView) findViewById(R.id.iv_hotellist_wizard_image);
        wizardDiscountText = (OyoTextView) findViewById(R.id.tv_hotellist_wizard_discount);
        ratingView = (HomeHotelRatingView) findViewById(R.id.ratingview_hotellist);
        urgencyContainer = (OyoLinearLayout) findViewById(R.id.ll_hotellist_urgency_container);
        urgencyIcon = (SimpleIconView) findViewById(R.id.iv_hotellist_urgency_icon);
        urgencyTitle = (OyoTextView) findViewById(R.id.tv_hotellist_urgency_title);
        wizardBadge = (UrlImageView) findViewById(R.id.iv_hotellist_wizard_badge);
        bookRoomContainer = (OyoLinearLayout) findViewById(R.id.ll_hotellist_book_room);
        // Book button taps come back to this view's onClick rather than a separate listener.
        bookRoomContainer.setOnClickListener(this);
        bookRoomMainText = (OyoTextView) findViewById(R.id.tv_hotellist_book_room_main_text);
        bookRoomSecondaryText = (OyoTextView) findViewById(R.id.tv_hotellist_book_room_secondary_text);
        taxText = (OyoTextView) findViewById(R.id.tv_taxes);
        pricingLayout = (FlowLayout) findViewById(R.id.rl_hotellist_pricing);
        initShortlistIcon();

        // No URL is set on this request, only a fallback drawable for the wizard discount image.
        ImageRequestBuilder.with(getContext())
                .fallbackRes(R.drawable.ic_wizard_discount)
                .imageView(wizardDiscountImage)
                .into();
    }

    /**
     * Presenter and view reference each other: the presenter is built around the ShortlistView,
     * then handed back to it.
     */
    public final void initShortlistIcon() {
        ShortlistView shortlistIconView = (ShortlistView) findViewById(R.id.siv_hotellist_shortlist);
        shortlistIcon = new ShortlistIconPresenter(shortlistIconView);
        shortlistIconView.setPresenter(shortlistIcon);
    }

    /**
     * Besides filling views, it writes into the Hotel object itself: slasherPercentage always, and
     * earlyCheckInVisible on the priced path.
     */
    public void bind(final Hotel hotel, double slasherPercentage, SearchParams params, DisplayFlags displayFlags) {
        this.hotel = hotel;
        this.displayFlags = displayFlags;
        // Every card of this view passes the fixed listing name "Home Page".
        shortlistIcon.setListingPage("Home Page");
        shortlistIcon.bindHotel(this.hotel.id, this.hotel.city, this.hotel.name, this.hotel.address, this.hotel.cityId, this.hotel.showAsShortlisted(), this.hotel.nextApplicableShortlistState(), params.isOthersShortlist(),params.getCityId());
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toMediumUrl(hotel.getHotelImageUrl()))
                .imageView(hotelImage)
                .placeholderRes(R.drawable.img_hotel_placeholder)
                .cropToFit(true)
                .into();
        hotelNameView.setText(HotelDisplayUtils.getDisplayName(hotel));
        hotelAddressView.setText(HotelDisplayUtils.getDisplayAddress(hotel));
        HotelItemView.applyCategoryStyle(getContext(), hotel.category, roomTypeView, roomTypeImage);
        hotel.slasherPercentage = slasherPercentage;
        // The smallest entry of available_rooms counts as the free room total; for example [4, 2,
        // 5] gives 2.
        int emptyRooms = AppUtils2.minOfList(hotel.available_rooms);
        // Sold out when a rooms config exists and more rooms are asked for than are free; for
        // example 3 requested against available_rooms [2] is sold out.
        if (params.getRoomsConfig() != null && params.getRoomCount() > emptyRooms) {
            // The sold-out path never calls bindPricing, so text sizes, tax text and the
            // wizard badge from a previous bind are reset here.
            resetViews();
            hotelRateView.setTextSize(18);
            discountView.setTextSize(12);
            actualPriceView.setTextSize(12);
            taxText.setVisibility(GONE);
            ((LinearLayoutCompat.LayoutParams) pricingLayout.getLayoutParams()).bottomMargin = AppUtils2.dpToPx(12f);
            wizardBadge.setVisibility(GONE);
            hotelRateView.setText(R.string.sold_out);
            hotelRateView.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
            // The black_with_opacity_30 foreground dims the image. The priced branch below sets it
            // back to transparent and the rate colour back to black, undoing a previous sold-out
            // bind.
            hotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.black_with_opacity_30));
        } else {
            hotelRateView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            hotelImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.transparent));
            hotel.earlyCheckInVisible = Boolean.FALSE;
            bindPricing(hotel, params, slasherPercentage);
        }
        ratingView.setRatings(hotel.rating);
        setUpUrgencyView(hotel.urgencyInfo);
        setupBookingButton(hotel);
    }

    @Override
    public void onClick(View v) {
        // Forwards only taps on the book container. It also needs a listener that implements
        // BookingListener and a bound hotel that is a BookableHotel; otherwise the tap is dropped.
        if (v.getId() == R.id.ll_hotellist_book_room) {
            if (listener != null && hotel instanceof BookableHotel) {
                if (listener instanceof HotelItemActions.BookingListener) {
                    ((HotelItemActions.BookingListener) listener).onBookClicked(hotel, ((BookableHotel) hotel).getBookingParams());
                }
            }
        }
    }

    public final void bindPricing(Hotel hotel, SearchParams params, double slasherPercentage) {
        PriceInfo priceInfo = hotel.getCachedPriceInfo(params.getRoomsConfig(), slasherPercentage);
        String roomRate = StringUtils4.formatPrice(hotel.currencySymbol, priceInfo.getReducedDisplayPrice());
        // When the reduced display price is null or empty, the average reduced price is formatted
        // instead.
        if (StringUtils4.isNullOrEmpty(priceInfo.getReducedDisplayPrice())) {
            roomRate = StringUtils4.formatAveragePrice(hotel.currencySymbol, priceInfo.getAverageReducedPrice());
        }
        hotelRateView.setText(roomRate);
        // Sizes shrink as the rate string grows, given as rate/discount/actual price. Over 6
        // characters gives 12/10/10, exactly 6 gives 14/10/10, and 5 or fewer gives 18/12/12; a
        // 7-character rate therefore gets 12.
        if (roomRate.length() > 6) {
            hotelRateView.setTextSize(12);
            discountView.setTextSize(10);
            actualPriceView.setTextSize(10);
        } else if (roomRate.length() > 5) {
            hotelRateView.setTextSize(14);
            discountView.setTextSize(10);
            actualPriceView.setTextSize(10);
        } else {
            hotelRateView.setTextSize(18);
            discountView.setTextSize(12);
            actualPriceView.setTextSize(12);
        }
        // With a slasher, both the discount label and the actual price show. Each one uses its
        // display string when present and otherwise formats the percentage or the average slasher
        // price.
        if (priceInfo.hasSlasher()) {
            double discount = priceInfo.getPercentageReduced();
            String percentageText = priceInfo.getNormalDiscountDisplayPercentage();
            if (StringUtils4.isNullOrEmpty(percentageText)) {
                percentageText = ResourceUtils.getFormattedString(R.string.off_percentage, StringUtils4.formatPercentage(discount));
            }
            discountView.setText(percentageText);
            discountView.setVisibility(VISIBLE);
            actualPriceView.setVisibility(VISIBLE);

            String actualPriceValue = priceInfo.getSlasherDisplayPrice();
            if (StringUtils4.isNullOrEmpty(actualPriceValue)) {
                actualPriceValue = StringUtils4.formatAveragePrice(hotel.currencySymbol, priceInfo.getAverageSlasherPrice());
            }
            actualPriceView.setText(actualPriceValue);
        } else {
            actualPriceView.setVisibility(GONE);
            discountView.setVisibility(GONE);
        }
        // These helpers run only on the priced path, which is why the sold-out branch of bind
        // resets the tax line and margin by hand.
        setupWizardDiscount(priceInfo);
        setupTaxView(hotel);

        // The badge needs the flag off and a wizardInfo whose name and type are both non-empty.
        boolean shouldShowWizardBadge = !displayFlags.hideWizardBadge &&
                hotel.wizardInfo != null &&
                !StringUtils4.isNullOrEmpty(hotel.wizardInfo.name) &&
                !StringUtils4.isNullOrEmpty(hotel.wizardInfo.type);
        wizardBadge.setVisibility(shouldShowWizardBadge ? VISIBLE : GONE);
    }

    /**
     * Every flag defaults to false, so a fresh instance shows urgency, booking, wizard discount
     * and badge. This view reads only the four hide flags on the first line.
     */
    public static class DisplayFlags {
        public boolean hideBooking, hideWizardBadge, hideWizardDiscount, hideUrgency;
        /** What the saved-hotels cards show: discount, rating, taxes and the book button. */
        public boolean showDiscount, showRating, showTax, hideBookButton;
        /** What the last minute deal cards show: image, distance and the wishlist icon. */
        public boolean showImage, showDistance, showWishlist;
        /** What the single hotel offer card shows: its price and address lines. */
        public boolean showPrice, showAddress;
    }

    /**
     * Can be replaced or set to null at any time, since onClick reads the field only when a tap
     * arrives.
     */
    public void setListener(HotelItemActionListener listener) {
        this.listener = listener;
    }

}
