/*
 * Parcelable response for the referral milestone page: a title, a refresh flag, a referral code, a
 * segment id, and widget configs for the header, the footer and a body list. The JSON name
 * home_refresh fills the boolean, which is read back through shouldRefreshHomeInSignupSession().
 * The parcel constructor and writeToParcel follow the same order: title, flag, code, segment,
 * header, footer, then widgets.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReferralMilestoneResponse extends BaseModel implements Parcelable {

    @SerializedName("page_title")
    public String     pageTitle;

    @SerializedName("home_refresh")
    public boolean shouldRefreshHomeInSignupSession;
    public OyoWidgetConfig header;

    @SerializedName("ref_code")
    public String referralCode;

    @SerializedName("segment_id")
    public String segmentId;

    public List<OyoWidgetConfig> widgets;

    public OyoWidgetConfig footer;


    public ReferralMilestoneResponse(Parcel in) {
        pageTitle = in.readString();
        // The boolean travels as a byte, and any non-zero value reads back as true.
        shouldRefreshHomeInSignupSession = in.readByte() != 0;
        referralCode = in.readString();
        segmentId = in.readString();
        // Header and footer are loaded with OyoWidgetConfig's class loader so Parcel can resolve
        // that type's creator.
        header = in.readParcelable(OyoWidgetConfig.class.getClassLoader());
        footer = in.readParcelable(OyoWidgetConfig.class.getClassLoader());
        // writeList tags each widget with its class, so its subtype comes back.
        widgets = in.readArrayList(OyoWidgetConfig.class.getClassLoader());
    }

    public OyoWidgetConfig getFooter() {
        return footer;
    }

    public OyoWidgetConfig getHeader() {
        return header;
    }


    public String getPageTitle() {
        return pageTitle;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public List<OyoWidgetConfig> getWidgets() {
        return widgets;
    }

    public void setFooter(OyoWidgetConfig footer) {
        this.footer = footer;
    }

    public void setHeader(OyoWidgetConfig header) {
        this.header = header;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public void setWidgets(List<OyoWidgetConfig> widgets) {
        this.widgets = widgets;
    }

    /**
     * Named as a predicate rather than a getter; it returns the flag filled from home_refresh.
     */
    public boolean shouldRefreshHomeInSignupSession() {
        return this.shouldRefreshHomeInSignupSession;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageTitle);
        dest.writeByte(this.shouldRefreshHomeInSignupSession ? (byte) 1 : (byte) 0);
        dest.writeString(this.referralCode);
        dest.writeString(this.segmentId);
        dest.writeParcelable(this.header, flags);
        dest.writeParcelable(this.footer, flags);
        // The widget list is written last, after header and footer, so the constructor must also
        // read it last.
        dest.writeList(this.widgets);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator that Android uses to rebuild responses from a parcel and to size arrays of
     * them.
     */
    public static final Creator<ReferralMilestoneResponse> CREATOR = new Creator<ReferralMilestoneResponse>() {
        @Override
        public ReferralMilestoneResponse createFromParcel(Parcel source) {
            return new ReferralMilestoneResponse(source);
        }

        @Override
        public ReferralMilestoneResponse[] newArray(int size) {
            return new ReferralMilestoneResponse[size];
        }
    };
}
