/*
 * Card for one hotel in a last-minute deal list. It shows two images, name, distance or address,
 * category, rating, prices and discount, an optional wizard badge and a book button. initViews
 * builds and styles the views once, and bind fills them from a BookableHotel. The image listener
 * must be set before bind to take effect. The selection listener and positions are read only when
 * the book button is tapped. Sold-out state comes from comparing the requested room count with the
 * smallest available room count.
 */
package com.lormevan.consumer.home.v2.view;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.PriceInfo;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.saved_hotels_v2.model.BookableHotel;
import com.lormevan.consumer.saved_hotels_v2.model.BookingParams;
import com.lormevan.consumer.ui.view.HomeHotelItemView;
import com.lormevan.consumer.ui.view.HomeHotelRatingView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.DrawableUtils;
import unnamed.HotelSelectionListener;
import unnamed.HotelShortlistManager;
import unnamed.ImageRequestBuilder;
import unnamed.ResourceUtils;
import unnamed.AppUtils2;
import unnamed.StringUtils4;
import unnamed.WidgetConfigMapper;

public class LastMinuteDealItemView extends ConstraintLayout {

    public UrlImageView majorImage;
    public UrlImageView minorImage;
    public OyoTextView bookButton;
    public HomeHotelRatingView ratingView;
    public UrlImageView wizardTagImage;
    public OyoTextView titleText;
    public OyoTextView subTitleText;
    public OyoTextView finalPriceText;
    public OyoTextView actualPriceText;
    public OyoTextView discountText;
    public OyoTextView roomTypeText;
    public AppCompatImageView roomTypeLogo;
    public AppCompatImageView triangleView;

    /**
     * Called when the book button is tapped; it must be set before the first tap.
     */
    public HotelSelectionListener actionListener;
    public RequestListener<Drawable> imageListener;

    public BookableHotel hotel;
    public SearchParams searchParams;
    /**
     * Both positions default to 0 until setPositions is called and are passed on unchanged with
     * each selection.
     */
    public int position = 0;
    public int listPosition = 0;
    /**
     * Holds the display flags given to the last bind.
     */
    public HomeHotelItemView.DisplayFlags itemListener;

    public LastMinuteDealItemView(Context context) {
        super(context);
        initViews();
    }


    public final void initViews() {
        // Full width and content height; a parent may replace these params when it adds the view.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater.from(getContext()).inflate(R.layout.last_minute_widget_item, this, true);
        majorImage = findViewById(R.id.hotel_image_major);
        minorImage = findViewById(R.id.hotel_image_minor);
        ratingView = findViewById(R.id.hotel_rating_view);

        wizardTagImage = findViewById(R.id.wizard_tag_image);
        titleText = findViewById(R.id.hotel_title);
        subTitleText = findViewById(R.id.hotel_sub_title);
        finalPriceText = findViewById(R.id.price_final_deal);
        actualPriceText = findViewById(R.id.price_actual_deal);
        discountText = findViewById(R.id.discount_percent_deal);
        bookButton = findViewById(R.id.book_button_deal);
        roomTypeText = findViewById(R.id.tv_room_type_text);
        roomTypeLogo = findViewById(R.id.room_type_logo);
        triangleView = findViewById(R.id.triangle_view);

        // The 25 dp wizard logo is scaled to a square of that many pixels.
        int size = AppUtils2.dpToPx(25.0F);
        Drawable wizardLogo =
                DrawableUtils.getScaledDrawable(
                        getContext(), R.drawable.ic_wizard_logo_1, size, size);

        wizardTagImage.setImageDrawable(wizardLogo);
        int bgTint = ResourceUtils.getColor(R.color.wizard_yellow);

        Drawable outlineDrawable = DrawableUtils.createStrokeDrawable(
                Color.BLACK,
                AppUtils2.dpToPx(2.0F));
        AppUtils2.setViewBackground(wizardTagImage, outlineDrawable);

        // The tint applies to the image drawable only, so the black 2 dp outline set as background
        // keeps its color.
        wizardTagImage.setColorFilter(bgTint);

        // The book button gets a 4 dp stroke background in the green resource color.
        Drawable bg = DrawableUtils.createStrokeDrawable(
                ResourceUtils.getColor(R.color.color_4ebd71),
                AppUtils2.dpToPx(4.0F));
        AppUtils2.setViewBackground(bookButton, bg);

        //load default images
        ImageRequestBuilder.with(getContext())
                .fallbackRes(R.drawable.ic_background_home)
                .imageView(minorImage)
                .preload(true)
                .cornerRadius(AppUtils2.dpToPx(4.0F))
                .into();
        ImageRequestBuilder.with(getContext())
                .fallbackRes(R.drawable.ic_background_home)
                .imageView(majorImage)
                .preload(true)
                .cornerRadius(AppUtils2.dpToPx(4.0F))
                .into();
    }

    /**
     * Fills every view from the hotel and also writes the slasher discount onto the hotel object.
     * Both branches of the sold-out check set text color and image foreground, so a rebind undoes
     * the previous state.
     */
    public void bind(BookableHotel bookableHotel, double slasherMaxDiscount, SearchParams searchParams, HomeHotelItemView.DisplayFlags displayFlags) {
        hotel = bookableHotel;
        itemListener = displayFlags;
        this.searchParams = searchParams;

        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toSizedUrl(bookableHotel.bestImage, "small"))
                .imageView(majorImage)
                .listener(imageListener)
                .placeholderRes(R.drawable.ic_background_home)
                .preload(true)
                .cropToFit(true).cornerRadius(AppUtils2.dpToPx(4.0F))
                .into();

        // The minor image prefers the second gallery image and falls back to the best image. For
        // example, images [a, b, c] gives b, while [a] gives bestImage.
        String selectedImage = null;
        if (bookableHotel.images != null && bookableHotel.images.size() > 1) {
            selectedImage = bookableHotel.images.get(1);
        } else {
            selectedImage = bookableHotel.bestImage;
        }
        ImageRequestBuilder.with(getContext())
                .url(UrlImageView.toSizedUrl(selectedImage, "small"))
                .imageView(minorImage)
                .listener(imageListener)
                .placeholderRes(R.drawable.ic_background_home)
                .preload(true)
                .cropToFit(true).cornerRadius(AppUtils2.dpToPx(4.0F))
                .into();
        BookingParams bookableHotelParams = bookableHotel.getBookingParams();
        // The button is hidden when there are no booking params or their main text is empty.
        if (bookableHotelParams == null || StringUtils4.isNullOrEmpty(bookableHotelParams.getBookingBtnMainText())) {
            bookButton.setVisibility(View.GONE);
        } else {
            bookButton.setVisibility(VISIBLE);
            bookButton.setText(bookableHotelParams.getBookingBtnMainText());
        }

        titleText.setText(HotelShortlistManager.getHotelName(bookableHotel));
        // Distance text wins over the short address when it is not empty.
        if (!StringUtils4.isNullOrEmpty(bookableHotel.distanceString)) {
            subTitleText.setText(bookableHotel.distanceString);
        } else {
            subTitleText.setText(HotelShortlistManager.getShortAddress(bookableHotel));
        }

        WidgetConfigMapper.applyCategoryStyle(getContext(), bookableHotel.category, roomTypeText, roomTypeLogo, triangleView);
        bookableHotel.slasherPercentage = slasherMaxDiscount;

        // The smallest available count limits the booking. For example, available_rooms [3, 1, 2]
        // gives 1, so a search for 2 rooms shows the hotel as sold out.
        int maxRooms = AppUtils2.minOfList(bookableHotel.available_rooms);

        if (searchParams.getRoomsConfig() != null && searchParams.getRoomCount() > maxRooms) {
            // Price views are hidden first, then the actual price view is shown again to carry the
            // sold-out text in yellow, and the major image is dimmed with a translucent black
            // foreground.
            hidePriceViews();
            finalPriceText.setText("");
            actualPriceText.setVisibility(View.VISIBLE);
            actualPriceText.setText(R.string.sold_out);
            actualPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.yellow));
            majorImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.black_with_opacity_30));
        } else {
            actualPriceText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            majorImage.setForeground(ContextCompat.getDrawable(getContext(), R.color.transparent));
            // Early check-in is switched off on the model before the price is bound.
            bookableHotel.earlyCheckInVisible = Boolean.FALSE;
            bindPrice(bookableHotel, searchParams, slasherMaxDiscount);
        }

        ratingView.bindRating(bookableHotel.rating, false);

        boolean visible =
                !displayFlags.hideWizardBadge
                        && bookableHotel.wizardInfo != null
                        && !StringUtils4.isNullOrEmpty(bookableHotel.wizardInfo.name)
                        && !StringUtils4.isNullOrEmpty(bookableHotel.wizardInfo.type);

        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        wizardTagImage.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);

        // The lambda captures this bind's hotel, while the positions and listener are read at
        // click time.
        bookButton.setOnClickListener((view) -> onBookClicked(bookableHotel, view));


    }

    private void onBookClicked(BookableHotel bookableHotel, View view) {
        actionListener.onHotelSelected(bookableHotel, position, searchParams, listPosition);
    }

    public void setPositions(int position, int listPosition) {
        this.position = position;
        this.listPosition = listPosition;

    }

    public final void hidePriceViews() {
        actualPriceText.setVisibility(View.GONE);
        discountText.setVisibility(View.GONE);
    }

    /**
     * The cached price is looked up by the search's room config and the maximum discount. The
     * final price always shows the average reduced price.
     */
    public final void bindPrice(Hotel hotel, SearchParams lastSearchParams, double maxDiscount) {
        PriceInfo priceInfo = hotel.
                getCachedPriceInfo(lastSearchParams.getRoomsConfig(), maxDiscount);

        String payableText = StringUtils4.formatCurrency(hotel.currencySymbol, priceInfo.getAverageReducedPrice());
        finalPriceText.setText(payableText);
        finalPriceText.setTextSize(16);
        actualPriceText.setTextSize(12);
        discountText.setTextSize(10);

        // With a slasher, the discount percentage and the average slasher price are shown beside
        // the final price; without one, both views are hidden.
        if (priceInfo.hasSlasher()) {
            double discount = priceInfo.getPercentageReduced();
            // This local name shadows the field, so the field is reached through this.
            String discountText = ResourceUtils.getString(R.string.off_percentage, StringUtils4.formatPercent(discount));
            this.discountText.setText(discountText);
            this.discountText.setVisibility(View.VISIBLE);
            this.actualPriceText.setVisibility(View.VISIBLE);

            String displayText = StringUtils4.formatCurrency(hotel.currencySymbol, priceInfo.getAverageSlasherPrice());
            actualPriceText.setText(displayText);

        } else {
            actualPriceText.setVisibility(View.GONE);
            discountText.setVisibility(View.GONE);
        }
    }

    public void setHotelActionListener(HotelSelectionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setImageLoadListener(RequestListener<Drawable> imageListener) {
        this.imageListener = imageListener;
    }
}
