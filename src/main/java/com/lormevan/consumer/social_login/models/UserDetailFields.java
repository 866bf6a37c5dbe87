/*
 * Models one entry of a user-details form as Gson reads it from JSON. Each entry holds a label,
 * placeholder, current value and type, three flags (disabled, required, whether verification is
 * needed) and a nested metadata object under the JSON key "data". Two more flags track
 * verification state on the device; they stay out of JSON but are still parcelled, compared and
 * hashed. Instances move between Android components through writeToParcel and the nested creator,
 * which must read values in exactly the order they are written.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class UserDetailFields implements Parcelable {

    /**
     * Android finds this static field by name when rebuilding an instance from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<UserDetailFields> CREATOR = new UserDetailFieldsCreator();

    @SerializedName("title")
    public String title;

    @SerializedName("placeholder")
    public String placeholder;

    @SerializedName("value")
    public String value;

    @SerializedName("type")
    public String type;

    @SerializedName("disabled")
    public Boolean disabled;

    @SerializedName("required")
    public Boolean required;

    @SerializedName("is_verification_required")
    public Boolean isVerificationRequired;

    /**
     * Gson skips transient fields by default, so JSON never sets or emits these two flags. They
     * are still written to the Parcel and count in equals and hashCode.
     */
    public transient Boolean verifiedInDB;
    public transient Boolean verifiedByUser;

    @SerializedName("data")
    public MetaDataUserDetailFields metaData;

    /**
     * Stores every argument as given, nulls included, with no checks; the Parcel creator relies on
     * this parameter order.
     */
    public UserDetailFields(String title, String placeholder, String value, String type, Boolean disabled, Boolean required, Boolean isVerificationRequired, Boolean verifiedInDB, Boolean verifiedByUser, MetaDataUserDetailFields metaData) {
        this.title = title;
        this.placeholder = placeholder;
        this.value = value;
        this.type = type;
        this.disabled = disabled;
        this.required = required;
        this.isVerificationRequired = isVerificationRequired;
        this.verifiedInDB = verifiedInDB;
        this.verifiedByUser = verifiedByUser;
        this.metaData = metaData;
    }

    // Every argument whose bit is set in mask is replaced by its default value
    public UserDetailFields(String title, String placeholder, String value, String type, Boolean disabled, Boolean required, Boolean isVerificationRequired, Boolean verifiedInDB, Boolean verifiedByUser, MetaDataUserDetailFields metaData, int mask, DefaultConstructorMarker marker) {
        // Ten mask bits map to the ten arguments in declaration order, 0x1 for title up to 0x200
        // for metaData. A set bit gives null for a String or metaData and Boolean.FALSE for a
        // Boolean. For example, mask 0x30 keeps every argument except disabled and required, which
        // become FALSE. The marker argument is not read.
        this((mask & 1) != 0 ? null : title, (mask & 2) != 0 ? null : placeholder, (mask & 4) != 0 ? null : value, (mask & 8) != 0 ? null : type,
                (mask & 0x10) != 0 ? Boolean.FALSE : disabled, (mask & 0x20) != 0 ? Boolean.FALSE : required,
                (mask & 0x40) != 0 ? Boolean.FALSE : isVerificationRequired, (mask & 0x80) != 0 ? Boolean.FALSE : verifiedInDB,
                (mask & 0x100) != 0 ? Boolean.FALSE : verifiedByUser, (mask & 0x200) == 0 ? metaData : null);
    }

    public UserDetailFields() {
        // 1023 is 0x3FF, so all ten bits are set. The four Strings and metaData start null and the
        // five Booleans start FALSE, not null. When Gson builds through this constructor, keys
        // missing from the JSON keep those values, and the two transient flags always start FALSE.
        this(null, null, null, null, null, null, null, null, null, null, 1023, null);
    }

    public final Boolean getDisabled() {
        return this.disabled;
    }

    public final MetaDataUserDetailFields getMetaData() {
        return this.metaData;
    }

    public final String getPlaceholder() {
        return this.placeholder;
    }

    public final Boolean getRequired() {
        return this.required;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    public final Boolean getVerifiedByUser() {
        return this.verifiedByUser;
    }

    public final Boolean getVerifiedInDB() {
        return this.verifiedInDB;
    }

    public final Boolean isVerificationRequired() {
        return this.isVerificationRequired;
    }

    /**
     * Only value and the two verification flags have setters; the other fields change only by
     * direct assignment to the public fields.
     */
    public final void setValue(String value) {
        this.value = value;
    }

    public final void setVerifiedByUser(Boolean verifiedByUser) {
        this.verifiedByUser = verifiedByUser;
    }

    public final void setVerifiedInDB(Boolean verifiedInDB) {
        this.verifiedInDB = verifiedInDB;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof UserDetailFields)) {
            return false;
        }
        UserDetailFields other = (UserDetailFields) object;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value. Fields are checked in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeholder, other.placeholder)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, other.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.disabled, other.disabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.required, other.required)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isVerificationRequired, other.isVerificationRequired)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verifiedInDB, other.verifiedInDB)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verifiedByUser, other.verifiedByUser)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.metaData, other.metaData)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int i = 0;
        // Each field's hash, 0 for null, is added to the running total, which is then multiplied
        // by 31; metaData's hash is added last without the multiply. Example: title "a" (hash 97)
        // with all else null gives 97·31^9, wrapped on int overflow.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String placeholder = this.placeholder;
        int hashCode2 = (hashCode + (placeholder == null ? 0 : placeholder.hashCode())) * 31;
        String value = this.value;
        int hashCode3 = (hashCode2 + (value == null ? 0 : value.hashCode())) * 31;
        String type = this.type;
        int hashCode4 = (hashCode3 + (type == null ? 0 : type.hashCode())) * 31;
        Boolean disabled = this.disabled;
        int hashCode5 = (hashCode4 + (disabled == null ? 0 : disabled.hashCode())) * 31;
        Boolean required = this.required;
        int hashCode6 = (hashCode5 + (required == null ? 0 : required.hashCode())) * 31;
        Boolean isVerificationRequired = this.isVerificationRequired;
        int hashCode7 = (hashCode6 + (isVerificationRequired == null ? 0 : isVerificationRequired.hashCode())) * 31;
        Boolean verifiedInDB = this.verifiedInDB;
        int hashCode8 = (hashCode7 + (verifiedInDB == null ? 0 : verifiedInDB.hashCode())) * 31;
        Boolean verifiedByUser = this.verifiedByUser;
        int hashCode9 = (hashCode8 + (verifiedByUser == null ? 0 : verifiedByUser.hashCode())) * 31;
        MetaDataUserDetailFields metaData = this.metaData;
        if (metaData != null) {
            i = metaData.hashCode();
        }
        return hashCode9 + i;
    }

    @Override
    public String toString() {
        return "UserDetailFields(title=" + this.title + ", placeholder=" + this.placeholder + ", value=" + this.value + ", type=" + this.type + ", disabled=" + this.disabled + ", required=" + this.required + ", isVerificationRequired=" + this.isVerificationRequired + ", verifiedInDB=" + this.verifiedInDB + ", verifiedByUser=" + this.verifiedByUser + ", metaData=" + this.metaData + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The four Strings are written first with writeString, which accepts null. Each Boolean
        // then takes a presence int: 0 for null, or 1 followed by 1 or 0 for its value. For
        // example, disabled TRUE writes 1,1 and null writes only 0.
        out.writeString(this.title);
        out.writeString(this.placeholder);
        out.writeString(this.value);
        out.writeString(this.type);
        Boolean disabled = this.disabled;
        if (disabled == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(disabled.booleanValue() ? 1 : 0);
        }
        Boolean required = this.required;
        if (required == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(required.booleanValue() ? 1 : 0);
        }
        Boolean isVerificationRequired = this.isVerificationRequired;
        if (isVerificationRequired == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isVerificationRequired.booleanValue() ? 1 : 0);
        }
        Boolean verifiedInDB = this.verifiedInDB;
        if (verifiedInDB == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(verifiedInDB.booleanValue() ? 1 : 0);
        }
        Boolean verifiedByUser = this.verifiedByUser;
        if (verifiedByUser == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(verifiedByUser.booleanValue() ? 1 : 0);
        }
        MetaDataUserDetailFields metaData = this.metaData;
        if (metaData == null) {
            out.writeInt(0);
            // A null metaData ends the record right after its 0 marker; otherwise
            // MetaDataUserDetailFields writes its own fields inline after the 1.
            return;
        }
        out.writeInt(1);
        metaData.writeToParcel(out, flags);
    }

    private static final class UserDetailFieldsCreator implements Parcelable.Creator<UserDetailFields> {

        @Override
        public UserDetailFields createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so these reads follow writeToParcel's order
            // exactly. In each ternary the presence int is read first, and the value int is read
            // only when presence is non-zero, consuming one or two ints to match what was written.
            // Reordering fields on only one side shifts every later value.
            return new UserDetailFields(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() != 0 ? MetaDataUserDetailFields.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public UserDetailFields[] newArray(int size) {
            // Gives Parcel a typed array of the requested size, filled with nulls.
            return new UserDetailFields[size];
        }
    }
}
