/*
 * Base row of a tier plan comparison, holding a type string, the selected plan id (JSON
 * "selected_plan_id") and a title. TierPlanTextInfo, TierPlanCouponInfo and
 * TierPlanAvailabilityInfo extend it. Each calls this Parcel constructor and this writeToParcel
 * first, then appends its own data list. The nested Type constants name the three row kinds.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class TierPlanInfo extends BaseModel implements Parcelable {

    public String type;

    @SerializedName("selected_plan_id")
    public long selectedPlanId;

    public String title;

    public TierPlanInfo(Parcel in) {
        type = in.readString();
        selectedPlanId = in.readLong();
        title = in.readString();
    }




    /**
     * Rebuilds a bare TierPlanInfo. A parcel written by a subclass must be read with that
     * subclass's CREATOR, or its trailing list is left unread.
     */
    public static final Creator<TierPlanInfo> CREATOR = new Creator<TierPlanInfo>() {
        @Override
        public TierPlanInfo createFromParcel(Parcel in) {
            return new TierPlanInfo(in);
        }

        @Override
        public TierPlanInfo[] newArray(int size) {
            return new TierPlanInfo[size];
        }
    };

    public long getSelectedPlanId() {
        return selectedPlanId;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setSelectedPlanId(long selectedPlanId) {
        this.selectedPlanId = selectedPlanId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These three values are written first because every subclass appends its list after them.
        dest.writeString(type);
        dest.writeLong(selectedPlanId);
        dest.writeString(title);
    }

    /**
     * Plain string constants, one per subclass row kind. Nothing in this class checks type against
     * them.
     */
    public @interface Type{
        String TEXT = "row.text";
        String COUPONS = "row.coupons";
        String AVAILABILITY = "row.availability";
    }
}
