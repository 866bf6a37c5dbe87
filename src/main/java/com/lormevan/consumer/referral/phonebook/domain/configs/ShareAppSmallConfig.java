/*
 * Configures the small share-app action widget; its payload is an optional ShareAppActionData.
 * getType and getTypeInt return this kind's fixed string tag and numeric id. writeToParcel emits a
 * presence int, 0 or 1, followed by the payload only when the int is 1. The nested creator mirrors
 * this layout, so a change to one side needs the same change on the other.
 */
package com.lormevan.consumer.referral.phonebook.domain.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShareAppSmallConfig extends PBBaseConfig {

    public static final Parcelable.Creator<ShareAppSmallConfig> CREATOR = new ShareAppSmallCreator();
    private final ShareAppActionData data;

    @Override
    public int describeContents() {
        return 0;
    }

    public ShareAppSmallConfig() {
        // Mask 1 marks the data argument as defaulted, so the passed null is replaced by the null
        // default and the config starts empty.
        this(null, 1, null);
    }

    public ShareAppSmallConfig(ShareAppActionData shareAppActionData) {
        super();
        this.data = shareAppActionData;
    }

    // Bit 1 of the mask selects the default (null) for the data argument.
    public ShareAppSmallConfig(ShareAppActionData shareAppActionData, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : shareAppActionData);
    }

    public final ShareAppActionData getData() {
        return this.data;
    }

    @Override
    public String getType() {
        return "share_app_action_small";
    }

    @Override
    public int getTypeInt() {
        return 264;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ShareAppActionData shareAppActionData = this.data;
        // For a null payload the parcel gets just a 0 and no ShareAppActionData fields.
        if (shareAppActionData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            shareAppActionData.writeToParcel(parcel, flags);
        }
    }

    private static final class ShareAppSmallCreator
    implements Parcelable.Creator<ShareAppSmallConfig> {
        @Override
        public final ShareAppSmallConfig createFromParcel(Parcel parcel) {
            // On a 1 flag, the fields that follow are read through ShareAppActionData's creator;
            // on 0 the result has null data and nothing more is read.
            return new ShareAppSmallConfig(parcel.readInt() == 0 ? null : ShareAppActionData.CREATOR.createFromParcel(parcel));
        }

        @Override
        public final ShareAppSmallConfig[] newArray(int size) {
            return new ShareAppSmallConfig[size];
        }
    }
}
