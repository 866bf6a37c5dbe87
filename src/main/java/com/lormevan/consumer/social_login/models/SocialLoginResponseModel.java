/*
 * A base response type whose only field, responseStatus, is filled by Gson from the
 * response_status key and which UpdateProfileResponse extends. Its parcel form is a single int 1
 * and does not include responseStatus, so an instance rebuilt by CREATOR always has a null
 * responseStatus.
 */
package com.lormevan.consumer.social_login.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public class SocialLoginResponseModel implements Parcelable {

    @SerializedName("response_status")
    public ResponseStatus responseStatus;

    public final ResponseStatus getResponseStatus() {
        return this.responseStatus;
    }

    public final void setResponseStatus(ResponseStatus responseStatus) {
        this.responseStatus = responseStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The constant 1 is the only thing written, and createFromParcel reads it and throws it
        // away so both sides use the same number of bytes.
        out.writeInt(1);
    }

    public static final Creator<SocialLoginResponseModel> CREATOR = new SocialLoginResponseModelCreator();

    private static final class SocialLoginResponseModelCreator implements Creator<SocialLoginResponseModel> {
        @Override
        public final SocialLoginResponseModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.readInt();
            // Uses the implicit no-argument constructor, so responseStatus is null here.
            return new SocialLoginResponseModel();
        }

        @Override
        public final SocialLoginResponseModel[] newArray(int size) {
            return new SocialLoginResponseModel[size];
        }
    }
}
