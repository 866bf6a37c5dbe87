/*
 * Price breakdown for a booking modification, filled from JSON, copied from a Booking by
 * getFromBooking, or passed between components as a Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, including the presence byte that lets
 * the nullable payableAmountPrepaid travel. percentageDiscount compares the payable and prepaid
 * amounts to derive a discount percentage.
 */
package com.lormevan.consumer.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Bills;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.CancellationCharges;
import com.lormevan.consumer.api.model.PaymentsHash;
import com.lormevan.consumer.api.model.RefundInfo;
import com.lormevan.consumer.api.model.WizardInfo;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.BookingHelper;
import com.google.gson.annotations.SerializedName;

public class BookingModificationPriceDetails extends BaseModel implements Parcelable {

    @SerializedName("bills_hash")
    public List<Bills> bills;

    @SerializedName("payments_hash")
    public List<PaymentsHash> paymentHashList;

    @SerializedName("meals_hash")
    public List<PaymentsHash> serviceList;

    @SerializedName("discounts_hash")
    public List<DiscountHash> discountHashList;

    @SerializedName("meal_price")
    public int mealPrice;

    @SerializedName("currency_symbol")
    public String currencySymbol;

    public double amount;

    public int discount;

    @SerializedName("coupon_code")
    public String couponCode;

    @SerializedName("final_amount")
    public double finalAmount;

    @SerializedName("payable_amount")
    public double payableAmount;

    /**
     * Boxed so that an absent prepaid amount stays null instead of 0; percentageDiscount and the
     * parcel code both check for null.
     */
    @SerializedName("payable_amount_prepaid")
    public Integer payableAmountPrepaid;

    @SerializedName("cancellation_charges_breakup_hash")
    public List<CancellationCharges> cancellationChargesList;

    @SerializedName("refunds_hash")
    public RefundInfo refundInfo;

    @SerializedName("oyo_wizard")
    public WizardInfo wizardInfo;

    @SerializedName("tax_amount")
    public double taxAmount;

    @SerializedName("price_change_info")
    public String priceChangeInfo;

    /**
     * Assigns the booking's fields directly, so lists and nested objects are shared references.
     * The exceptions are finalAmount, which comes from BookingHelper.getNetAmount, and the service
     * list, discount list and tax amount, which come through the booking's getters.
     */
    public static BookingModificationPriceDetails getFromBooking(Booking booking) {
        BookingModificationPriceDetails bill = new BookingModificationPriceDetails();
        bill.bills = booking.bills;
        bill.paymentHashList = booking.paymentHashList;
        bill.mealPrice = booking.mealPrice;
        bill.currencySymbol = booking.currencySymbol;
        bill.amount = booking.amount;
        bill.discount = booking.discount;
        bill.couponCode = booking.couponCode;
        bill.finalAmount = BookingHelper.getNetAmount(booking);
        bill.payableAmount = booking.payableAmount;
        bill.payableAmountPrepaid = booking.payableAmountPrepaid;
        bill.cancellationChargesList = booking.cancellationChargesList;
        bill.refundInfo = booking.refundInfo;
        bill.wizardInfo = booking.wizardInfo;
        bill.serviceList = booking.getServiceList();
        bill.discountHashList = booking.getDiscountHashList();
        bill.taxAmount = booking.getTaxAmount();
        return bill;
    }

    public List<DiscountHash> getDiscountHashList() {
        return discountHashList;
    }

    public List<PaymentsHash> getServiceList() {
        return serviceList;
    }

    public double getTaxAmount() {
        return taxAmount;
    }

    public double percentageDiscount() {
        // Computes a percentage only when a prepaid amount exists, payableAmount is non-zero and
        // payableAmount is at least the prepaid amount. For example, 1000 and 900 go to
        // AppUtils2.discountPercent, while 800 and 900, a null prepaid amount, or a payableAmount
        // of 0 all return 0.
        if (payableAmountPrepaid != null && payableAmount != 0 && !(payableAmount < payableAmountPrepaid)) {
            return AppUtils2.discountPercent(payableAmount, payableAmountPrepaid);
        }

        return 0;
    }

    public void setTaxAmount(double taxAmount) {
        this.taxAmount = taxAmount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bills);
        dest.writeTypedList(paymentHashList);
        dest.writeInt(mealPrice);
        dest.writeString(currencySymbol);
        dest.writeDouble(amount);
        dest.writeInt(discount);
        dest.writeString(couponCode);
        dest.writeDouble(finalAmount);
        dest.writeDouble(payableAmount);
        // Writes a marker byte, 0 for null or 1 followed by the int, because writeInt needs a
        // primitive and unboxing a null Integer would throw NullPointerException.
        if (payableAmountPrepaid == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(payableAmountPrepaid);
        }
        dest.writeTypedList(cancellationChargesList);
        dest.writeParcelable(refundInfo, flags);
        dest.writeParcelable(wizardInfo, flags);
        dest.writeTypedList(serviceList);
        dest.writeTypedList(discountHashList);
        dest.writeDouble(taxAmount);
        dest.writeString(priceChangeInfo);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BookingModificationPriceDetails> CREATOR = new Creator<BookingModificationPriceDetails>() {
        @Override
        public BookingModificationPriceDetails createFromParcel(Parcel in) {
            return new BookingModificationPriceDetails(in);
        }

        @Override
        public BookingModificationPriceDetails[] newArray(int size) {
            return new BookingModificationPriceDetails[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: two typed lists, an int, a string, a
     * double, an int, a string, two doubles, the nullable prepaid amount, then the rest; any
     * mismatch shifts every later read.
     */
    public BookingModificationPriceDetails (Parcel in) {
        bills = in.createTypedArrayList(Bills.CREATOR);
        paymentHashList = in.createTypedArrayList(PaymentsHash.CREATOR);
        mealPrice = in.readInt();
        currencySymbol = in.readString();
        amount = in.readDouble();
        discount = in.readInt();
        couponCode = in.readString();
        finalAmount = in.readDouble();
        payableAmount = in.readDouble();
        // Byte 0 means null was written; any other value means an int follows.
        if (in.readByte() == 0) {
            payableAmountPrepaid = null;
        } else {
            payableAmountPrepaid = in.readInt();
        }
        cancellationChargesList = in.createTypedArrayList(CancellationCharges.CREATOR);
        refundInfo = in.readParcelable(RefundInfo.class.getClassLoader());
        wizardInfo = in.readParcelable(WizardInfo.class.getClassLoader());
        serviceList = in.createTypedArrayList(PaymentsHash.CREATOR);
        discountHashList = in.createTypedArrayList(DiscountHash.CREATOR);
        taxAmount = in.readDouble();
        priceChangeInfo = in.readString();
    }

    /**
     * Leaves all fields at their defaults for getFromBooking to fill.
     */
    public BookingModificationPriceDetails() {
    }
}
