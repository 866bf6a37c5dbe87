/*
 * Carries a hotel booking and its payment inputs to the payment page as the booking kind of order
 * config, and writes itself to a Parcel so it can be passed between Android components. The
 * booking, request, room config and payment data come in through the constructor. newBooking is
 * derived from the booking id there, and again whenever setBooking swaps the booking. Payment
 * progress, meaning the response, the initiated flag and the source, is set later through setters
 * and travels in the same parcel.
 */
package com.lormevan.consumer.payament.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.BookingRoom;
import com.lormevan.consumer.api.model.CreateOrUpdateBookingRequest;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.Payments;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.hotel_v2.model.PayAtHotelLoggerData;
import com.lormevan.consumer.payament.model.PaylaterBookingInfo;

import java.util.List;

import unnamed.BookingUtils;

public class BookingPaymentConfig implements IOrderPaymentConfig {

    /**
     * Android looks this field up by name when unparcelling and builds each instance through the
     * Parcel constructor below.
     */
    public static final Creator<BookingPaymentConfig> CREATOR = new Creator<BookingPaymentConfig>() {
        public BookingPaymentConfig createFromParcel(Parcel source) {
            return new BookingPaymentConfig(source);
        }

        public BookingPaymentConfig[] newArray(int size) {
            return new BookingPaymentConfig[size];
        }
    };

    public final Payments payments;
    public Booking booking;
    public final RoomsConfig roomsConfig;
    public final boolean prepaid;
    /**
     * The public constructor never sets this, so it stays null unless a caller assigns it or it is
     * restored from a parcel.
     */
    public List<BookingRoom> rooms;
    /**
     * Cached result of isNewOrder; setBooking refreshes it so it matches the current booking.
     */
    public boolean newBooking;
    public PaylaterBookingInfo paylaterInfo;
    public PaymentResponseModel paymentResponse;
    public PayAtHotelLoggerData loggerData;
    public String source;
    public boolean paymentInitiated;

    public final CreateOrUpdateBookingRequest bookingRequest;

    public BookingPaymentConfig(Booking booking,
                                CreateOrUpdateBookingRequest bookingRequest,
                                RoomsConfig roomsConfig,
                                Payments payments,
                                boolean prepaid,
                                PaylaterBookingInfo paylaterInfo,
                                PayAtHotelLoggerData loggerData,
                                String src) {
        this.booking = booking;
        this.bookingRequest = bookingRequest;
        this.roomsConfig = roomsConfig;
        this.payments = payments;
        this.prepaid = prepaid;
        // Must run after booking is assigned, because isNewOrder reads booking.id; a null booking
        // therefore fails here.
        this.newBooking = isNewOrder();
        this.paylaterInfo = paylaterInfo;
        this.loggerData = loggerData;
        this.source = src;
    }

    @Override
    public int getType() {
        // Booking order
        return 1;
    }

    @Override
    public boolean isNew() {
        return newBooking;
    }

    public Booking getBooking() {
        return booking;
    }

    public CreateOrUpdateBookingRequest getBookingRequest() {
        return bookingRequest;
    }

    public int getChildrenCount() {
        // Room, guest and child counts all delegate to roomsConfig, so they need a non-null
        // roomsConfig.
        return this.roomsConfig.getChildrenCount();
    }

    public String getBookingLabel() {
        return BookingUtils.getBookingAnalyticsTags(getBooking());
    }

    public int getGuestCount() {
        return this.roomsConfig.getGuestCount();
    }

    public PayAtHotelLoggerData getLoggerData() {
        return loggerData;
    }

    public Payments getPayments() {
        return payments;
    }

    @Override
    public boolean isNewOrder() {
        // Any id of zero or below counts as a new order: id 0 or -1 gives true, and id 4512 gives
        // false.
        return booking.id <= 0;
    }

    public RoomsConfig getRoomsConfig() {
        return roomsConfig;
    }

    public PaymentResponseModel getPaymentResponse() {
        return paymentResponse;
    }

    public String getSource() {
        return source;
    }

    public int getRoomCount() {
        return this.roomsConfig.getRoomCount();
    }

    public boolean isPaymentInitiated() {
        return paymentInitiated;
    }

    public boolean isPrepaid() {
        return prepaid;
    }

    public void setBooking(Booking booking) {
        this.booking = booking;
        // Recomputes newBooking from the replacement booking, so isNew turns false once a booking
        // with a positive id is set.
        this.newBooking = isNewOrder();
    }

    public void setPaymentInitiated(boolean paymentInitiated) {
        this.paymentInitiated = paymentInitiated;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPaymentResponse(PaymentResponseModel paymentResponse) {
        this.paymentResponse = paymentResponse;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format; the Parcel constructor must read the same
        // fields in the same order, and any new field has to go in at the same position in both.
        dest.writeParcelable(this.booking, flags);
        dest.writeParcelable(this.bookingRequest, flags);
        dest.writeParcelable(this.roomsConfig, flags);
        dest.writeParcelable(payments, flags);
        // A null rooms list is written as a marker that createTypedArrayList reads back as null.
        dest.writeTypedList(this.rooms);
        // Booleans travel as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (this.prepaid ? 1 : 0));
        dest.writeByte((byte) (this.newBooking ? 1 : 0));
        dest.writeParcelable(this.paylaterInfo, flags);
        dest.writeParcelable(this.paymentResponse, flags);
        dest.writeParcelable(loggerData, flags);
        dest.writeByte((byte) (paymentInitiated ? 1 : 0));
        dest.writeString(source);
    }

    /**
     * Takes newBooking from the parcel instead of recomputing it from booking.id.
     */
    public BookingPaymentConfig(Parcel in) {
        this.booking = in.readParcelable(Booking.class.getClassLoader());
        this.bookingRequest = in.readParcelable(CreateOrUpdateBookingRequest.class.getClassLoader());
        this.roomsConfig = in.readParcelable(RoomsConfig.class.getClassLoader());
        this.payments = in.readParcelable(Payments.class.getClassLoader());
        this.rooms = in.createTypedArrayList(BookingRoom.CREATOR);
        this.prepaid = in.readByte() != 0;
        this.newBooking = in.readByte() != 0;
        this.paylaterInfo = in.readParcelable(PaylaterBookingInfo.class.getClassLoader());
        this.paymentResponse = in.readParcelable(PaymentResponseModel.class.getClassLoader());
        loggerData = in.readParcelable(PayAtHotelLoggerData.class.getClassLoader());
        paymentInitiated = in.readByte() != 0;
        source = in.readString();
    }
}
