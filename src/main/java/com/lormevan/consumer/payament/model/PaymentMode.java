/*
 * One payment mode sent by the server: its id, contact details, display text, state flags,
 * eligibility, card BIN mappings and pay-later options. Gson fills it from JSON through the
 * SerializedName keys, with other fields matched by name. It travels between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel stores values by position only.
 */
package com.lormevan.consumer.payament.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.BinMappings;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class PaymentMode implements Parcelable {
    public static final String CATEGORY_OTHER = "Others";

    public static final String CATEGORY_DEFAULT = "default";

    public static final String TYPE_UPM = "upm";
    public long id;
    public String email;
    public String phone;
    public String mode;
    @SerializedName("mode_name")
    public String modeName;

    public String description;

    public JsonObject metadata;

    @SerializedName("verified")
    public boolean isVerified;

    @SerializedName("connected")
    public boolean isConnected;

    @SerializedName("check_balance")
    public long checkBalance;

    public String category;

    public String type;

    public boolean offer;

    @SerializedName("offer_desc")
    public String offerDescription;
    /**
     * Has no SerializedName, so Gson matches it by its field name. It is parceled like the other
     * flags.
     */
    public boolean balanceUpdated;

    @SerializedName("title")
    public String modeTitle;

    public PaymentModeEligibility eligibility;

    @SerializedName("img_url")
    public String imageUrl;

    /**
     * A list of PayLaterOptionEntity read from the JSON key "options".
     */
    @SerializedName("options")
    public List<PayLaterOptionEntity> payLaterOptionsModel;

    @SerializedName("bin_mappings")
    public BinMappings binMappings;

    @SerializedName("disabled")
    public boolean isDisabled;

    @SerializedName("warning_message")
    public String paymentModeWarningMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here is matched, in the same position, by a read in the Parcel constructor.
     * Inserting a field in only one of them shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(this.id);
        out.writeString(this.email);
        out.writeString(this.phone);
        out.writeString(this.mode);
        out.writeString(this.modeName);
        out.writeString(this.description);
        // Booleans are written as one byte each, and the reader treats any non-zero byte as true.
        out.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
        out.writeByte(this.isConnected ? (byte) 1 : (byte) 0);
        out.writeLong(this.checkBalance);
        out.writeString(this.category);
        out.writeString(this.type);
        out.writeByte(this.offer ? (byte) 1 : (byte) 0);
        out.writeString(this.offerDescription);
        out.writeByte(this.balanceUpdated ? (byte) 1 : (byte) 0);
        out.writeString(this.modeTitle);
        // writeParcelable stores the class name or a null marker, so a null eligibility comes back
        // as null.
        out.writeParcelable(this.eligibility, flags);
        out.writeString(this.imageUrl);
        // writeList tags each element with its type. A null list is written as length -1, which
        // readList treats as no elements, so the list comes back empty rather than null.
        out.writeList(this.payLaterOptionsModel);
        out.writeParcelable(this.binMappings, flags);
        out.writeByte((byte) (isDisabled ? 1 : 0));
        out.writeString(this.paymentModeWarningMessage);
    }

    public PaymentMode() {
    }

    /**
     * Used by CREATOR. It reads each value in the order writeToParcel wrote it.
     */
    public PaymentMode(Parcel in) {
        this.id = in.readLong();
        this.email = in.readString();
        this.phone = in.readString();
        this.mode = in.readString();
        this.modeName = in.readString();
        this.description = in.readString();
        this.isVerified = in.readByte() != 0;
        this.isConnected = in.readByte() != 0;
        this.checkBalance = in.readLong();
        this.category = in.readString();
        this.type = in.readString();
        this.offer = in.readByte() != 0;
        this.offerDescription = in.readString();
        this.balanceUpdated = in.readByte() != 0;
        this.modeTitle = in.readString();
        this.eligibility = in.readParcelable(PaymentModeEligibility.class.getClassLoader());
        this.imageUrl = in.readString();
        // readList appends into an existing list, so an empty list has to be in place before the
        // call.
        this.payLaterOptionsModel = new ArrayList<>();
        // The PayLaterOptionEntity class loader lets readList resolve the element class names
        // stored by writeList.
        in.readList(this.payLaterOptionsModel, PayLaterOptionEntity.class.getClassLoader());
        this.binMappings = in.readParcelable(BinMappings.class.getClassLoader());
        this.isDisabled = in.readByte() != 0;
        this.paymentModeWarningMessage = in.readString();
    }

    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel source) {
            return new PaymentMode(source);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };
}
