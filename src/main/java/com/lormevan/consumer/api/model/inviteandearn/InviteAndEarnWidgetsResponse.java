/*
 * Holds the invite-and-earn page reply: a title, a referral code, a segment id and a list of
 * widgets. Writing to and reading from a parcel follow the same order, three strings then a typed
 * list. The list is rebuilt through WidgetResponseModel.CREATOR, so every element comes back as a
 * WidgetResponseModel carrying its own configs.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class InviteAndEarnWidgetsResponse extends BaseModel implements Parcelable {

    @SerializedName("page_title")
    public String pageTitle;

    @SerializedName("ref_code")
    public String referralCode;

    @SerializedName("segment_id")
    public String segmentId;

    public List<WidgetResponseModel> widgets;

    public String getPageTitle() {
        return pageTitle;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public List<WidgetResponseModel> getWidgets() {
        return widgets;
    }

    public InviteAndEarnWidgetsResponse(Parcel in) {
        this.pageTitle = in.readString();
        this.referralCode = in.readString();
        this.segmentId = in.readString();
        // When a null list was written, createTypedArrayList returns null, so getWidgets can
        // return null after unparceling.
        this.widgets = in.createTypedArrayList(WidgetResponseModel.CREATOR);
    }

    public static final Parcelable.Creator<InviteAndEarnWidgetsResponse> CREATOR =
            new Parcelable.Creator<InviteAndEarnWidgetsResponse>() {

        @Override
        public InviteAndEarnWidgetsResponse createFromParcel(Parcel source) {
            return new InviteAndEarnWidgetsResponse(source);
        }

        @Override
        public InviteAndEarnWidgetsResponse[] newArray(int size) {
            return new InviteAndEarnWidgetsResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(pageTitle);
        out.writeString(referralCode);
        out.writeString(segmentId);
        // writeTypedList stores elements without their class names, which is why the reader must
        // name the CREATOR explicitly.
        out.writeTypedList(widgets);
    }
}
