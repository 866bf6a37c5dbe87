package com.lormevan.consumer.payament.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.BinMappings;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.api.model.UserPaymentMethod;
import com.lormevan.consumer.payament.model.PayLaterOptionEntity;
import com.lormevan.consumer.payament.model.PoliciesListModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ViewModelMarker;
import unnamed.ViewTypeProvider;

/**
 * List item model; getViewType identifies it as view type 1001. The parcel order in writeToParcel must
 * match the Parcel constructor field for field.
 */
public class PaymentOptionVM extends BaseModel implements ViewModelMarker, Parcelable, ViewTypeProvider {
    public static final Parcelable.Creator<PaymentOptionVM> CREATOR = new Parcelable.Creator<PaymentOptionVM>() {
        @Override
        public PaymentOptionVM createFromParcel(Parcel parcel) {
            return new PaymentOptionVM(parcel);
        }

        @Override
        public PaymentOptionVM[] newArray(int size) {
            return new PaymentOptionVM[size];
        }
    };
    public boolean canShowBottomOffer;

    public String title;

    public String code;

    public String description;
    public String imageUrl;
    public String lowWarningMessage;
    public String name;
    public String offerDescription;
    public List<PayLaterOptionEntity> payLaterOptions;
    public String balanceText;
    public BinMappings binMappings;
    public boolean hasOffer;
    public int index;
    public boolean isDisabled;
    public boolean isPaymentModeDisabled;
    public String paymentModeWarningMessage;
    public PoliciesListModel policiesListModel;
    public boolean showLinkWallet;
    public UserPaymentMethod userPaymentMethod;

    /**
     * A new option starts with its payment mode disabled until it is set otherwise.
     */
    public PaymentOptionVM() {
        this.isPaymentModeDisabled = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 1001;
    }

    /**
     * Compares every field, lowWarningMessage included, as hashCode does. Options that are
     * equal therefore hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentOptionVM)) {
            return false;
        }
        PaymentOptionVM that = (PaymentOptionVM) o;
        if (this.hasOffer != that.hasOffer) {
            return false;
        }
        if (this.isPaymentModeDisabled != that.isPaymentModeDisabled) {
            return false;
        }
        if (this.canShowBottomOffer != that.canShowBottomOffer) {
            return false;
        }
        if (this.showLinkWallet != that.showLinkWallet) {
            return false;
        }
        if (this.isDisabled != that.isDisabled) {
            return false;
        }
        if (this.index != that.index) {
            return false;
        }
        Object obj = this.name;
        String other = that.name;
        if (obj != null ? !obj.equals(other) : other != null) {
            return false;
        }
        Object obj2 = this.title;
        String other2 = that.title;
        if (obj2 != null ? !obj2.equals(other2) : other2 != null) {
            return false;
        }
        Object obj3 = this.code;
        String other3 = that.code;
        if (obj3 != null ? !obj3.equals(other3) : other3 != null) {
            return false;
        }
        Object obj4 = this.offerDescription;
        String other4 = that.offerDescription;
        if (obj4 != null ? !obj4.equals(other4) : other4 != null) {
            return false;
        }
        Object obj5 = this.description;
        String other5 = that.description;
        if (obj5 != null ? !obj5.equals(other5) : other5 != null) {
            return false;
        }
        Object obj6 = this.imageUrl;
        String other6 = that.imageUrl;
        if (obj6 != null ? !obj6.equals(other6) : other6 != null) {
            return false;
        }
        if (this.lowWarningMessage != null ? !this.lowWarningMessage.equals(that.lowWarningMessage) : that.lowWarningMessage != null) {
            return false;
        }
        Object obj7 = this.balanceText;
        String other7 = that.balanceText;

        if (obj7 != null ? !obj7.equals(other7) : other7 != null) {
            return false;
        }
        Object obj8 = this.paymentModeWarningMessage;
        String other8 = that.paymentModeWarningMessage;

        if (obj8 != null ? !obj8.equals(other8) : other8 != null) {
            return false;
        }
        Object obj9 = this.userPaymentMethod;
        UserPaymentMethod other9 = that.userPaymentMethod;
        if (obj9 != null ? !obj9.equals(other9) : other9 != null) {
            return false;
        }
        Object obj10 = this.payLaterOptions;
        List<PayLaterOptionEntity> other10 = that.payLaterOptions;
        if (obj10 != null ? !obj10.equals(other10) : other10 != null) {
            return false;
        }
        Object obj11 = this.policiesListModel;
        PoliciesListModel other11 = that.policiesListModel;
        if (obj11 != null ? !obj11.equals(other11) : other11 != null) {
            return false;
        }
        BinMappings other12 = this.binMappings;

        return other12 != null ? other12.equals(that.binMappings) : that.binMappings == null;
    }

    /**
     * Folds each field with a factor of 31, taking null as 0 and booleans as 1 or 0. The field
     * order fixes the result, so reordering it changes every hash.
     */
    @Override
    public int hashCode() {
        String str = this.name;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.code;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        // Holds showLinkWallet as 1 or 0, cleared just below when the flag is false.
        int i2 = 1;
        int i3 = (((hashCode3 + (this.hasOffer ? 1 : 0)) * 31) + (this.isPaymentModeDisabled ? 1 : 0)) * 31;
        String str4 = this.offerDescription;
        int hashCode4 = (i3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.description;
        int hashCode5 = (hashCode4 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.imageUrl;
        int hashCode6 = (hashCode5 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.lowWarningMessage;
        int hashCode7 = (hashCode6 + (str7 != null ? str7.hashCode() : 0)) * 31;
        int i4 = 0;
        int i5 = (hashCode7 + (this.canShowBottomOffer ? 1 : 0)) * 31;
        String str8 = this.balanceText;
        int hashCode8 = (i5 + (str8 != null ? str8.hashCode() : 0)) * 31;
        String str9 = this.paymentModeWarningMessage;
        if (!this.showLinkWallet) {
            i2 = 0;
        }
        int hashCode9 = (((hashCode8 + (str9 != null ? str9.hashCode() : i4)) * 31) + i2) * 31;
        UserPaymentMethod userPaymentMethod2 = this.userPaymentMethod;
        int hashCode10 = (hashCode9 + (userPaymentMethod2 != null ? userPaymentMethod2.hashCode() : 0)) * 31;
        List<PayLaterOptionEntity> list = this.payLaterOptions;
        int hashCode11 = (hashCode10 + (list != null ? list.hashCode() : 0)) * 31;
        PoliciesListModel policiesListModel2 = this.policiesListModel;
        int hashCode12 = (((((hashCode11 + (policiesListModel2 != null ? policiesListModel2.hashCode() : 0)) * 31) + (this.isDisabled ? 1 : 0)) * 31) + this.index) * 31;
        BinMappings binMappings2 = this.binMappings;
        if (binMappings2 != null) {
            i = binMappings2.hashCode();
        }
        return hashCode12 + i;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.name);
        parcel.writeString(this.title);
        parcel.writeString(this.code);
        parcel.writeByte(this.hasOffer ? (byte) 1 : 0);
        parcel.writeString(this.offerDescription);
        parcel.writeString(this.description);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.lowWarningMessage);
        parcel.writeByte(this.canShowBottomOffer ? (byte) 1 : 0);
        parcel.writeString(this.balanceText);
        parcel.writeByte(this.showLinkWallet ? (byte) 1 : 0);
        parcel.writeParcelable(this.userPaymentMethod, flags);
        parcel.writeByte(this.isDisabled ? (byte) 1 : 0);
        parcel.writeInt(this.index);
        // Written with writeList, which keeps null apart from empty, and read back into a new
        // ArrayList.
        parcel.writeList(this.payLaterOptions);
        parcel.writeParcelable(this.policiesListModel, flags);
        parcel.writeParcelable(this.binMappings, flags);
        parcel.writeByte(this.isPaymentModeDisabled ? (byte) 1 : 0);
        parcel.writeString(this.paymentModeWarningMessage);
    }

    public PaymentOptionVM(Parcel parcel) {
        // This default applies only until the flag is read from the parcel further down, so the
        // parcel value always wins.
        this.isPaymentModeDisabled = true;
        this.name = parcel.readString();
        this.title = parcel.readString();
        this.code = parcel.readString();
        this.hasOffer = parcel.readByte() != 0;
        this.offerDescription = parcel.readString();
        this.description = parcel.readString();
        this.imageUrl = parcel.readString();
        this.lowWarningMessage = parcel.readString();
        this.canShowBottomOffer = parcel.readByte() != 0;
        this.balanceText = parcel.readString();
        this.showLinkWallet = parcel.readByte() != 0;
        this.userPaymentMethod = (UserPaymentMethod) parcel.readParcelable(UserPaymentMethod.class.getClassLoader());
        this.isDisabled = parcel.readByte() != 0;
        this.index = parcel.readInt();
        // The list is created before readList fills it, so a null list written by writeToParcel
        // comes back as an empty list.
        this.payLaterOptions = new ArrayList();
        parcel.readList(this.payLaterOptions, PayLaterOptionEntity.class.getClassLoader());
        this.policiesListModel = (PoliciesListModel) parcel.readParcelable(PoliciesListModel.class.getClassLoader());
        this.binMappings = (BinMappings) parcel.readParcelable(BinMappings.class.getClassLoader());
        // Read near the end because it was written near the end. Moving it up would shift every
        // later field out of step.
        this.isPaymentModeDisabled = parcel.readByte() != 0;
        this.paymentModeWarningMessage = parcel.readString();
    }
}
