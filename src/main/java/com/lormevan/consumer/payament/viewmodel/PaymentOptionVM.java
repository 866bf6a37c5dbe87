/*
 * A single payment option in a list: display text, offer and warning flags, a list position, and
 * optional nested models for the user's payment method, pay-later options, policies and BIN
 * mappings. Instances are built empty or restored from a Parcel through CREATOR. equals and
 * hashCode cover the same nineteen fields, and writeToParcel writes all of them as well. A new
 * field therefore has to be added to equals, hashCode, writeToParcel and the Parcel constructor.
 * Only the constructors set isPaymentModeDisabled; they start it as true.
 */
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
    /**
     * Delegates to the Parcel constructor, which reads the values in writeToParcel's order.
     */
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
    /**
     * Part of equals and hashCode, so the same option at a different list position is a different
     * value.
     */
    public int index;
    public boolean isDisabled;
    /**
     * Starts true in the no-arg constructor, so it stays true until a caller clears it.
     */
    public boolean isPaymentModeDisabled;
    public String paymentModeWarningMessage;
    public PoliciesListModel policiesListModel;
    public boolean showLinkWallet;
    public UserPaymentMethod userPaymentMethod;

    /**
     * All other fields keep Java defaults: null references, false flags and index 0.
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
        // All primitive fields are compared first, and the method returns on the first mismatch,
        // before any string or nested model is compared.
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
        Object thisName = this.name;
        String thatName = that.name;
        // Each reference field follows the same rule: two nulls match, one null against a value
        // does not, otherwise the value's equals decides.
        if (thisName != null ? !thisName.equals(thatName) : thatName != null) {
            return false;
        }
        Object thisTitle = this.title;
        String thatTitle = that.title;
        if (thisTitle != null ? !thisTitle.equals(thatTitle) : thatTitle != null) {
            return false;
        }
        Object thisCode = this.code;
        String thatCode = that.code;
        if (thisCode != null ? !thisCode.equals(thatCode) : thatCode != null) {
            return false;
        }
        Object thisOfferDescription = this.offerDescription;
        String thatOfferDescription = that.offerDescription;
        if (thisOfferDescription != null ? !thisOfferDescription.equals(thatOfferDescription) : thatOfferDescription != null) {
            return false;
        }
        Object thisDescription = this.description;
        String thatDescription = that.description;
        if (thisDescription != null ? !thisDescription.equals(thatDescription) : thatDescription != null) {
            return false;
        }
        Object thisImageUrl = this.imageUrl;
        String thatImageUrl = that.imageUrl;
        if (thisImageUrl != null ? !thisImageUrl.equals(thatImageUrl) : thatImageUrl != null) {
            return false;
        }
        if (this.lowWarningMessage != null ? !this.lowWarningMessage.equals(that.lowWarningMessage) : that.lowWarningMessage != null) {
            return false;
        }
        Object thisBalanceText = this.balanceText;
        String thatBalanceText = that.balanceText;

        if (thisBalanceText != null ? !thisBalanceText.equals(thatBalanceText) : thatBalanceText != null) {
            return false;
        }
        Object thisPaymentModeWarningMessage = this.paymentModeWarningMessage;
        String thatPaymentModeWarningMessage = that.paymentModeWarningMessage;

        if (thisPaymentModeWarningMessage != null ? !thisPaymentModeWarningMessage.equals(thatPaymentModeWarningMessage) : thatPaymentModeWarningMessage != null) {
            return false;
        }
        Object thisUserPaymentMethod = this.userPaymentMethod;
        UserPaymentMethod thatUserPaymentMethod = that.userPaymentMethod;
        // Nested models are compared with their own equals, so equality here is only as deep as
        // theirs.
        if (thisUserPaymentMethod != null ? !thisUserPaymentMethod.equals(thatUserPaymentMethod) : thatUserPaymentMethod != null) {
            return false;
        }
        Object thisPayLaterOptions = this.payLaterOptions;
        List<PayLaterOptionEntity> thatPayLaterOptions = that.payLaterOptions;
        // A null list and an empty list are unequal here, which matters after a parcel round trip,
        // since the Parcel constructor always creates a list.
        if (thisPayLaterOptions != null ? !thisPayLaterOptions.equals(thatPayLaterOptions) : thatPayLaterOptions != null) {
            return false;
        }
        Object thisPoliciesListModel = this.policiesListModel;
        PoliciesListModel thatPoliciesListModel = that.policiesListModel;
        if (thisPoliciesListModel != null ? !thisPoliciesListModel.equals(thatPoliciesListModel) : thatPoliciesListModel != null) {
            return false;
        }
        BinMappings thisBinMappings = this.binMappings;

        return thisBinMappings != null ? thisBinMappings.equals(that.binMappings) : that.binMappings == null;
    }

    @Override
    public int hashCode() {
        String nameValue = this.name;
        int binMappingsHash = 0;
        // Each step multiplies the running total by 31 and adds the next field's hash, with null
        // as 0 and booleans as 1 or 0. Example: with only index set to 2 and every other field
        // null, false or 0, the index is multiplied by 31 once before binMappings is added, giving
        // 62. Large values simply overflow and wrap.
        int hashCode = (nameValue != null ? nameValue.hashCode() : 0) * 31;
        String titleValue = this.title;
        int hashCode2 = (hashCode + (titleValue != null ? titleValue.hashCode() : 0)) * 31;
        String codeValue = this.code;
        int hashCode3 = (hashCode2 + (codeValue != null ? codeValue.hashCode() : 0)) * 31;
        // Starts at 1 and is set to 0 below when showLinkWallet is false, so the bit is 1 or 0
        // like the other flags.
        int showLinkWalletBit = 1;
        int i3 = (((hashCode3 + (this.hasOffer ? 1 : 0)) * 31) + (this.isPaymentModeDisabled ? 1 : 0)) * 31;
        String offerDescriptionValue = this.offerDescription;
        int hashCode4 = (i3 + (offerDescriptionValue != null ? offerDescriptionValue.hashCode() : 0)) * 31;
        String descriptionValue = this.description;
        int hashCode5 = (hashCode4 + (descriptionValue != null ? descriptionValue.hashCode() : 0)) * 31;
        String imageUrlValue = this.imageUrl;
        int hashCode6 = (hashCode5 + (imageUrlValue != null ? imageUrlValue.hashCode() : 0)) * 31;
        String lowWarningMessageValue = this.lowWarningMessage;
        int hashCode7 = (hashCode6 + (lowWarningMessageValue != null ? lowWarningMessageValue.hashCode() : 0)) * 31;
        // Stays 0 and serves as the null hash for paymentModeWarningMessage.
        int i4 = 0;
        int i5 = (hashCode7 + (this.canShowBottomOffer ? 1 : 0)) * 31;
        String balanceTextValue = this.balanceText;
        int hashCode8 = (i5 + (balanceTextValue != null ? balanceTextValue.hashCode() : 0)) * 31;
        String paymentModeWarningMessageValue = this.paymentModeWarningMessage;
        if (!this.showLinkWallet) {
            showLinkWalletBit = 0;
        }
        int hashCode9 = (((hashCode8 + (paymentModeWarningMessageValue != null ? paymentModeWarningMessageValue.hashCode() : i4)) * 31) + showLinkWalletBit) * 31;
        UserPaymentMethod userPaymentMethodValue = this.userPaymentMethod;
        int hashCode10 = (hashCode9 + (userPaymentMethodValue != null ? userPaymentMethodValue.hashCode() : 0)) * 31;
        List<PayLaterOptionEntity> payLaterOptionsValue = this.payLaterOptions;
        int hashCode11 = (hashCode10 + (payLaterOptionsValue != null ? payLaterOptionsValue.hashCode() : 0)) * 31;
        PoliciesListModel policiesListModelValue = this.policiesListModel;
        // Three fields are folded in here: the policies hash, the isDisabled bit and the raw
        // index. Each is followed by a multiply by 31.
        int hashCode12 = (((((hashCode11 + (policiesListModelValue != null ? policiesListModelValue.hashCode() : 0)) * 31) + (this.isDisabled ? 1 : 0)) * 31) + this.index) * 31;
        BinMappings binMappingsValue = this.binMappings;
        if (binMappingsValue != null) {
            binMappingsHash = binMappingsValue.hashCode();
        }
        // binMappings is added last without a trailing multiply, which closes the chain.
        return hashCode12 + binMappingsHash;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order is name, title, code, offer flag, texts, then the nested models, with
        // isPaymentModeDisabled and its warning last. This differs from the hashCode order and
        // must match the Parcel constructor exactly.
        parcel.writeString(this.name);
        parcel.writeString(this.title);
        parcel.writeString(this.code);
        // Each boolean takes one byte, 1 or 0.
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
        // writeList stores a null list as a length marker with no elements, which readList turns
        // into no additions.
        parcel.writeList(this.payLaterOptions);
        parcel.writeParcelable(this.policiesListModel, flags);
        parcel.writeParcelable(this.binMappings, flags);
        parcel.writeByte(this.isPaymentModeDisabled ? (byte) 1 : 0);
        parcel.writeString(this.paymentModeWarningMessage);
    }

    public PaymentOptionVM(Parcel parcel) {
        // Mirrors the no-arg default. The byte read further down replaces it, so the parcelled
        // value wins.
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
        // Each nested model is read with its own class's loader, and a null written by
        // writeParcelable comes back null.
        this.userPaymentMethod = (UserPaymentMethod) parcel.readParcelable(UserPaymentMethod.class.getClassLoader());
        this.isDisabled = parcel.readByte() != 0;
        this.index = parcel.readInt();
        // A fresh list is created before reading, so payLaterOptions is never null after
        // unparcelling, even when null was written.
        this.payLaterOptions = new ArrayList();
        parcel.readList(this.payLaterOptions, PayLaterOptionEntity.class.getClassLoader());
        this.policiesListModel = (PoliciesListModel) parcel.readParcelable(PoliciesListModel.class.getClassLoader());
        this.binMappings = (BinMappings) parcel.readParcelable(BinMappings.class.getClassLoader());
        this.isPaymentModeDisabled = parcel.readByte() != 0;
        this.paymentModeWarningMessage = parcel.readString();
    }
}
