/*
 * Response model, extending SocialLoginResponseModel, that carries one nullable flag mapped to the
 * JSON key is_linked and can travel as a Parcelable. The flag is parceled as a presence int, plus
 * a 1 or 0 value int when present. Equality and hashing use only that flag.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ProfileVerificationResponse extends SocialLoginResponseModel {
    public static final Parcelable.Creator<ProfileVerificationResponse> CREATOR = new ParcelCreator();
    @SerializedName("is_linked")
    public final Boolean isLinked;

    public static final class ParcelCreator implements Parcelable.Creator<ProfileVerificationResponse> {
        /**
         * Reads the presence marker first. A second int follows only when the marker is non-zero,
         * and any non-zero value there becomes true.
         */
        @Override
        public final ProfileVerificationResponse createFromParcel(Parcel parcel) {
            return new ProfileVerificationResponse(parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public final ProfileVerificationResponse[] newArray(int size) {
            return new ProfileVerificationResponse[size];
        }
    }

    public ProfileVerificationResponse(Boolean isLinked) {
        this.isLinked = isLinked;
    }

    public final Boolean getIsLinked() {
        return this.isLinked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ProfileVerificationResponse) && Intrinsics.areEqual(this.isLinked, ((ProfileVerificationResponse) obj).isLinked);
        }
        return true;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, and a null flag gives 0.
     */
    @Override
    public int hashCode() {
        Boolean isLinked = this.isLinked;
        if (isLinked != null) {
            return isLinked.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "ProfileVerificationResponse(isLinked=" + this.isLinked + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Boolean isLinked = this.isLinked;
        // value doubles as the null marker. Null writes a single 0, true writes 1 then 1, and
        // false writes 1 then 0.
        int value = 0;
        if (isLinked != null) {
            parcel.writeInt(1);
            if (isLinked.booleanValue()) {
                value = 1;
            }
        }
        parcel.writeInt(value);
    }
}
