/*
 * User profile model that Gson fills from JSON, using the annotated keys where given, and that
 * travels between components as a Parcelable. It extends BaseModel, so it inherits toJson() and
 * the transient viewType. The Parcel constructor and writeToParcel() must handle the fields in the
 * same order, and CorporateUser appends one byte after this sequence. The helpers derive a full
 * phone number and a full name from the stored parts, and setGcmRegisterInput() fills the push
 * registration fields.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AppPreferences;
import unnamed.DeviceIdentifier;
import unnamed.StringUtils4;
import com.google.gson.annotations.SerializedName;

public class BaseUser extends BaseModel implements Parcelable {

    public static final String MALE = "Male";
    public static final String SINGLE = "Single";
    public static final String MARRIED = "Married";
    public static final String FEMALE = "Female";

    public long id;
    public String email;
    public String name;
    public String phone;
    public String code;
    public boolean isGuest;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("device_type")
    public String deviceType;

    @SerializedName("token")
    public String token;

    @SerializedName("referral_code")
    public String referralCode;

    @SerializedName("push_type")
    public String pushType;

    @SerializedName("country_code")
    public String countryCode;

    @SerializedName("country_iso_code")
    public String countryIsoCode;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("verified_email")
    public boolean emailVerified;

    @SerializedName("verified_phone")
    public boolean phoneVerified;

    @SerializedName("sex")
    public String gender;

    @SerializedName("date_of_birth")
    public String dob;

    @SerializedName("anniversary_date")
    public String anniversaryDate;

    @SerializedName("city")
    public String addressResidence;

    @SerializedName("marital_status")
    public String maritalStatus;

    @SerializedName("id_card_city")
    public String cityWithId;

    @SerializedName("partner_id_card_city")
    public String partnerCityWithId;

    @SerializedName("device_id")
    public String deviceId;

    @SerializedName("idfa")
    public String idfa;

    @SerializedName("role")
    public String role;


    /**
     * Boxed so it can stay null when the JSON omits the key. isRelationshipModeOn() treats null as
     * false.
     */
    @SerializedName("is_relationship_mode_on")
    public Boolean isRelationshipModeOn;

    @SerializedName("gstn_detail")
    public GstDetails gstDetails;

    /**
     * Private, with a getter only, so outside code cannot change it except through JSON or a
     * parcel.
     */
    @SerializedName("updated_at")
    private long updatedAt;

    @SerializedName("personalized_opt_in")
    private boolean personalizeRecommendationSettings;


    public BaseUser() {
    }

    /**
     * Reads every field in the same order writeToParcel() writes it. Changing the order or the
     * count on one side only corrupts every field after the change.
     */
    public BaseUser(Parcel in) {
        id = in.readLong();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        phone = in.readString();
        code = in.readString();
        name = in.readString();
        deviceType = in.readString();
        deviceId = in.readString();
        token = in.readString();
        accessToken = in.readString();
        pushType = in.readString();
        countryCode = in.readString();
        countryIsoCode = in.readString();
        referralCode = in.readString();
        gender = in.readString();
        dob = in.readString();
        anniversaryDate = in.readString();
        addressResidence = in.readString();
        maritalStatus = in.readString();
        cityWithId = in.readString();
        partnerCityWithId = in.readString();
        idfa = in.readString();
        role = in.readString();
        byte relationShipModeOn = in.readByte();
        // Decodes 0 to null, 1 to true and any other value to false, which undoes the three-way
        // encoding used when writing.
        isRelationshipModeOn = relationShipModeOn == 0 ? null : (relationShipModeOn == 1 ? Boolean.TRUE : Boolean.FALSE);
        // GstDetails is read with its own class loader, matching the writeParcelable() call on the
        // write side.
        gstDetails = in.readParcelable(GstDetails.class.getClassLoader());
        updatedAt = in.readLong();
        emailVerified = in.readByte() != 0;
        phoneVerified = in.readByte() != 0;
        isGuest = in.readByte() != 0;
        personalizeRecommendationSettings = in.readByte() != 0;
    }

    /**
     * Joins the country code and phone with no separator. A null country code becomes empty, but a
     * null phone is appended as the text "null". For countryCode "+1" and phone "5550100", the
     * result is "+15550100".
     */
    public String getFullPhone() {
        return StringUtils4.nullToEmpty(countryCode) + phone;
    }

    /**
     * Uses name when it is non-empty. Otherwise it joins firstName and lastName, adding the space
     * only when lastName is non-empty. For a null name, firstName "First" and lastName "Last", the
     * result is "First Last". With only firstName it is "First", and with all three empty it is an
     * empty string.
     */
    public String getFullName() {
        return !StringUtils4.isEmpty(name) ? name : StringUtils4.nullToEmpty(firstName) + (StringUtils4.isEmpty(lastName) ?
                "" : " " + StringUtils4.nullToEmpty(lastName));
    }

    public boolean getPersonalizeRecommendationSettings() {
        return personalizeRecommendationSettings;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setPersonalizeRecommendationSettings(final boolean personalizeRecommendationSettings) {
        this.personalizeRecommendationSettings = personalizeRecommendationSettings;
    }

    /**
     * Fills the push registration fields, overwriting earlier values: the given token, the fixed
     * device type "android", the push type "gcm", and the advertising id and device id read at
     * call time.
     */
    public void setGcmRegisterInput(String token) {
        this.deviceType = "android";
        this.token = token;
        this.idfa = AppPreferences.getGoogleAdvertisementId();
        this.pushType = "gcm";
        this.deviceId = DeviceIdentifier.getDeviceId();
    }

    /**
     * Stores the argument, so the field is non-null after any call.
     */
    public void setRelationshipMode(boolean relationshipMode) {
        if (isRelationshipModeOn == null) {
            isRelationshipModeOn = Boolean.FALSE;
        }
        isRelationshipModeOn = relationshipMode;
    }

    /**
     * Null counts as false.
     */
    public boolean isRelationshipModeOn() {
        return isRelationshipModeOn != null && isRelationshipModeOn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(deviceType);
        dest.writeString(deviceId);
        dest.writeString(token);
        dest.writeString(accessToken);
        dest.writeString(pushType);
        dest.writeString(countryCode);
        dest.writeString(countryIsoCode);
        dest.writeString(referralCode);
        dest.writeString(gender);
        dest.writeString(dob);
        dest.writeString(anniversaryDate);
        dest.writeString(addressResidence);
        dest.writeString(maritalStatus);
        dest.writeString(cityWithId);
        dest.writeString(partnerCityWithId);
        dest.writeString(idfa);
        dest.writeString(role);
        // Encodes null as 0, true as 1 and false as 2, so that null survives the round trip. The
        // plain booleans below use 1 and 0.
        dest.writeByte((byte) (isRelationshipModeOn == null ? 0 : isRelationshipModeOn ? 1 : 2));
        dest.writeParcelable(gstDetails, flags);
        dest.writeLong(updatedAt);
        dest.writeByte((byte) (emailVerified ? 1 : 0));
        dest.writeByte((byte) (phoneVerified ? 1 : 0));
        dest.writeByte((byte) (isGuest ? 1 : 0));
        dest.writeByte((byte) (personalizeRecommendationSettings ? 1 : 0));
    }

    /**
     * Rebuilds a plain BaseUser. CorporateUser has its own CREATOR, which also reads its trailing
     * byte.
     */
    public static final Creator<BaseUser> CREATOR = new Creator<BaseUser>() {
        @Override
        public BaseUser createFromParcel(Parcel in) {
            return new BaseUser(in);
        }

        @Override
        public BaseUser[] newArray(int size) {
            return new BaseUser[size];
        }
    };

}
