/*
 * Holds the payment choices for a checkout: pay modes, stored and booking cards, net-banking
 * banks, offers, policies and footer settings. Gson fills it from JSON using the SerializedName
 * keys, and it moves between Android components as a Parcelable. getPaymentAggregator turns the
 * collectCard and useDortarix flags into one PaymentAgregator constant, and setDortarixState can
 * change useDortarix after parsing. writeToParcel and the Parcel constructor must keep the same
 * field order, because a Parcel has no keys and each read takes the next value written.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.api.model.PaymentOffer;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AvailablePaymentModes extends BaseModel implements Parcelable {

    @SerializedName("payment_modes")
    public List<PaymentMode> paymentModes;

    @SerializedName("stored_cards")
    public List<StoredCard> storedCards;

    @SerializedName("booking_cards")
    public List<StoredCard> bookingCards;

    @SerializedName("nb_list")
    public List<Bank> bankList;

    @SerializedName("nb_image_base")
    public String baseUrl;

    @SerializedName("payment_options")
    public List<PaymentOption> paymentOptions;

    @SerializedName("others_name")
    public String otherName;

    @SerializedName("others_title")
    public String othersTitle;

    @SerializedName("others_description")
    public String othersDescription;

    @SerializedName("use_dortarix")
    public boolean useDortarix;

    @SerializedName("collect_cards")
    public boolean collectCard;

    @SerializedName("booking_policies")
    public PoliciesListModel policiesListModel;

    @SerializedName("footer_config")
    public PaymentPageFooterConfig footerConfig;

    /**
     * With no SerializedName, Gson matches this field by its Java name under the default naming
     * policy.
     */
    public List<PaymentOffer> offers;

    /**
     * The int constants that getPaymentAggregator returns, grouped under a source-only annotation
     * that is dropped at compile time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentAgregator {
        int FALLBACK = 1;
        int DORTARIX = 2;
        int OYO = 3;
        int OYO_DORTARIX = 4;
    }

    public AvailablePaymentModes() {
    }

    /**
     * Tests both flags together first, because each later branch checks only one flag. collectCard
     * and useDortarix both true gives OYO_DORTARIX (4); only collectCard gives OYO (3); only
     * useDortarix gives DORTARIX (2); neither gives FALLBACK (1).
     */
    @PaymentAgregator
    public int getPaymentAggregator() {
        if (collectCard && useDortarix) {
            return PaymentAgregator.OYO_DORTARIX;
        } else if (collectCard) {
            return PaymentAgregator.OYO;
        } else if (useDortarix) {
            return PaymentAgregator.DORTARIX;
        } else {
            return PaymentAgregator.FALLBACK;
        }
    }

    /**
     * Replaces the parsed use_dortarix value, so later getPaymentAggregator calls reflect the new
     * state.
     */
    public void setDortarixState(boolean isEnabled) {
        this.useDortarix = isEnabled;
    }

    public static final Creator<AvailablePaymentModes> CREATOR = new Creator<AvailablePaymentModes>() {
        @Override
        public AvailablePaymentModes createFromParcel(Parcel in) {
            return new AvailablePaymentModes(in);
        }

        @Override
        public AvailablePaymentModes[] newArray(int size) {
            return new AvailablePaymentModes[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTypedList writes -1 for a null list, and createTypedArrayList turns -1 back into
        // null, so null lists survive the round trip.
        parcel.writeTypedList(this.paymentModes);
        parcel.writeTypedList(this.storedCards);
        parcel.writeTypedList(this.bankList);
        parcel.writeString(this.baseUrl);
        parcel.writeTypedList(this.offers);
        parcel.writeString(this.otherName);
        parcel.writeString(this.othersTitle);
        parcel.writeString(this.othersDescription);
        // Booleans are written as single bytes, and the reader treats any non-zero byte as true.
        parcel.writeByte((byte) (this.useDortarix ? 1 : 0));
        parcel.writeByte((byte) (this.collectCard ? 1 : 0));
        // bookingCards is written after the two flags rather than beside storedCards, so the
        // constructor reads it at that same later position.
        parcel.writeTypedList(this.bookingCards);
        // writeParcelable records the object's class name before its content, or a null marker, so
        // that readParcelable can rebuild the object or return null.
        parcel.writeParcelable(this.policiesListModel, flags);
        parcel.writeParcelable(this.footerConfig, flags);
    }

    /**
     * Used by CREATOR. It reads every value in exactly the order writeToParcel wrote it, and any
     * change on one side needs the same change on the other.
     */
    public AvailablePaymentModes(Parcel parcel) {
        this.paymentModes = parcel.createTypedArrayList(PaymentMode.CREATOR);
        this.storedCards = parcel.createTypedArrayList(StoredCard.CREATOR);
        this.bankList = parcel.createTypedArrayList(Bank.CREATOR);
        this.baseUrl = parcel.readString();
        this.offers = parcel.createTypedArrayList(PaymentOffer.CREATOR);
        this.otherName = parcel.readString();
        this.othersTitle = parcel.readString();
        this.othersDescription = parcel.readString();
        this.useDortarix = parcel.readByte() != 0;
        this.collectCard = parcel.readByte() != 0;
        this.bookingCards = parcel.createTypedArrayList(StoredCard.CREATOR);
        // The class loader of each expected type lets readParcelable resolve the class name stored
        // in the parcel.
        this.policiesListModel = parcel.readParcelable(PoliciesListModel.class.getClassLoader());
        this.footerConfig = parcel.readParcelable(PaymentPageFooterConfig.class.getClassLoader());
    }
}
