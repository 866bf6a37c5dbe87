/*
 * The body that creates or updates a booking: the booking, how it is paid, the partner app, the guest's
 * details and the search it came from. The hotel page's prepay details ride along for the payment page
 * and are not sent.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.hotel_v2.model.BookingPaymentData;
import com.lormevan.consumer.hotel_v2.model.BookingRequirements;
import com.lormevan.consumer.hotel_v2.model.BookingUserInfo;
import com.lormevan.consumer.hotel_v2.model.PayNowBookingRequirements;

public class CreateOrUpdateBookingRequest extends BaseModel implements Parcelable {

    @SerializedName("booking")
    public Booking booking;
    @SerializedName("payments")
    public Payments payments;
    @SerializedName("app_partner_info")
    public AppPartnerInfo appPartnerInfo;
    @SerializedName("room_upgrade_refuse")
    public boolean roomUpgradeRefuse;
    @SerializedName("search_event_id")
    public String searchEventId;
    @SerializedName("user_info")
    public BookingUserInfo userInfo;
    @SerializedName("booking_payment_data")
    public BookingPaymentData bookingPaymentData;
    public transient PayNowBookingRequirements prepayBookingDetails;
    public transient BookingRequirements payNowBookingRequirements;

    public CreateOrUpdateBookingRequest() {
    }

    protected CreateOrUpdateBookingRequest(Parcel in) {
        booking = in.readParcelable(Booking.class.getClassLoader());
        payments = in.readParcelable(Payments.class.getClassLoader());
        appPartnerInfo = in.readParcelable(AppPartnerInfo.class.getClassLoader());
        roomUpgradeRefuse = in.readByte() != 0;
        searchEventId = in.readString();
        userInfo = in.readParcelable(BookingUserInfo.class.getClassLoader());
        bookingPaymentData = in.readParcelable(BookingPaymentData.class.getClassLoader());
        prepayBookingDetails = in.readParcelable(PayNowBookingRequirements.class.getClassLoader());
        payNowBookingRequirements = in.readParcelable(BookingRequirements.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(booking, flags);
        dest.writeParcelable(payments, flags);
        dest.writeParcelable(appPartnerInfo, flags);
        dest.writeByte((byte) (roomUpgradeRefuse ? 1 : 0));
        dest.writeString(searchEventId);
        dest.writeParcelable(userInfo, flags);
        dest.writeParcelable(bookingPaymentData, flags);
        dest.writeParcelable(prepayBookingDetails, flags);
        dest.writeParcelable(payNowBookingRequirements, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreateOrUpdateBookingRequest> CREATOR = new Creator<CreateOrUpdateBookingRequest>() {
        @Override
        public CreateOrUpdateBookingRequest createFromParcel(Parcel source) {
            return new CreateOrUpdateBookingRequest(source);
        }

        @Override
        public CreateOrUpdateBookingRequest[] newArray(int size) {
            return new CreateOrUpdateBookingRequest[size];
        }
    };
}
