/*
 * Groups a title with a list of ReferralSchemeInfo entries. It parcels the title first and then
 * the typed list, and the Parcel constructor reads them back in that order.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class ReferralSchemes extends BaseModel implements Parcelable {

    public String title;
    public List<ReferralSchemeInfo> data;

    public ReferralSchemes(Parcel in) {
        title = in.readString();
        // createTypedArrayList rebuilds each element through ReferralSchemeInfo.CREATOR, matching
        // the writeTypedList in writeToParcel. A null list written there comes back as null, not
        // as an empty list.
        data = in.createTypedArrayList(ReferralSchemeInfo.CREATOR);
    }

    public static final Creator<ReferralSchemes> CREATOR = new Creator<ReferralSchemes>() {
        @Override
        public ReferralSchemes createFromParcel(Parcel in) {
            return new ReferralSchemes(in);
        }

        @Override
        public ReferralSchemes[] newArray(int size) {
            return new ReferralSchemes[size];
        }
    };

    public List<ReferralSchemeInfo> getData() {
        return data;
    }

    public void setData(List<ReferralSchemeInfo> data) {
        this.data = data;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(data);
    }
}
