/*
 * Configures an invite-contact widget that carries an optional InviteContactData payload. The
 * string tag and numeric id returned by getType and getTypeInt identify this widget kind. When the
 * object is parcelled, writeToParcel writes a presence flag and then, only if the flag is 1, the
 * payload. The nested creator reads the same fields in the same order, so the two methods must
 * change together.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InviteContactConfig extends PBBaseConfig {

    public static final Parcelable.Creator<InviteContactConfig> CREATOR = new InviteContactCreator();
    private final InviteContactData data;

    @Override
    public int describeContents() {
        return 0;
    }

    public InviteContactConfig() {
        // Mask bit 1 is set here, so the masked constructor ignores the null argument and uses the
        // null default; data stays null.
        this(null, 1, null);
    }

    public InviteContactConfig(InviteContactData inviteContactData) {
        super();
        this.data = inviteContactData;
    }

    // Bit 1 of the mask selects the default (null) for the data argument.
    public InviteContactConfig(InviteContactData inviteContactData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : inviteContactData);
    }

    public final InviteContactData getData() {
        return this.data;
    }

    @Override
    public String getType() {
        return "invite_contact";
    }

    @Override
    public int getTypeInt() {
        return 267;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        InviteContactData inviteContactData = this.data;
        // 0 marks a missing payload and 1 marks a present one; nothing else is written for the
        // null case.
        if (inviteContactData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            inviteContactData.writeToParcel(parcel, flags);
        }
    }

    private static final class InviteContactCreator
    implements Parcelable.Creator<InviteContactConfig> {
        @Override
        public final InviteContactConfig createFromParcel(Parcel parcel) {
            // A 0 flag gives a config with null data without reading further; otherwise
            // InviteContactData's creator reads its fields, which follow the flag in the parcel.
            return new InviteContactConfig(parcel.readInt() == 0 ? null : InviteContactData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final InviteContactConfig[] newArray(int size) {
            return new InviteContactConfig[size];
        }
    }
}
