/*
 * One entry of the SOS dialog. It holds a title and icon id, an action string that the presenter
 * splits on '+' into steps, and the data those steps use: a phone number, api request details, a
 * deeplink url and an optional confirmation box. Gson fills it from JSON. As a Parcelable, it
 * nests SosApiInfoModel and ConfirmationDialogModel through writeParcelable.
 */
package com.lormevan.consumer.sos.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class SosOption extends BaseModel implements Parcelable {

    private String title;
    private int icon;
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("api_info")
    private SosApiInfoModel apiInfo;
    @SerializedName("deeplink")
    private String deeplinkUrl;
    /**
     * Holds one or more action names joined by '+', for example "api_call+deeplink".
     */
    private String action;
    /**
     * When this is present, the presenter asks for confirmation before acting on the option.
     */
    @SerializedName("confirmation_box")
    private ConfirmationDialogModel confirmationBoxModel;

    public SosOption(Parcel in) {
        title = in.readString();
        icon = in.readInt();
        phoneNo = in.readString();
        apiInfo = in.readParcelable(SosApiInfoModel.class.getClassLoader());
        action = in.readString();
        confirmationBoxModel = in.readParcelable(ConfirmationDialogModel.class.getClassLoader());
        // The deeplink is read last because writeToParcel writes it last. It is this write order,
        // not the field declaration order, that the reads must match.
        deeplinkUrl = in.readString();
    }

    public static final Creator<SosOption> CREATOR = new Creator<SosOption>() {
        @Override
        public SosOption createFromParcel(Parcel in) {
            return new SosOption(in);
        }

        @Override
        public SosOption[] newArray(int size) {
            return new SosOption[size];
        }
    };

    public String getAction() {
        return action;
    }

    public SosApiInfoModel getApiInfo() {
        return apiInfo;
    }

    public ConfirmationDialogModel getConfirmationBoxModel() {
        return confirmationBoxModel;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public int getIcon() {
        return icon;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(icon);
        dest.writeString(phoneNo);
        dest.writeParcelable(apiInfo, flags);
        dest.writeString(action);
        dest.writeParcelable(confirmationBoxModel, flags);
        dest.writeString(deeplinkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
