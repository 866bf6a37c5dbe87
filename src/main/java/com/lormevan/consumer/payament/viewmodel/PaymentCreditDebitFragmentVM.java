/*
 * Mutable card-entry form state: card fields, input length limits, error details, save and scan
 * flags, the chosen payment option and a selected index. It can be parcelled: writeToParcel and
 * the Parcel constructor handle fifteen values in the same order, so any new field must be added
 * at the same position in both. cardAlias and cardToken are not written, so they come back null
 * after a round trip.
 */
package com.lormevan.consumer.payament.viewmodel;

import unnamed.AppUtils2;
import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.payament.model.CardValidationData;

import unnamed.DisplayUtils;
import unnamed.ViewModelMarker;

public class PaymentCreditDebitFragmentVM implements ViewModelMarker, Parcelable {
    public static final Parcelable.Creator<PaymentCreditDebitFragmentVM> CREATOR = new Parcelable.Creator<PaymentCreditDebitFragmentVM>() {
        @Override
        public PaymentCreditDebitFragmentVM createFromParcel(Parcel parcel) {
            return new PaymentCreditDebitFragmentVM(parcel);
        }

        @Override
        public PaymentCreditDebitFragmentVM[] newArray(int i) {
            return new PaymentCreditDebitFragmentVM[i];
        }
    };
    public String cardAlias;
    public String cardHolderName;
    public String cardNumber;
    public String cardToken;
    public String cvv;
    public int cvvLength;
    public int cardNumberLength;
    public String errorMessage;
    public String expiryDate;

    public String errorText;

    public boolean isCardSaveChecked;
    public boolean isSaveCardEnabled;
    public boolean isScanCardEnabled;
    public PaymentOptionVM paymentOption;
    public String tokenId;
    public int errorCode;
    public int selectedIndex;

    /**
     * Restores the length limits, flags, errors, token and selection to their starting values. The
     * typed card number, holder name, expiry, CVV, payment option, alias and card token are left
     * untouched.
     */
    public void reset() {
        // Both limits come from AppUtils2.maxOfArray over the default card-number and CVV length
        // tables.
        this.cardNumberLength = AppUtils2.maxOfArray(CardValidationData.DEFAULT_CARD_NUM_LENGTHS);
        this.cvvLength = AppUtils2.maxOfArray(CardValidationData.DEFAULT_CVV_LENGTHS);

        this.isScanCardEnabled = false;
        this.errorMessage = null;
        this.isSaveCardEnabled = true;
        this.errorText = null;
        this.isCardSaveChecked = false;
        this.errorCode = 0;
        this.tokenId = null;
        this.selectedIndex = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.cardNumber);
        parcel.writeString(this.cardHolderName);
        parcel.writeString(this.expiryDate);
        parcel.writeString(this.cvv);
        parcel.writeString(this.errorMessage);
        parcel.writeParcelable(this.paymentOption, i);
        // Booleans go out as one byte, 1 or 0, and the constructor treats any nonzero byte as
        // true.
        parcel.writeByte((byte) (this.isSaveCardEnabled ? 1 : 0));
        parcel.writeInt(this.cvvLength);
        parcel.writeInt(this.cardNumberLength);
        parcel.writeByte((byte) (this.isScanCardEnabled ? 1 : 0));
        parcel.writeByte((byte) (this.isCardSaveChecked ? 1 : 0));
        parcel.writeString(this.errorText);
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.tokenId);
        parcel.writeInt(this.selectedIndex);
    }

    /**
     * Leaves every field at its Java default (null, 0, false), including both length limits, until
     * reset is called.
     */
    public PaymentCreditDebitFragmentVM() {
    }

    public PaymentCreditDebitFragmentVM(Parcel parcel) {
        this.cardNumber = parcel.readString();
        this.cardHolderName = parcel.readString();
        this.expiryDate = parcel.readString();
        this.cvv = parcel.readString();
        this.errorMessage = parcel.readString();
        // A null option written by writeParcelable is read back as null, so callers must allow for
        // a missing option.
        this.paymentOption = (PaymentOptionVM) parcel.readParcelable(PaymentOptionVM.class.getClassLoader());
        this.isSaveCardEnabled = parcel.readByte() != 0;
        this.cvvLength = parcel.readInt();
        this.cardNumberLength = parcel.readInt();
        this.isScanCardEnabled = parcel.readByte() != 0;
        this.isCardSaveChecked = parcel.readByte() != 0;
        this.errorText = parcel.readString();
        this.errorCode = parcel.readInt();
        this.tokenId = parcel.readString();
        this.selectedIndex = parcel.readInt();
    }
}
