/*
 * Shows a booking summary on the payment screen from a PaymentBookingDataVM: hotel name and image,
 * payable amount, room and guest text, and either a time slot or check-in, check-out and nights.
 * bindBookingInformation fills the inflated binding and wires three tap targets to an optional
 * BookingPaymentInfoPresenter. The presenter can be set before or after binding, because each
 * handler reads it at tap time.
 */
package com.lormevan.consumer.payament.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.viewmodel.PaymentBookingDataVM;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.UrlImageView;

import unnamed.BookingPaymentInfoPresenter;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DisplayUtils;
import unnamed.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import unnamed.RoundedBackgroundFactory;
import unnamed.StringUtils;
import unnamed.ViewBookingPaymentInformationBinding;

public final class BookingPaymentInformationView extends OyoConstraintLayout {
    public final ViewBookingPaymentInformationBinding binding;
    /**
     * May be null, and taps are then ignored.
     */
    public BookingPaymentInfoPresenter mPresenter;

    public BookingPaymentInformationView(Context context) {
        // Mask 6 defaults both trailing arguments to null and 0; the mask of 4 in the next
        // constructor defaults only the style int.
        this(context, null, 0, 6, null);
    }

    public BookingPaymentInformationView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public BookingPaymentInformationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // attachToRoot is true, so the inflated views become children of this layout.
        ViewDataBinding inflated = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_booking_payment_information, this, true);
        Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(\u2026_information, this, true)");
        this.binding = (ViewBookingPaymentInformationBinding) inflated;
    }

    // Default-arguments constructor: bits set in the mask select the default for that argument
    public BookingPaymentInformationView(Context context, AttributeSet attributeSet, int i, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : i);
    }

    public final BookingPaymentInfoPresenter getMPresenter() {
        return this.mPresenter;
    }

    public final void setMPresenter(BookingPaymentInfoPresenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public final ViewBookingPaymentInformationBinding getBinding() {
        return this.binding;
    }

    public final void bindBookingInformation(PaymentBookingDataVM paymentBookingDataVM, boolean hidePayableInfo) {
        Intrinsics.checkParameterIsNotNull(paymentBookingDataVM, "paymentBookingDataVM");
        ViewBookingPaymentInformationBinding binding2 = this.binding;
        TextView textView = binding2.bptvNights;
        Intrinsics.checkExpressionValueIsNotNull(textView, "bptvNights");
        // The nights label gets a rounded background in night_bg_color with a 4dp corner radius
        // converted to pixels, rebuilt on each bind.
        textView.setBackground(RoundedBackgroundFactory.createRoundedBackground(ResourceUtils.getColor(R.color.night_bg_color), AppUtils2.dpToPx(4.0f)));
        TextView textView2 = binding2.bptvHotelName;
        Intrinsics.checkExpressionValueIsNotNull(textView2, "bptvHotelName");
        textView2.setText(paymentBookingDataVM.hotelName);
        TextView textView3 = binding2.bptvPayableAmount;
        Intrinsics.checkExpressionValueIsNotNull(textView3, "bptvPayableAmount");
        textView3.setText(paymentBookingDataVM.payableAmount);
        TextView textView4 = binding2.bptvCheckinDate;
        Intrinsics.checkExpressionValueIsNotNull(textView4, "bptvCheckinDate");
        // The check-in view is always shown, since it carries either the slot text or the check-in
        // date.
        textView4.setVisibility(0);
        // With slot text, the checkout and nights views become INVISIBLE (4) rather than GONE, so
        // they keep their layout space, and only the check-in view shows the slot.
        if (!StringUtils.isEmpty(paymentBookingDataVM.slotText)) {
            TextView textView5 = binding2.bptvCheckoutDate;
            Intrinsics.checkExpressionValueIsNotNull(textView5, "bptvCheckoutDate");
            textView5.setVisibility(4);
            TextView textView6 = binding2.bptvNights;
            Intrinsics.checkExpressionValueIsNotNull(textView6, "bptvNights");
            textView6.setVisibility(4);
            TextView textView7 = binding2.bptvCheckinDate;
            Intrinsics.checkExpressionValueIsNotNull(textView7, "bptvCheckinDate");
            textView7.setText(paymentBookingDataVM.slotText);
        } else {
            // Without slot text, all three date views are made visible, so a view rebound from
            // slot mode to date mode shows its dates again.
            TextView textView8 = binding2.bptvCheckoutDate;
            Intrinsics.checkExpressionValueIsNotNull(textView8, "bptvCheckoutDate");
            textView8.setVisibility(0);
            TextView textView9 = binding2.bptvNights;
            Intrinsics.checkExpressionValueIsNotNull(textView9, "bptvNights");
            textView9.setVisibility(0);
            TextView textView10 = binding2.bptvCheckinDate;
            Intrinsics.checkExpressionValueIsNotNull(textView10, "bptvCheckinDate");
            textView10.setText(paymentBookingDataVM.checkin);
            TextView textView11 = binding2.bptvCheckoutDate;
            Intrinsics.checkExpressionValueIsNotNull(textView11, "bptvCheckoutDate");
            textView11.setText(paymentBookingDataVM.checkout);
            TextView textView12 = binding2.bptvNights;
            Intrinsics.checkExpressionValueIsNotNull(textView12, "bptvNights");
            textView12.setText(paymentBookingDataVM.nights);
        }
        // Requests the "small" sized variant of the hotel image URL, then loads it center-cropped
        // with rounded corners.
        String hotelImageUrl = UrlImageView.getSizedImageUrl(paymentBookingDataVM.hotelImage, "small");
        ImageLoader imageLoader = ImageLoader.with(getContext());
        imageLoader.load(hotelImageUrl);
        imageLoader.into(binding2.bpivHotelImage);
        imageLoader.centerCrop(true);
        imageLoader.roundCorners(true);
        imageLoader.start();
        TextView textView13 = binding2.bptvRoomGuestConfiguration;
        Intrinsics.checkExpressionValueIsNotNull(textView13, "bptvRoomGuestConfiguration");
        textView13.setText(paymentBookingDataVM.roomsGuests);
        // The info icon and the amount text both call onPayableAmountInfoClicked, and the
        // room-guest text calls onRoomGuestInfoClicked; each bind replaces these listeners.
        binding2.bpivInfoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BookingPaymentInfoPresenter presenter = BookingPaymentInformationView.this.getMPresenter();
                if (presenter != null) {
                    presenter.onPayableAmountInfoClicked();
                }
            }
        });
        binding2.bptvPayableAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BookingPaymentInfoPresenter presenter = BookingPaymentInformationView.this.getMPresenter();
                if (presenter != null) {
                    presenter.onPayableAmountInfoClicked();
                }
            }
        });
        binding2.bptvRoomGuestConfiguration.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BookingPaymentInfoPresenter presenter = BookingPaymentInformationView.this.getMPresenter();
                if (presenter != null) {
                    presenter.onRoomGuestInfoClicked();
                }
            }
        });
        // This only hides the icon and the amount; a later bind with false does not make them
        // visible again.
        if (hidePayableInfo) {
            View view = binding2.bpivInfoIcon;
            Intrinsics.checkExpressionValueIsNotNull(view, "bpivInfoIcon");
            view.setVisibility(8);
            TextView textView14 = binding2.bptvPayableAmount;
            Intrinsics.checkExpressionValueIsNotNull(textView14, "bptvPayableAmount");
            textView14.setVisibility(8);
        }
    }
}
