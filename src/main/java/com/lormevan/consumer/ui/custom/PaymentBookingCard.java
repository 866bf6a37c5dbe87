/*
 * Displays a booking summary card for payment: hotel name, a circular hotel image, check-in and
 * check-out, nights, guests and rooms, and the payable amount. initView builds the white bordered
 * card, inflates its layout, keeps the child views and prepares an info icon span; setCardData
 * then fills everything from a PaymentBookingDataVM. Taps on the price info icon and on the guests
 * text are forwarded to the presenter given to setPresenter and are ignored until one is set.
 */
package com.lormevan.consumer.ui.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.viewmodel.PaymentBookingDataVM;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.CollectionUtils2;
import unnamed.DrawableTextSpan;
import unnamed.ImageLoader;
import unnamed.PaymentBookingPresenter;
import unnamed.ResourceUtils;

public class PaymentBookingCard extends OyoLinearLayout implements View.OnClickListener {

    public TextView hotelNameView, checkinView, checkoutView, nightsView, guestRoomsView, priceView;
    public UrlImageView hotelImage;
    /**
     * Built once in initView and reused by every setGuestsText call.
     */
    public DrawableTextSpan infoIconDrawable;
    public View priceInfoIcon;
    public PaymentBookingPresenter presenter;

    public PaymentBookingCard(Context context) {
        super(context);
        initView();
    }

    public PaymentBookingCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PaymentBookingCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void setGuestsText(final String guests) {
        // The trailing space is the one character the info icon span covers; for "2 Guests"
        // (length 8) the span runs from index 8 to 9, and the inclusive flags let it grow if text
        // is inserted at either edge.
        final SpannableStringBuilder builder = new SpannableStringBuilder(guests + " ");
        final int len = guests.length();
        builder.setSpan(infoIconDrawable, len, len + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        guestRoomsView.setText(builder);
    }

    public final void initView() {
        setOrientation(VERTICAL);
        getViewDecoration().setDecorationEnabled(true);
        getViewDecoration().setBorder(8);
        getViewDecoration().getShapeDrawable().setColor(Color.WHITE);

        LayoutInflater.from(getContext()).inflate(R.layout.payment_booking_card, this, true);
        hotelNameView = (TextView) findViewById(R.id.tv_payment_hotel_name);
        hotelImage = (UrlImageView) findViewById(R.id.payment_hotel_image);
        checkinView = (TextView) findViewById(R.id.tv_payment_hotel_checkin);
        checkoutView = (TextView) findViewById(R.id.tv_payment_hotel_checkout);
        nightsView = (TextView) findViewById(R.id.tv_payment_hotel_nights);
        guestRoomsView = (TextView) findViewById(R.id.tv_payment_booking_guest_rooms);
        priceView = (TextView) findViewById(R.id.tv_payment_booking_price);

        priceInfoIcon = findViewById(R.id.ic_booking_price_info);
        infoIconDrawable = new DrawableTextSpan();
        infoIconDrawable.setText(getContext().getString(R.string.icon_info),
                ColorStateList.valueOf(ResourceUtils.getColor(R.color.colorPrimary)),
                CollectionUtils2.dpToPx(16.0f), 0,
                CollectionUtils2.dpToPx(16.0f), CollectionUtils2.dpToPx(8.0f));

        priceInfoIcon.setOnClickListener(this);
        // The guests text itself is clickable, so the inline icon acts as a tap target through the
        // same handler.
        guestRoomsView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; with no presenter both taps do nothing.
        switch (v.getId()) {
            case R.id.ic_booking_price_info:
                if (presenter != null) {
                    presenter.onPriceInfoClick();
                }
                break;
            case R.id.tv_payment_booking_guest_rooms:
                if (presenter != null) {
                    presenter.onGuestRoomsClick();
                }
                break;
            default:
                break;
        }
    }

    public void setCardData(PaymentBookingDataVM paymentModel) {
        // Expects a non-null model, whose fields are read directly.
        hotelNameView.setText(paymentModel.hotelName);
        checkinView.setText(paymentModel.checkin);
        checkoutView.setText(paymentModel.checkout);
        nightsView.setText(paymentModel.nights);
        priceView.setText(paymentModel.payableAmount);

        ImageLoader imageLoader = ImageLoader.create(getContext());
        // Requests the small size variant of the hotel image URL and crops the result to a circle.
        imageLoader.setUrl(UrlImageView.withSizeVariant(paymentModel.hotelImage, "small"));
        imageLoader.setTarget(hotelImage);
        imageLoader.setResizeEnabled(true);
        imageLoader.setCircleCrop(true);
        imageLoader.load();

        // Guests text is set last, through setGuestsText, so it carries the info icon span.
        setGuestsText(paymentModel.roomsGuests);
    }

    public void setPresenter(PaymentBookingPresenter presenter) {
        this.presenter = presenter;
    }
}
