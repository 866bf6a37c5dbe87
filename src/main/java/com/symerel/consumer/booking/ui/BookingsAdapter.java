/*
 * Binds booking list rows for a BaseQuickAdapter, one BookingItemVM per row inflated from
 * view_bookings_item_layout. convert chooses action-button visibility and status color from
 * statusId, and for pending rows from paymentStatus, leaving the shared finished-state setup to
 * initBookingStatusForSuccess. It then fills hotel name, status, room, stay dates, address, pay
 * method and amount, showing empty text where a field is null. Each branch sets all four action
 * buttons and the status color, so a recycled row keeps nothing from the row it showed before. The
 * four buttons are registered as child-click targets for the adapter's click callback.
 */
package com.symerel.consumer.booking.ui;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.symerel.booking.R;
import com.symerel.consumer.booking.viewmodel.BookingItemVM;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;
import kotlin.jvm.internal.StringCompanionObject;

public final class BookingsAdapter extends BaseQuickAdapter<BookingItemVM, BookingsAdapter.BookingsListViewHold> {
    public static final Companion Companion = new Companion(null);
    /**
     * Passing -1 as isRated hides the evaluate button, because initBookingStatusForSuccess shows
     * it only when isRated is 0.
     */
    public static final int BOOKING_STATUS_HIDE_EVALUATE = -1;
    public static final int BOOKING_STATUS_PENDING = 0;
    /**
     * In convert this is compared against paymentStatus, not statusId.
     */
    public static final int BOOKING_STATUS_CANCEL = 3;

    @Override
    protected void convert(BookingsListViewHold helper, BookingItemVM item) {
        Intrinsics.checkParameterIsNotNull(helper, "helper");
        Intrinsics.checkParameterIsNotNull(item, "item");
        View vi = helper.itemView;
        if (vi != null) {
            // statusId 1 hides rebook and evaluate; 3 and 4 show rebook; 0 means awaiting payment;
            // any other value shows rebook and lets isRated decide evaluate.
            switch (item.statusId) {
                case 1:
                    TextView bookingListItemAgain = (TextView) vi.findViewById(R.id.bookingListItemAgain);
                    Intrinsics.checkExpressionValueIsNotNull(bookingListItemAgain, "it.bookingListItemAgain");
                    bookingListItemAgain.setVisibility(View.GONE);
                    initBookingStatusForSuccess(helper, BOOKING_STATUS_HIDE_EVALUATE);
                    break;
                // Statuses 3 and 4 show rebook but always hide evaluate, whatever isRated is.
                case 3:
                case 4:
                    TextView booking = (TextView) vi.findViewById(R.id.bookingListItemAgain);
                    Intrinsics.checkExpressionValueIsNotNull(booking, "it.bookingListItemAgain");
                    booking.setVisibility(View.VISIBLE);
                    initBookingStatusForSuccess(helper, BOOKING_STATUS_HIDE_EVALUATE);
                    break;
                case 0:
                    // 待支付
                    TextView bookingAgain = (TextView) vi.findViewById(R.id.bookingListItemAgain);
                    Intrinsics.checkExpressionValueIsNotNull(bookingAgain, "it.bookingListItemAgain");
                    bookingAgain.setVisibility(View.GONE);
                    TextView bookingActionCancel = (TextView) vi.findViewById(R.id.bookingListItemCancel);
                    Intrinsics.checkExpressionValueIsNotNull(bookingActionCancel, "it.bookingListItemCancel");
                    bookingActionCancel.setVisibility(View.GONE);
                    vi.findViewById(R.id.bookingListItemEvaluate).setVisibility(View.GONE);
                    // Pay-now shows only for paymentStatus 3 or 4; paymentStatus 3 shows it,
                    // paymentStatus 1 hides it.
                    if (BOOKING_STATUS_CANCEL == item.paymentStatus || 4 == item.paymentStatus) {
                        TextView bookingActionNowPayment = (TextView) vi.findViewById(R.id.bookingListItemNowPayment);
                        Intrinsics.checkExpressionValueIsNotNull(bookingActionNowPayment, "it.bookingListItemNowPayment");
                        bookingActionNowPayment.setVisibility(View.VISIBLE);
                    } else {
                        TextView bookingActionNowPayment = (TextView) vi.findViewById(R.id.bookingListItemNowPayment);
                        Intrinsics.checkExpressionValueIsNotNull(bookingActionNowPayment, "it.bookingListItemNowPayment");
                        bookingActionNowPayment.setVisibility(View.GONE);
                    }
                    // Pending rows get the darker 666666 status color, while the other branches
                    // get 999999 from initBookingStatusForSuccess.
                    TextView bookingItemStatus = (TextView) vi.findViewById(R.id.bookingListItemStatus);
                    bookingItemStatus.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_666666));

                    break;
                default:
                    TextView bookingListAgain = (TextView) vi.findViewById(R.id.bookingListItemAgain);
                    Intrinsics.checkExpressionValueIsNotNull(bookingListAgain, "it.bookingListItemAgain");
                    bookingListAgain.setVisibility(View.VISIBLE);
                    // Example: statusId 2 with isRated 0 shows rebook and evaluate and hides
                    // cancel and pay-now; with isRated 1 evaluate is hidden as well.
                    initBookingStatusForSuccess(helper, item.isRated);
                    break;
            }
            TextView bookingItemHotelName = (TextView) vi.findViewById(R.id.bookingListHotelName);
            Intrinsics.checkExpressionValueIsNotNull(bookingItemHotelName, "it.bookingListHotelName");
            bookingItemHotelName.setText(null == item.oyoName ? "" : item.oyoName);

            TextView bookingItemStatus = (TextView) vi.findViewById(R.id.bookingListItemStatus);
            Intrinsics.checkExpressionValueIsNotNull(bookingItemStatus, "it.bookingListItemStatus");
            bookingItemStatus.setText(item.bookingStatus);

            TextView itemHouseModelTextView = (TextView) vi.findViewById(R.id.bookingListItemHouseModel);

            Intrinsics.checkExpressionValueIsNotNull(itemHouseModelTextView, "it.bookingListItemHouseModel");
            // booking_adapter_house takes room type first and room number second, each replaced by
            // an empty string when null.
            String format = mContext.getString(R.string.booking_adapter_house);
            Intrinsics.checkExpressionValueIsNotNull(format, "mContext.getString(R.string.booking_adapter_house)");
            Object[] args1 = new Object[]{null == item.houseModel ? "" : item.houseModel, null == item.roomNumber ? "" : item.roomNumber};
            String indate = String.format(format, Arrays.copyOf(args1, args1.length));
            Intrinsics.checkExpressionValueIsNotNull(indate, "java.lang.String.format(format, *args)");
            itemHouseModelTextView.setText(indate);

            TextView bookingItemCheckInTime = (TextView) vi.findViewById(R.id.bookingListItemCheckInTime);
            Intrinsics.checkExpressionValueIsNotNull(bookingItemCheckInTime, "it.bookingListItemCheckInTime");
            // Format arguments in order: check-in date, check-out date, night count, each replaced
            // by an empty string when null.
            String bookingTime = mContext.getString(R.string.booking_adapter_check_in);
            Intrinsics.checkExpressionValueIsNotNull(bookingTime, "mContext.getString(R.str…booking_adapter_check_in)");
            Object[] bookingTimeArgs = new Object[]{null == item.checkInDate ? "" : item.checkInDate, null == item.checkOutDate ? "" : item.checkOutDate, null == item.nightCount ? "" : item.nightCount};
            String time = String.format(bookingTime, Arrays.copyOf(bookingTimeArgs, bookingTimeArgs.length));
            Intrinsics.checkExpressionValueIsNotNull(time, "java.lang.String.format(format, *args)");
            bookingItemCheckInTime.setText(time);

            TextView bookingListItemHotelAddress = (TextView) vi.findViewById(R.id.bookingListItemHotelAddress);
            Intrinsics.checkExpressionValueIsNotNull(bookingListItemHotelAddress, "it.bookingListItemHotelAddress");
            String addressTip = mContext.getString(R.string.booking_adapter_address);
            Intrinsics.checkExpressionValueIsNotNull(addressTip, "mContext.getString(R.str….booking_adapter_address)");
            Object[] args4 = new Object[]{null == item.hotelAddress ? "" : item.hotelAddress};
            String address = String.format(addressTip, Arrays.copyOf(args4, args4.length));
            Intrinsics.checkExpressionValueIsNotNull(address, "java.lang.String.format(format, *args)");
            bookingListItemHotelAddress.setText(address);

            TextView bookingListItemPayMethod = (TextView) vi.findViewById(R.id.bookingListItemPayMethod);
            Intrinsics.checkExpressionValueIsNotNull(bookingListItemPayMethod, "it.bookingListItemPayMethod");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            String format1 = "%s ";
            // A null payMethod falls back to the booking_details_rooms_amount_type_text resource;
            // the format adds one trailing space after the value.
            Object[] args2 = new Object[]{null == item.payMethod ? ResourceUtils.getString(R.string.booking_details_rooms_amount_type_text) : item.payMethod};
            String o = String.format(format1, Arrays.copyOf(args2, args2.length));
            Intrinsics.checkExpressionValueIsNotNull(o, "java.lang.String.format(format, *args)");
            bookingListItemPayMethod.setText(o);

            TextView bookingListItemPayAmount = (TextView) vi.findViewById(R.id.bookingListItemPayAmount);
            Intrinsics.checkExpressionValueIsNotNull(bookingListItemPayAmount, "it.bookingListItemPayAmount");
            StringCompanionObject stringCompanionObject2 = StringCompanionObject.INSTANCE;
            // amount is put after a yen sign with no null substitution, so an amount of 199 reads
            // ¥199.
            String format2 = "¥%s";
            Object[] args3 = new Object[]{item.amount};
            String amount = String.format(format2, Arrays.copyOf(args3, args3.length));
            Intrinsics.checkExpressionValueIsNotNull(amount, "java.lang.String.format(format, *args)");
            bookingListItemPayAmount.setText(amount);
            // Registered on every bind, including for buttons hidden in this row, so the adapter's
            // child-click listener receives taps by view id.
            helper.addOnClickListener(R.id.bookingListItemAgain);
            helper.addOnClickListener(R.id.bookingListItemCancel);
            helper.addOnClickListener(R.id.bookingListItemNowPayment);
            helper.addOnClickListener(R.id.bookingListItemEvaluate);

        }
    }

    /**
     * Shared setup for non-pending rows: hides cancel and pay-now, shows evaluate only when
     * isRated is 0 and greys the status text; the rebook button is left to convert.
     */
    private final void initBookingStatusForSuccess(BookingsListViewHold helper, int isRated) {
        if (helper != null) {
            View vi = helper.itemView;
            if (vi != null) {
                TextView bookingListItemCancel = (TextView) vi.findViewById(R.id.bookingListItemCancel);
                Intrinsics.checkExpressionValueIsNotNull(bookingListItemCancel, "it.bookingListItemCancel");
                bookingListItemCancel.setVisibility(View.GONE);
                TextView bookingItemPayment = (TextView) vi.findViewById(R.id.bookingListItemNowPayment);
                Intrinsics.checkExpressionValueIsNotNull(bookingItemPayment, "it.bookingListItemNowPayment");
                bookingItemPayment.setVisibility(View.GONE);
                TextView bookingItemEvaluate = (TextView) vi.findViewById(R.id.bookingListItemEvaluate);
                Intrinsics.checkExpressionValueIsNotNull(bookingItemEvaluate, "it.bookingListItemEvaluate");
                bookingItemEvaluate.setVisibility(isRated == 0 ? View.VISIBLE : View.GONE);
                TextView textView = (TextView) vi.findViewById(R.id.bookingListItemStatus);
                textView.setTextColor(ContextCompat.getColor(this.mContext, R.color.color_999999));
            }
        }
    }

    /**
     * BaseQuickAdapter inflates this item layout for each row and hands the holder to convert.
     */
    public BookingsAdapter() {
        super(R.layout.view_bookings_item_layout);
    }

    /**
     * Holder type convert is declared with; it adds only a non-null check on the item view.
     */
    public final class BookingsListViewHold extends BaseViewHolder {
        public BookingsListViewHold(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker just delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
