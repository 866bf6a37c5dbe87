package com.symerel.consumer.modules.booking;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What is paid for a booking: the booking, the amount, what the payment is for, the payment
 * channel chosen and the app's channel code.
 */
public class BookingPaymentEntity implements Parcelable {

    public static final Creator<BookingPaymentEntity> CREATOR = new Creator<BookingPaymentEntity>() {
        @Override
        public BookingPaymentEntity createFromParcel(Parcel in) {
            return new BookingPaymentEntity(in);
        }

        @Override
        public BookingPaymentEntity[] newArray(int size) {
            return new BookingPaymentEntity[size];
        }
    };

    private int bookingId;
    private String amount;
    private String subject;
    private String payChannel;
    private String channelCode;

    public BookingPaymentEntity() {
    }

    protected BookingPaymentEntity(Parcel in) {
        bookingId = in.readInt();
        amount = in.readString();
        subject = in.readString();
        payChannel = in.readString();
        channelCode = in.readString();
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bookingId);
        dest.writeString(amount);
        dest.writeString(subject);
        dest.writeString(payChannel);
        dest.writeString(channelCode);
    }
}
