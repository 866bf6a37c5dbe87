/*
 * How a booking is paid: the amounts taken from each wallet, the discounts with their shown amounts,
 * and the rest either through a saved payment method or a gateway.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Payments implements Parcelable {

    @SerializedName("owner_money_deduction")
    public double ownerMoneyDeduction;
    @SerializedName("display_owner_deduct")
    public String displayOwnerDeduct;
    @SerializedName("deduct_from_consumer_wallet")
    public double deductFromConsumerWallet;
    @SerializedName("deduct_from_corporate_wallet")
    public double deductFromCorporateWallet;
    @SerializedName("deduct_from_oyo_cash")
    public double deductFromOyoCash;
    @SerializedName("display_oyo_cash")
    public String displayOyoCash;
    @SerializedName("oyo_money_discount")
    public double oyoMoneyDiscount;
    @SerializedName("display_oyo_money")
    public String displayOyoMoney;
    @SerializedName("oyo_xtra_discount")
    public double oyoXtraDiscount;
    @SerializedName("display_oyo_extra")
    public String displayOyoExtra;
    @SerializedName("from_payment_method")
    public FromPaymentMethod fromPaymentMethod;
    @SerializedName("from_gateway")
    public SourcePaymentGateway fromGateway;
    /** How a card payment is split (pay now, at the hotel, part now, later); sent with a booking request only. */
    @SerializedName("card_pay_option_type")
    public Integer cardPayOptionType;

    public Payments() {
    }

    protected Payments(Parcel in) {
        ownerMoneyDeduction = in.readDouble();
        displayOwnerDeduct = in.readString();
        deductFromConsumerWallet = in.readDouble();
        deductFromCorporateWallet = in.readDouble();
        deductFromOyoCash = in.readDouble();
        displayOyoCash = in.readString();
        oyoMoneyDiscount = in.readDouble();
        displayOyoMoney = in.readString();
        oyoXtraDiscount = in.readDouble();
        displayOyoExtra = in.readString();
        fromPaymentMethod = in.readParcelable(FromPaymentMethod.class.getClassLoader());
        fromGateway = in.readParcelable(SourcePaymentGateway.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(ownerMoneyDeduction);
        dest.writeString(displayOwnerDeduct);
        dest.writeDouble(deductFromConsumerWallet);
        dest.writeDouble(deductFromCorporateWallet);
        dest.writeDouble(deductFromOyoCash);
        dest.writeString(displayOyoCash);
        dest.writeDouble(oyoMoneyDiscount);
        dest.writeString(displayOyoMoney);
        dest.writeDouble(oyoXtraDiscount);
        dest.writeString(displayOyoExtra);
        dest.writeParcelable(fromPaymentMethod, flags);
        dest.writeParcelable(fromGateway, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Payments> CREATOR = new Creator<Payments>() {
        @Override
        public Payments createFromParcel(Parcel source) {
            return new Payments(source);
        }

        @Override
        public Payments[] newArray(int size) {
            return new Payments[size];
        }
    };
}
