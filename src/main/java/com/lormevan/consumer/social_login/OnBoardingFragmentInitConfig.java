/*
 * Carries the inputs of an onboarding screen across Parcel. These are a title, a mode value, OTP,
 * OAuth and WeChat verification tokens, an OnBoardingData and an optional list of
 * UserDetailFields. Setters let the OTP and OAuth tokens be replaced after creation. Only
 * onBoardData is required. The nested data and the list elements are written with their own
 * writeToParcel and read back with their CREATORs, so the parcel holds no class names and the
 * types must be exactly those classes. equals and hashCode compare all seven fields.
 */
package com.lormevan.consumer.social_login;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.social_login.models.OnBoardingData;
import com.lormevan.consumer.social_login.models.UserDetailFields;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingFragmentInitConfig implements Parcelable {
    /**
     * No getter is declared for title. Besides direct field access, it is used by equals,
     * hashCode, toString and the parcel methods.
     */
    public String title;
    public String modeValue;
    public String otpVerificationToken;
    public String oauthVerificationToken;
    public String weChatVerificationToken;
    public OnBoardingData onBoardData;
    public List<UserDetailFields> userDetails;

    public final List<UserDetailFields> getUserDetails() {
        return userDetails;
    }

    public final String getModeValue() {
        return modeValue;
    }

    public final String getOauthVerificationToken() {
        return oauthVerificationToken;
    }

    public final OnBoardingData getOnBoardData() {
        return onBoardData;
    }

    public final String getOtpVerificationToken() {
        return otpVerificationToken;
    }

    public final String getWeChatVerificationToken() {
        return weChatVerificationToken;
    }

    public final void setOauthVerificationToken(String oauthVerificationToken) {
        this.oauthVerificationToken = oauthVerificationToken;
    }

    public final void setOtpVerificationToken(String otpVerificationToken) {
        this.otpVerificationToken = otpVerificationToken;
    }

    public OnBoardingFragmentInitConfig(String title, String modeValue, String otpVerificationToken, String oauthVerificationToken, String weChatVerificationToken, OnBoardingData onBoardingData, List<UserDetailFields> userDetails) {
        // The check reports the parameter under the name onBoardData; a null OnBoardingData is
        // rejected before any field is assigned.
        Intrinsics.checkNotNullParameter(onBoardingData, "onBoardData");
        this.title = title;
        this.modeValue = modeValue;
        this.otpVerificationToken = otpVerificationToken;
        this.oauthVerificationToken = oauthVerificationToken;
        this.weChatVerificationToken = weChatVerificationToken;
        this.onBoardData = onBoardingData;
        this.userDetails = userDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // The write order is the five strings, then the OnBoardingData block, then the list;
        // createFromParcel reads in the same order.
        parcel.writeString(this.title);
        parcel.writeString(this.modeValue);
        parcel.writeString(this.otpVerificationToken);
        parcel.writeString(this.oauthVerificationToken);
        parcel.writeString(this.weChatVerificationToken);
        this.onBoardData.writeToParcel(parcel, flags);
        List<UserDetailFields> list = this.userDetails;
        if (list == null) {
            parcel.writeInt(0);
            // The early return works because the list is the last field written. A field added
            // after it would also have to be written before this return.
            return;
        }
        // Flag 1 is followed by the size and then each element inline, so an empty list comes back
        // empty rather than null.
        parcel.writeInt(1);
        parcel.writeInt(list.size());
        for (UserDetailFields fields : list) {
            // Elements are written directly with no null flag, so the list must not contain null
            // entries.
            fields.writeToParcel(parcel, flags);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnBoardingFragmentInitConfig)) {
            return false;
        }
        OnBoardingFragmentInitConfig onBoardingFragmentInitConfig = (OnBoardingFragmentInitConfig) obj;
        if (!Intrinsics.areEqual(this.title, onBoardingFragmentInitConfig.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modeValue, onBoardingFragmentInitConfig.modeValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.otpVerificationToken, onBoardingFragmentInitConfig.otpVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.oauthVerificationToken, onBoardingFragmentInitConfig.oauthVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.weChatVerificationToken, onBoardingFragmentInitConfig.weChatVerificationToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onBoardData, onBoardingFragmentInitConfig.onBoardData)) {
            return false;
        }
        return Intrinsics.areEqual(this.userDetails, onBoardingFragmentInitConfig.userDetails);
    }

    @Override
    public int hashCode() {
        String title = this.title;
        int listHash = 0;
        // Uses the same 31-multiplier chain as the other configs, with each null field adding 0.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        String modeValue = this.modeValue;
        int hashCode1 = (hashCode + (modeValue == null ? 0 : modeValue.hashCode())) * 31;
        String otpVerificationToken = this.otpVerificationToken;
        int hashCode2 = (hashCode1 + (otpVerificationToken == null ? 0 : otpVerificationToken.hashCode())) * 31;
        String oauthVerificationToken = this.oauthVerificationToken;
        int hashCode3 = (hashCode2 + (oauthVerificationToken == null ? 0 : oauthVerificationToken.hashCode())) * 31;
        String weChatVerificationToken = this.weChatVerificationToken;
        // onBoardData is hashed without a null check because the constructor requires it.
        int hashCode4 = (((hashCode3 + (weChatVerificationToken == null ? 0 : weChatVerificationToken.hashCode())) * 31) + this.onBoardData.hashCode()) * 31;
        List<UserDetailFields> list = this.userDetails;
        if (list != null) {
            listHash = list.hashCode();
        }
        return hashCode4 + listHash;
    }

    @Override
    public String toString() {
        // The user details are printed under the label list=.
        return "OnBoardingFragmentInitConfig(title=" + this.title + ", modeValue=" + this.modeValue + ", otpVerificationToken=" + this.otpVerificationToken + ", oauthVerificationToken=" + this.oauthVerificationToken + ", weChatVerificationToken=" + this.weChatVerificationToken + ", onBoardData=" + this.onBoardData + ", list=" + this.userDetails + ")";
    }

    public static final Creator<OnBoardingFragmentInitConfig> CREATOR = new Creator<OnBoardingFragmentInitConfig>() {
        @Override
        public final OnBoardingFragmentInitConfig createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            String modeValue = parcel.readString();
            String otpVerificationToken = parcel.readString();
            String oauthVerificationToken = parcel.readString();
            String weChatVerificationToken = parcel.readString();
            // OnBoardingData is read right after the five strings, matching its position in
            // writeToParcel.
            OnBoardingData data = OnBoardingData.CREATOR.createFromParcel(parcel);
            ArrayList<UserDetailFields> list;
            if (parcel.readInt() == 0) {
                list = null;
            } else {
                int size = parcel.readInt();
                list = new ArrayList<>(size);
                // Loops exactly size times; a count that differs from what was written would
                // misread everything after it.
                for (int index = 0; index != size; index++) {
                    list.add(UserDetailFields.CREATOR.createFromParcel(parcel));
                }
            }
            return new OnBoardingFragmentInitConfig(title, modeValue, otpVerificationToken, oauthVerificationToken, weChatVerificationToken, data, list);
        }

        @Override
        public final OnBoardingFragmentInitConfig[] newArray(int size) {
            return new OnBoardingFragmentInitConfig[size];
        }
    };
}
