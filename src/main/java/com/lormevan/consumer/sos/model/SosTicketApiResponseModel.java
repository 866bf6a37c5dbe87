/*
 * Wraps a SosTicketApiResponse under one field, so the nested object is parsed and parcelled as a
 * single unit. writeToParcel and the Parcel constructor pass only that one nested object.
 */
package com.lormevan.consumer.sos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class SosTicketApiResponseModel extends BaseModel implements Parcelable {

    public static final Creator<SosTicketApiResponseModel> CREATOR = new Creator<SosTicketApiResponseModel>() {
        @Override
        public SosTicketApiResponseModel createFromParcel(Parcel in) {
            return new SosTicketApiResponseModel(in);
        }

        @Override
        public SosTicketApiResponseModel[] newArray(int size) {
            return new SosTicketApiResponseModel[size];
        }
    };
    /**
     * Has no SerializedName, so Gson matches it by field name unless its naming policy says
     * otherwise. It is null after unparcelling if a null was written.
     */
    private SosTicketApiResponse response;

    public SosTicketApiResponseModel(Parcel in) {
        response = in.readParcelable(SosTicketApiResponse.class.getClassLoader());
    }

    public SosTicketApiResponse getResponse() {
        return response;
    }

    public void setResponse(SosTicketApiResponse response) {
        this.response = response;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(response, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
