/*
 * Configures a phonebook share widget whose only state is an optional PhonebookShareData payload.
 * getType and getTypeInt return the constant string tag and numeric id for this kind. Parcelling
 * writes a presence int first, 0 for a null payload and 1 for a present one. The payload's own
 * fields follow only when the flag is 1, and the nested creator reads them back in that order.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PhoneBookShareConfig extends PBBaseConfig {

    public static final Parcelable.Creator<PhoneBookShareConfig> CREATOR = new PhoneBookShareCreator();
    private final PhonebookShareData data;

    @Override
    public int describeContents() {
        return 0;
    }

    public PhoneBookShareConfig() {
        // With mask 1 the masked constructor replaces the argument with null, so the resulting
        // config has no payload.
        this(null, 1, null);
    }

    public PhoneBookShareConfig(PhonebookShareData phonebookShareData) {
        super();
        this.data = phonebookShareData;
    }

    // Bit 1 of the mask selects the default (null) for the data argument.
    public PhoneBookShareConfig(PhonebookShareData phonebookShareData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : phonebookShareData);
    }

    public final PhonebookShareData getData() {
        return this.data;
    }

    @Override
    public String getType() {
        return "phonebook_share";
    }

    @Override
    public int getTypeInt() {
        return 266;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        PhonebookShareData phonebookShareData = this.data;
        // Only the 0 flag is written for null, keeping the parcel in step with the creator, which
        // then skips the payload read.
        if (phonebookShareData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            phonebookShareData.writeToParcel(parcel, flags);
        }
    }

    private static final class PhoneBookShareCreator
    implements Parcelable.Creator<PhoneBookShareConfig> {
        @Override
        public final PhoneBookShareConfig createFromParcel(Parcel parcel) {
            // The order matters: the flag must be read before PhonebookShareData's creator, or the
            // creator would read the flag as payload data.
            return new PhoneBookShareConfig(parcel.readInt() == 0 ? null : PhonebookShareData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final PhoneBookShareConfig[] newArray(int size) {
            return new PhoneBookShareConfig[size];
        }
    }
}
